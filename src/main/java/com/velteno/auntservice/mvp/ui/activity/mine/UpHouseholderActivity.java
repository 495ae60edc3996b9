/*
 * Membership upgrade screen built on UpHouseholderPresenter. initData loads the course detail and
 * calls refreshUserInfo, which requests both the membership info and the user data.
 * setCourseDetail and setMemberInfo render the data and keep their beans, which showPayDialog
 * later reads for the card's cover, title and prices. The buy button goes through getPayUrl, and
 * its pay page becomes a SharePopupView whose share action asks for storage permission before
 * share2WX takes a picture of the card; the card's dismiss listener calls refreshUserInfo.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerUpHouseholderComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.MemberShipBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;
import com.velteno.auntservice.mvp.presenter.UpHouseholderPresenter;
import com.velteno.auntservice.mvp.ui.widget.SharePopupView;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.PriceUtil;
import com.velteno.auntservice.utils.QRCodeUtil;
import com.velteno.auntservice.utils.WXShareUtil;

import java.util.Locale;

import javax.inject.Inject;

/**
 * 升级为vip. Shows the membership and its course detail. Ordering shows the order's pay page as a
 * QR code card that can be shared to WeChat; closing the card reloads the membership state.
 */
public class UpHouseholderActivity extends BaseTrainActivity<UpHouseholderPresenter> implements UpHouseholderContract.View {

    /**
     * Exposed to the presenter through getRxPermissions for the storage permission the share
     * needs.
     */
    @Inject
    RxPermissions mRxPermissions;

    private ImageView mCoverIV;
    private TextView mTitleTV;
    private TextView mStateTV;
    private TextView mPriceTV;
    private TextView mOriginalPriceTV;
    private TextView mIntroTV;
    private Button mBuyBtn;
    /**
     * Both beans stay null until their requests succeed, and showPayDialog falls back to defaults
     * while they are null.
     */
    private CourseBean mCourseBean;
    private MemberShipBean mMemberShipBean;
    /**
     * Replaced by a new card on every successful order; share2WX uses whichever card was built
     * last.
     */
    private SharePopupView mPayDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUpHouseholderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_up_householder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("升级会员");
        mCoverIV = findViewById(R.id.iv_member_cover);
        mTitleTV = findViewById(R.id.tv_member_title);
        mStateTV = findViewById(R.id.tv_member_state);
        mPriceTV = findViewById(R.id.tv_member_price);
        mOriginalPriceTV = findViewById(R.id.tv_member_original_price);
        mIntroTV = findViewById(R.id.tv_member_intro);
        mBuyBtn = findViewById(R.id.btn_member_buy);
        mBuyBtn.setOnClickListener(v -> {
            // A tap that ClickUtil reports as fast is dropped, so rapid taps do not send several
            // order requests.
            if (ClickUtil.isFastClick()) return;
            mPresenter.getPayUrl();
        });
        // The course is loaded once, while refreshUserInfo runs again each time the pay card
        // closes.
        mPresenter.getCourseDetail();
        refreshUserInfo();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setCourseDetail(CourseBean courseBean) {
        mCourseBean = courseBean;
        mTitleTV.setText(courseBean.courseName);
        mIntroTV.setText(courseBean.intro);
        // Without a cover no image is loaded and the view keeps what its layout shows.
        if (!TextUtils.isEmpty(courseBean.cover)) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                    ImageConfigImpl.builder().url(courseBean.cover).placeholder(R.drawable.ic_course_default)
                            .isCenterCrop(true).imageView(mCoverIV).build());
        }
    }

    @Override
    public void startLoginActiviy() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void setMemberInfo(MemberShipBean memberShipBean) {
        mMemberShipBean = memberShipBean;
        mPriceTV.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(memberShipBean.price)));
        // For example an originPrice of 0 hides the old price, while any other value shows it
        // struck through.
        mOriginalPriceTV.setVisibility(memberShipBean.originPrice == 0 ? View.GONE : View.VISIBLE);
        mOriginalPriceTV.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(memberShipBean.originPrice)));
        // The strike-through flag is OR-ed into the existing flags, so repeated refreshes keep it
        // set and leave other flags alone.
        mOriginalPriceTV.setPaintFlags(mOriginalPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only 1 shows the expiry date and the renew label; any other value shows the open prompt
        // and label.
        if (memberShipBean.hasOpeningMemberShip == 1) {
            mStateTV.setText(getString(R.string.expire_time_without, DateUtil.formartStr(memberShipBean.expireTime)));
            mBuyBtn.setText(R.string.renew_now);
        } else {
            mStateTV.setText(R.string.open_vip_tip);
            mBuyBtn.setText(R.string.open_now);
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shares a picture of the pay card to the given WeChat scene.
     */
    @Override
    public void share2WX(int requestType) {
        hideLoading();
        // The card's content view is rendered to an image file; dismissing the card first also
        // fires its dismiss listener, which reloads the user info.
        QRCodeUtil.viewShot(mPayDialog.getContentView(), "", (bitmap, path) -> {
            if (mPayDialog.isShow()) {
                mPayDialog.dismiss();
            }
            // An empty path means no image was saved, so nothing is shared and no message is
            // shown.
            if (!TextUtils.isEmpty(path)) {
                if (!QRCodeUtil.isWXinInstalled()) {
                    showMessage("请先安装微信");
                    return;
                }
                new WXShareUtil(this).share2WX(requestType, path);
            }
        });
    }

    @Override
    public void showPayDialog(String payUrl) {
        // Either bean may be missing if its request failed; the card then gets no cover, the title
        // 会员 and prices of 0.
        String cover = mCourseBean != null ? mCourseBean.cover : null;
        String title = mCourseBean != null ? mCourseBean.courseName : "会员";
        int price = mMemberShipBean != null ? mMemberShipBean.price : 0;
        int originPrice = mMemberShipBean != null ? mMemberShipBean.originPrice : 0;
        mPayDialog = new SharePopupView(this, cover, payUrl, title, price, originPrice, R.drawable.mine_vip_card);
        // The share action always passes WXShareUtil.FRIEND, which the presenter hands back to
        // share2WX after the permission is granted.
        mPayDialog.setListener(() -> mPresenter.requestPermissionToShare(WXShareUtil.FRIEND));
        mPayDialog.setDismissListener(this::refreshUserInfo);
        new XPopup.Builder(this).asCustom(mPayDialog).show();
    }

    /**
     * Stores the membership the way 我的 does, so its tip follows a completed payment.
     */
    @Override
    public void setUserInfo(UserBean userInfo) {
        // A missing memberShipInfo counts as not a member and stores an empty expiry string.
        PreferenceUtils.setUserVip(userInfo.memberShipInfo != null &&
                userInfo.memberShipInfo.hasOpeningMemberShip == 1);
        PreferenceUtils.setUserVipExpiretime(userInfo.memberShipInfo != null ?
                userInfo.memberShipInfo.expireTime : "");
    }

    @Override
    public void refreshUserInfo() {
        // Two separate requests: getMemberInfo updates this screen, while getUserdata only updates
        // the stored membership flags.
        mPresenter.getMemberInfo();
        mPresenter.getUserdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }
}
