/*
 * Shows the splash layout and then takes one of two paths depending on whether the user has
 * already given consent. With stored consent, a Handler message posted three seconds later opens
 * MainActivity and closes this screen. Without it, a dialog that cannot be cancelled shows the
 * agreement text with two tappable links, each opening WebViewActivity. Agreeing stores consent,
 * initializes Bugly and opens MainActivity, while declining just finishes. onDestroy clears the
 * Handler queue so a pending delayed start cannot fire after the activity is gone.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.bugly.Bugly;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerSplashComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.SplashContract;
import com.velteno.auntservice.mvp.presenter.SplashPresenter;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

public class SplashActivity extends BaseTrainActivity<SplashPresenter> implements SplashContract.View {
    /**
     * The only message code the handler acts on; any other what value is ignored.
     */
    private static final int START_HOME_ACTIVITY = 10001;

    /**
     * Delay in milliseconds, so 3000 means the main screen opens three seconds after initData.
     */
    private static final int START_DELAYED = 3000;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread; finishing after the start keeps Back from returning
     * to the splash.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == START_HOME_ACTIVITY) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash; 
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarColorWhite(true);
        // Only the consent flag chooses the path; the delayed message is posted only in this
        // branch.
        if (PreferenceUtils.isAgree()){
            handler.sendEmptyMessageDelayed(START_HOME_ACTIVITY,START_DELAYED);
        }else {
            // The link spans below are placed by counting back from the end of this resource text,
            // so its wording must keep those positions.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ArmsUtils.getString(this, R.string.splash_accept_register_));
            // onClick is overridden so the link opens inside WebViewActivity with getURL() instead
            // of handing the address to an outside browser.
            URLSpan urlSpan = new URLSpan("https://www.service.example/agreement/user-service-agreement-job.html"){
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(SplashActivity.this,getURL(),"用户协议");
                }
            };

            URLSpan urlSpanPrivacy = new URLSpan("https://www.service.example/agreement/user-privacy-agreement-job.html"){
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(SplashActivity.this,getURL(),"隐私协议");
                }
            };
            // For text of length 100, the user-agreement link covers characters 60 to 65 (end
            // exclusive at 66) and the privacy link 67 to 72; the colour spans reuse the same
            // ranges.
            spannableStringBuilder.setSpan(urlSpan,spannableStringBuilder.length()-40,spannableStringBuilder.length()-34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),spannableStringBuilder.length()-40,spannableStringBuilder.length()-34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(urlSpanPrivacy,spannableStringBuilder.length()-33,spannableStringBuilder.length()-27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),spannableStringBuilder.length()-33,spannableStringBuilder.length()-27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("服务协议");
            dialog.setMessage(spannableStringBuilder);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Consent is stored before Bugly starts, so Bugly is initialized only after
                    // the user agrees.
                    PreferenceUtils.setUserAgreePrivacy(true);
                    Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    dialog.dismiss();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            });
            // Declining stores nothing, so the dialog appears again on the next launch.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "暂不使用", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            // With both turned off, only the two buttons can close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // These lookups come after show() because the dialog's button and message views exist
            // only once it has been shown; LinkMovementMethod is what makes the URLSpans in the
            // message respond to taps.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod
                    (LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected boolean slidingBack() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
