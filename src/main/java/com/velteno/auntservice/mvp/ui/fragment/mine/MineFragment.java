/*
 * Shows the user's profile screen, whose content depends on one of three states derived from
 * stored preferences: logged out, logged in without identity verification, and logged in and
 * verified. On resume, on setData and when the fragment becomes visible, it recomputes the state.
 * It asks the presenter for user data only when the state changed to a logged-in one, asks for
 * center and learning-outcome data whenever logged in, then redraws from preferences. The
 * presenter answers through setUserInfo, setCenterData and setLearningOutCome; setUserInfo writes
 * into PreferenceUtils, which later redraws read. Clicks require login and open other activities,
 * a worker-state picker, a mini-program prompt, or a Flutter screen.
 */
package com.velteno.auntservice.mvp.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.velteno.auntservice.R;
import com.velteno.auntservice.app.TrainApplication;
import com.velteno.auntservice.channels.CommonNativeChannel;
import com.velteno.auntservice.di.component.DaggerMineComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.MineContract;
import com.velteno.auntservice.mvp.model.entity.mine.LearningOutComeBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;
import com.velteno.auntservice.mvp.presenter.MinePresenter;
import com.velteno.auntservice.mvp.ui.activity.MyFlutterActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LearningOutcomeCenterActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.MyInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.SettingsActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.StudyCenterActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.UpHouseholderActivity;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;
import com.velteno.auntservice.utils.WXShareUtil;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseTrainFragment<MinePresenter> implements MineContract.View {

    private static final int STATE_NO_LOGIN = 1;
    private static final int STATE_LOGIN_NO_IDENTIFY = 2;
    private static final int STATE_LOGIN = 3;
    /**
     * Starts as STATE_NO_LOGIN, so the first refresh after a login counts as a state change and
     * triggers loadUserData.
     */
    private int mCurrentState = STATE_NO_LOGIN;
    /**
     * The three certificate counts are filled by setLearningOutCome and stay zero until it
     * receives a non-null value; notObtained and obtained are passed to the outcome center, while
     * pass and obtained are displayed.
     */
    private int passCertNum;
    private int notObtainedCertNum;
    private int obtainedCertNum;

    @BindView(R.id.iv_auth)
    ImageView mUserAuthIV;
    @BindView(R.id.tv_user_auth)
    TextView mUserAuthTV;
    @BindView(R.id.user_learn_day_num)
    TextView mUserLearnDayTV;
    @BindView(R.id.user_learn_course_num)
    TextView mUserLearnCourseTV;
    @BindView(R.id.iv_user)
    ShapeableImageView mUserImgIV;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTV;
    @BindView(R.id.tv_user_all_cert_num)
    TextView tvUserAllCertNum;
    @BindView(R.id.tv_user_all_cert)
    TextView tvUserAllCert;
    @BindView(R.id.tv_user_get_cert_num)
    TextView tvUserGetCertNum;
    @BindView(R.id.tv_user_get_cert)
    TextView tvUserGetCert;

    /**
     * Maps the worker status codes stored by setUserState to display labels. updateState looks a
     * code up here, and notifyStateChange searches it in reverse, label to code. It is static, so
     * every instance shares it.
     */
    static Map<String, String> workerStateMap = new ArrayMap<>();

    static {
        workerStateMap.put("1", "待岗-随时到岗");
        workerStateMap.put("2", "锁定");
        workerStateMap.put("3", "上户");
        workerStateMap.put("4", "下户");
        workerStateMap.put("5", "请假-暂不考虑");
        workerStateMap.put("6", "流失");
        workerStateMap.put("7", "在户-考虑机会");
    }

    /**
     * The VIP group, tip and button below are re-labelled by resetUIByState from the stored VIP
     * flag and expiry time.
     */
    @BindView(R.id.grp_open_vip)
    Group grpOpenVip;
    @BindView(R.id.tv_vip_tip)
    TextView tvVipTip;
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    @BindView(R.id.tv_worker_state)
    TextView tvWorkerState;
    @BindView(R.id.ll_serv_state)
    MaterialCardView llServState;

    /**
     * Created on the first showStatePop call and reused afterwards.
     */
    OptionsPickerView mOptionsPickerView;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which every load and update call in this class relies on.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // PILL sets every corner to half the side, so a square avatar view is drawn as a circle.
        mUserImgIV.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查数据执行刷新更新
        int oldState = mCurrentState;
        checkStateByData();
        // Comparing with the previous state avoids refetching the profile on every resume while
        // the login state is unchanged.
        if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN) {
            mPresenter.loadUserData();
        }
        if (mCurrentState != STATE_NO_LOGIN) {
            mPresenter.loadCenterData();
            mPresenter.loadLearningOutComeData();
        }
        // Redraws at once from stored preferences; presenter responses that arrive later redraw or
        // update the fields again.
        resetUIByState(mCurrentState);
    }

    @Override
    public void setData(Object data) {
        // 检查数据执行刷新更新
        int oldState = mCurrentState;
        checkStateByData();
        if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN) {
            mPresenter.loadUserData();
        }
        if (mCurrentState != STATE_NO_LOGIN) {
            mPresenter.loadCenterData();
            mPresenter.loadLearningOutComeData();
        }
        resetUIByState(mCurrentState);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(getActivity(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Redraws every profile widget for the given state. The logged-out branch resets the counters
     * to "0" and hides the service-state card. The two logged-in branches differ in the auth
     * label, the auth icon's visibility and how an expired or same-day VIP is shown. An unknown
     * state value matches no case and changes nothing.
     */
    private void resetUIByState(int state) {
        switch(state) {
            case STATE_NO_LOGIN: {
                mUserNameTV.setText("未登录，请登录");
                mUserAuthTV.setText("未认证");
                btnOpenVip.setText(getString(R.string.open_now));
                tvVipTip.setText(getString(R.string.open_vip_tip));
                mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                mUserAuthIV.setVisibility(View.VISIBLE);
                mUserLearnDayTV.setText("0");
                mUserLearnCourseTV.setText("0");
                tvUserAllCertNum.setText("0");
                tvUserGetCertNum.setText("0");
                llServState.setVisibility(View.GONE);
                break;
            }
            case STATE_LOGIN_NO_IDENTIFY: {
                String userName = "未命名用户";
                // An empty stored name falls back to the placeholder text.
                if (!TextUtils.isEmpty(PreferenceUtils.getUserName())) {
                    userName = PreferenceUtils.getUserName();
                }
                mUserNameTV.setText(userName);
                mUserAuthTV.setText("未认证");
                mUserAuthIV.setVisibility(View.VISIBLE);
                // A stored avatar URL is loaded through the app component's image loader; without
                // one, the default logo is shown.
                if (!TextUtils.isEmpty(PreferenceUtils.getUserImg())) {
                    ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                            .loadImage(getActivity(),
                                    ImageConfigImpl.builder()
                                            .url(PreferenceUtils.getUserImg())
                                            .imageView(mUserImgIV).build());
                } else {
                    mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                }
                if (PreferenceUtils.isVip()) {
                    // time is the day count from now to the stored expiry. Here only a positive
                    // count shows the renewal text; a count of zero or below shows the expiry date
                    // with the open-now button.
                    int time = DateUtil.daysBetween(System.currentTimeMillis(),
                            DateUtil.formartStrDate(PreferenceUtils.getUserVipExpiretime()));
                    if (time > 0) {
                        tvVipTip.setText(getString(R.string.expire_time,
                                DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime()),time));
                        btnOpenVip.setText(getString(R.string.renew_now));
                    }else {
                        tvVipTip.setText(getString(R.string.expire_time_without,
                                DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime())));
                        btnOpenVip.setText(getString(R.string.open_now));
                    }
                }else{
                    tvVipTip.setText(getString(R.string.open_vip_tip));
                    btnOpenVip.setText(getString(R.string.open_now));
                }
                // A code missing from workerStateMap gives null, which the TextView shows as empty
                // text.
                updateState(PreferenceUtils.getUserState());
                llServState.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_LOGIN: {
                String userName = "未命名用户";
                if (!TextUtils.isEmpty(PreferenceUtils.getUserName())) {
                    userName = PreferenceUtils.getUserName();
                }
                mUserNameTV.setText(userName);
                mUserAuthTV.setText("已认证");
                mUserAuthIV.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(PreferenceUtils.getUserImg())) {
                    ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                            .loadImage(getActivity(),
                                    ImageConfigImpl.builder()
                                            .url(PreferenceUtils.getUserImg())
                                            .imageView(mUserImgIV).build());
                } else {
                    mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                }
                if (PreferenceUtils.isVip()) {
                    int time = DateUtil.daysBetween(System.currentTimeMillis(),
                            DateUtil.formartStrDate(PreferenceUtils.getUserVipExpiretime()));
                    // Unlike the unverified branch, zero days here still shows the remaining-time
                    // text; only a negative count falls back to the plain open tip.
                    if (time >= 0) {
                        tvVipTip.setText(getString(R.string.expire_time,
                                DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime()),time));
                        btnOpenVip.setText(getString(R.string.renew_now));
                    }else {
                        tvVipTip.setText(getString(R.string.open_vip_tip));
                        btnOpenVip.setText(getString(R.string.open_now));
                    }
                }else{
                    tvVipTip.setText(getString(R.string.open_vip_tip));
                    btnOpenVip.setText(getString(R.string.open_now));
                }
                updateState(PreferenceUtils.getUserState());
                llServState.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @OnClick({R.id.tv_user_name, R.id.rl_bg, R.id.iv_user, R.id.iv_auth, R.id.ll_setting,
            R.id.cv_center, R.id.cv_cert, R.id.ll_serv_state, R.id.btn_open_vip,
            R.id.ll_goto_wx,
            R.id.btn_jump_flutter
    })
    public void onViewClick(View view) {
        // Returns without action when ClickUtil reports a fast repeated click.
        if (ClickUtil.isFastClick()) return;
        // When logged out, every listed target, including settings and VIP, leads to the login
        // screen instead.
        if (!PreferenceUtils.isLogin()) {
            startLoginActiviy();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_auth: {
                startActivity(new Intent(getActivity(), AuthentificationActivity.class));
                break;
            }
            case R.id.ll_setting: {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            }
            // The name, header background and avatar all open the same profile screen.
            case R.id.tv_user_name:
            case R.id.rl_bg:
            case R.id.iv_user: {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            }
            case R.id.cv_center: {
                startActivity(new Intent(getActivity(), StudyCenterActivity.class));
                break;
            }
            case R.id.cv_cert: {
                // Passes the counts from the last setLearningOutCome call, which are zero before
                // any response.
                LearningOutcomeCenterActivity.startActivity(getActivity(),
                        notObtainedCertNum, obtainedCertNum);
                break;
            }
            case R.id.ll_serv_state: {
                // 仅待岗/请假/在户考虑状态可修改
                if ("1".equals(PreferenceUtils.getUserState()) ||
                        "5".equals(PreferenceUtils.getUserState()) ||
                        "7".equals(PreferenceUtils.getUserState())) {
                    // Any other status code makes this tap do nothing.
                    showStatePop();
                }
                break;
            }
            case R.id.btn_open_vip: {
                startActivity(new Intent(getActivity(), UpHouseholderActivity.class));
                break;
            }
            case R.id.ll_goto_wx:
                //小程序
                new XPopup.Builder(getContext())
                        .asConfirm("提示", "请前往小程序端，进行使用",
                                () -> {
                                    WXShareUtil wxShareUtil = new WXShareUtil(getContext());
                                    wxShareUtil.miniProgressOpen("");
                                }).show();
                break;
            case R.id.btn_jump_flutter: {
                // Builds the payload for the Flutter side: the route, the stored token and the two
                // base addresses, serialized to one JSON string.
                Map<String, String> param = new HashMap<>();
                param.put("route", "main");
                param.put("token", PreferenceUtils.getUserToken());
                param.put("base_ip", "https://www.app.example/hms/");
                param.put("base_url", "https://www.app.example/");
                send(new Gson().toJson(param));
                break;
            }
        }
    }

    /**
     * Delivers the JSON over a CommonNativeChannel on the cached engine's Dart executor, then
     * opens MyFlutterActivity. The engine must already be cached under FLUTTER_ENGINE_ID, since
     * the result of get is used without a check.
     */
    private void send(String content) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(TrainApplication.FLUTTER_ENGINE_ID);
        new CommonNativeChannel(engine.getDartExecutor()).send(content);
        startActivity(new Intent(getActivity(), MyFlutterActivity.class));
    }

    private void showStatePop() {
        if (mOptionsPickerView == null) {
            // The lambda captures this same list, so the selected index options1 maps back to the
            // label the picker showed.
            List<String> data = buildStateData();
            mOptionsPickerView = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                // Only the first-level index is used; the picker has a single level of options.
                notifyStateChange(data.get(options1));
                //返回的分别是三个级别的选中位置
            })
                    .setSelectOptions(0)
                    .setTitleText(getString(R.string.choose_work_state))
                    .setCancelColor(getResources().getColor(R.color.gray_middle))
                    .setSubmitColor(getResources().getColor(R.color.gray_middle))
                    .build();
            mOptionsPickerView.setPicker(data);
        }
        mOptionsPickerView.show();
    }

    /**
     * The order of these three labels fixes the picker indices used in showStatePop.
     */
    private List<String> buildStateData() {
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.wait_work));
        data.add(getString(R.string.at_home_work));
        data.add(getString(R.string.leave_work));
        return data;
    }

    /**
     * Reverse lookup from a picker label to its status code. The labels in workerStateMap are all
     * distinct, so at most one update is sent; a label that equals none of them sends nothing.
     */
    public void notifyStateChange(String state) {
        for (Map.Entry<String, String> entry : workerStateMap.entrySet()) {
            if (entry.getValue().equals(state)) {
                mPresenter.updateWorkerState(entry.getKey());
            }
        }
    }

    @Override
    public void setUserInfo(UserBean value) {
        // Writes the profile into preferences before recomputing the state, so the redraw below
        // reflects the new values. The address code and email are kept when the response leaves
        // them empty, while the other fields are overwritten.
        PreferenceUtils.setUserName(value.username);
        if (!TextUtils.isEmpty(value.certificateEmailAddressCode)) {
            PreferenceUtils.setAddressCode(value.certificateEmailAddressCode);
        }
        if (!TextUtils.isEmpty(value.certificateEmailAddress)) {
            PreferenceUtils.setEmailAddress(value.certificateEmailAddress);
        }
        // Only the value 1 counts as verified, which moves the next state check to STATE_LOGIN.
        PreferenceUtils.setIdentify(value.hasAuthenticated == 1);
        PreferenceUtils.setUserId(value.userId);
        PreferenceUtils.setUserImg(value.headImageUrl);
        PreferenceUtils.setUserCerImg(value.certificateImageUrl);
        PreferenceUtils.setUserIdNumber(value.idNumber);
        PreferenceUtils.setUserState(value.status);
        PreferenceUtils.setUserCompany(value.companyName);
        // Without membership info, the stored VIP flag becomes false and the expiry becomes an
        // empty string.
        PreferenceUtils.setUserVip(value.memberShipInfo != null &&
                value.memberShipInfo.hasOpeningMemberShip == 1);
        PreferenceUtils.setUserVipExpiretime(value.memberShipInfo != null ?
                value.memberShipInfo.expireTime : "");
        // Example: the user was in state 2 and the profile now reports hasAuthenticated 1, so the
        // state becomes 3 and the screen shows the verified layout.
        checkStateByData();
        resetUIByState(mCurrentState);
    }

    @Override
    public void setCenterData(int learnDayNum, int learnCourseNum) {
        mUserLearnDayTV.setText(String.valueOf(learnDayNum));
        mUserLearnCourseTV.setText(String.valueOf(learnCourseNum));
    }

    /**
     * The login flag is checked first; the verification flag matters only when logged in.
     */
    private void checkStateByData() {
        if (PreferenceUtils.isLogin()) {
            if (PreferenceUtils.getIdentify()) {
                mCurrentState = STATE_LOGIN;
            } else {
                mCurrentState = STATE_LOGIN_NO_IDENTIFY;
            }
        } else {
            mCurrentState = STATE_NO_LOGIN;
        }
    }

    @Override
    public void startLoginActiviy() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void setLearningOutCome(LearningOutComeBean value) {
        // A null value keeps the previous counts but still rewrites both labels.
        if (value != null) {
            notObtainedCertNum = value.getNeedExamCertNum();
            obtainedCertNum = value.getObtainCertNum();
            passCertNum = value.getPassExamNum();
        }
        // The first label shows the passed-exam count, not the not-obtained count.
        tvUserAllCertNum.setText(passCertNum + "");
        tvUserGetCertNum.setText(obtainedCertNum + "");
    }

    @Override
    public void updateState(String state) {
        tvWorkerState.setText(workerStateMap.get(state));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 检查数据执行刷新更新
        if (isVisibleToUser) {
            int oldState = mCurrentState;
            checkStateByData();
            if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN) {
                mPresenter.loadUserData();
            }
            if (mCurrentState != STATE_NO_LOGIN) {
                mPresenter.loadCenterData();
                mPresenter.loadLearningOutComeData();
            }
            resetUIByState(mCurrentState);
        }
    }

    /**
     * Loading display and killMyself are left empty, so these contract calls have no effect on
     * this screen.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
    }
}
