/*
 * Shows a phone-number login form that works either by SMS code or by password. newInstance stores
 * the mode in the arguments, and initData reads it to configure the credential field, match the
 * button heights and listen for phone numbers posted under "REFRESH_LOGIN_TEL". Clicks are
 * validated here before calling the presenter's getSMSCode or login. The presenter answers through
 * SMSCodeCountDown, which locks the code button for 60 seconds, and through loginResult, which
 * hands the outcome to a hosting LoginActivity. setupFragmentComponent must inject mPresenter
 * before any click reaches it.
 */
package com.velteno.auntservice.mvp.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerTabLoginComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.TabLoginContract;
import com.velteno.auntservice.mvp.presenter.TabLoginPresenter;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TabLoginFragment extends BaseTrainFragment<TabLoginPresenter>
    implements TabLoginContract.View {


  /**
   * TabLoginFragment_ViewBinding fills these fields, and its unbind sets them back to null.
   */
  @BindView(R.id.btn_get_code)
  Button mGetCodeBtn;
  @BindView(R.id.til_login_code)
  TextInputLayout mLoginCodeTIL;
  @BindView(R.id.et_login_tel)
  EditText mLoginTelET;
  @BindView(R.id.et_login_code)
  EditText mLoginCodeET;
  @BindView(R.id.btn_login)
  Button mLoginBtn;

  /**
   * At most one timer is kept: SMSCodeCountDown cancels the old one before replacing it, and
   * onDestroy cancels the last one.
   */
  private CountDownTimer countDownTimer;
  public static final int LOGIN_MODE_SMS=1;
  public static final int LOGIN_MODE_PWD=2;

  /**
   * Starts as SMS and is replaced by the argument in initData. login and loginResult both read it.
   */
  private int mCurrentLoginMode=LOGIN_MODE_SMS;

  /**
   * initData reads the value back under the same "TabLoginFragmentMode" key. A value other than 1
   * or 2 matches neither branch of restUIByState, so the field keeps its layout defaults, and
   * login then sends neither credential key.
   */
  public static TabLoginFragment newInstance(int modeType) {
    TabLoginFragment fragment = new TabLoginFragment();
    Bundle args = new Bundle();
    args.putInt("TabLoginFragmentMode", modeType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // The built component's inject assigns mPresenter through TabLoginFragment_MembersInjector,
    // with this fragment supplied as the contract's view.
    DaggerTabLoginComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_tab_login, viewGroup, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Relies on arguments having been set, as newInstance does. Without them, getArguments returns
    // null.
    mCurrentLoginMode=getArguments().getInt("TabLoginFragmentMode", LOGIN_MODE_SMS);
    restUIByState(mCurrentLoginMode);
    // Deferred with post so it runs after layout. Reading getHeight immediately could still return
    // 0 and would collapse both buttons.
    mLoginCodeTIL.post(() ->{
      mGetCodeBtn.setHeight(mLoginCodeTIL.getHeight());
      mLoginBtn.setHeight(mLoginCodeTIL.getHeight());
    });
    // Observing with this fragment as lifecycle owner stops delivery once the fragment is
    // destroyed, and each posted number overwrites the phone field.
    LiveEventBus.get("REFRESH_LOGIN_TEL",String.class).observe(this,tel ->{
      mLoginTelET.setText(tel);
    });
  }



  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ToastUtils.showSnackBar(getContext(),message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

  /**
   * @param number 传入的电话号
   */
  private boolean isMobileNum(String number) {
    // Accepts exactly 11 digits starting with 1. For example, "13800000000" passes, while the
    // 10-digit "1380000000" fails, and so does any string with surrounding spaces.
    if (TextUtils.isEmpty(number)) {
      return false;
    }
    Pattern p = Pattern.compile("^(1)\\d{10}$");
    Matcher m = p.matcher(number);
    if (m.matches()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 切换短信登陆和密码登陆方式
   * @param loginMode
   */
  private void restUIByState(int loginMode){
      // Both branches clear the field first, so a code typed in one mode is never submitted as a
      // password. setFilters replaces any filters already on the field. SMS mode allows up to 6
      // digits, and password mode allows up to 12 masked characters and hides the get-code button.
      switch (loginMode){
        case LOGIN_MODE_SMS:
          mLoginCodeTIL.setHint(getResources().getString(R.string.login_code_hint));
          mLoginCodeTIL.getEditText().getText().clear();
          mLoginCodeTIL.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
          mLoginCodeTIL.getEditText().setFilters(new InputFilter[] {
              new InputFilter.LengthFilter(6)
          });
          mGetCodeBtn.setVisibility(View.VISIBLE);
          break;
        case LOGIN_MODE_PWD:
          mLoginCodeTIL.setHint(getResources().getString(R.string.login_pwd_hint));
          mLoginCodeTIL.getEditText().getText().clear();
          mLoginCodeTIL.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          mLoginCodeTIL.getEditText().setFilters(new InputFilter[] {
              new InputFilter.LengthFilter(12)
          });
          mGetCodeBtn.setVisibility(View.GONE);
          break;
      }
  }

  @OnClick({R.id.btn_get_code, R.id.btn_login})
  public void onViewClick(View view) {
    //隐藏软键盘
    ((InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    switch (view.getId()) {
      case R.id.btn_get_code:
        // Each failing check shows a snackbar and stops there, so the presenter is called only
        // when the number is non-empty and well formed.
        if (TextUtils.isEmpty(mLoginTelET.getText().toString().trim())) {
          ToastUtils.showSnackBar(getContext(), "手机号不能为空");
          return;
        }
        if (isMobileNum(mLoginTelET.getText().toString())) {
          mPresenter.getSMSCode(mLoginTelET.getText().toString());
        } else {
          ToastUtils.showSnackBar(getContext(), "手机号格式有误");
        }
        break;
      case R.id.btn_login:
        // Checks run in a fixed order: empty phone, then phone format, then empty credential. Only
        // the first failure is reported, with wording chosen by the current mode.
        if (TextUtils.isEmpty(mLoginTelET.getText().toString().trim())) {
          ToastUtils.showSnackBar(getContext(), "手机号不能为空");
          return;
        }
        if (!isMobileNum(mLoginTelET.getText().toString().trim())) {
          ToastUtils.showSnackBar(getContext(), "手机号格式有误");
          return;
        }
        if(TextUtils.isEmpty(mLoginCodeET.getText().toString().trim())){
          if(mCurrentLoginMode==LOGIN_MODE_SMS){
            ToastUtils.showSnackBar(getContext(), "验证码不能为空");
          }else{
            ToastUtils.showSnackBar(getContext(), "密码不能为空");
          }
          return;
        }
        login(mCurrentLoginMode);

        break;
    }
  }

  /**
   * @param loginMode 区分短信登陆和密码登陆，1为短信，2为密码
   */
  private void login(int loginMode){
      // Builds the request map for the presenter. The mobile value is trimmed, while the
      // credential is sent as typed. Exactly one of "password" or "verificationCode" is added for
      // mode 2 or 1.
      Map<String, Object> param = new HashMap<>();
      param.put("mobile", mLoginTelET.getText().toString().trim());
      param.put("uuid", PreferenceUtils.getUserUUID());
      param.put("terminal", 1);
      if (loginMode == LOGIN_MODE_PWD) {
        param.put("password", mLoginCodeET.getText().toString());
      }
      if (loginMode == LOGIN_MODE_SMS) {
        param.put("verificationCode", mLoginCodeET.getText().toString());
      }
      mPresenter.login(param);

  }

  @Override
  public void SMSCodeCountDown() {
    // Cancelling first stops an older timer's ticks and finish from fighting over the button text
    // when a code is requested again.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // Runs 60 000 ms with 1 000 ms ticks. Integer division truncates, so 59 400 ms remaining shows
    // as "59秒后重试".
    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (!isDetached()) {
          // The button is disabled and recoloured only on the first tick; later ticks change only
          // the text. The cast requires the layout's button to be a MaterialButton.
          if (mGetCodeBtn.isEnabled()) {
            mGetCodeBtn.setEnabled(false);
            ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.color_f2f2f2);
          }
          mGetCodeBtn.setText(String.format(Locale.CHINA, "%s秒后重试", millisUntilFinished / 1000));
        }
      }
      @Override
      public void onFinish() {
        // Restores the enabled state, label and stroke colour that the first tick changed. The
        // isDetached guard skips UI work once the fragment has left its activity.
        if (!isDetached()) {
          mGetCodeBtn.setEnabled(true);
          mGetCodeBtn.setText(R.string.login_get_code);
          ((MaterialButton) mGetCodeBtn).setStrokeColorResource(R.color.colorPrimary);
        }
      }
    }.start();
  }

  @Override
  public void loginResult(boolean isSuccess, String msg) {
    // Forwards the outcome to the hosting LoginActivity, along with whether password mode was used
    // and the raw phone and credential text. Under any other host the result is dropped.
    if(getActivity() instanceof LoginActivity){
      ((LoginActivity) getActivity()).loginResult(isSuccess,msg,mCurrentLoginMode==LOGIN_MODE_PWD,mLoginTelET.getText().toString(),mLoginCodeET.getText().toString());
    }
  }

  @Override
  public void onDestroy() {
    // Cancelled so no tick or finish callback touches the button after the fragment is gone.
    if(countDownTimer!=null){
       countDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  /**
   * Returns the phone text untrimmed, exactly as typed.
   */
  public String getTelText(){
    return mLoginTelET.getText().toString();
  }

}
