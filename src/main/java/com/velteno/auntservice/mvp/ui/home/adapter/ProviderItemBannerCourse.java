/*
 * Item provider for the BANNER row type of the home multi-type list. It fills a carousel with the
 * entity's banner list and routes taps by each banner's jump type. Type 1 opens course detail,
 * type 2 opens a web page, and type 3 opens the householder tool or the login screen depending on
 * login state. Any other type shows a snackbar.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.ui.activity.WebViewActivity;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.UpHouseholderActivity;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class ProviderItemBannerCourse extends BaseItemProvider<ProviderMultiEntity> {

    private Context mContext;

    public ProviderItemBannerCourse(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType() {
        return ProviderMultiEntity.BANNER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hot_ranking;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity data) {
        Banner banner = helper.getView(R.id.banner);
        // A new image adapter and listener are set on every bind, replacing whatever the recycled
        // banner held.
        BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(data.getBannerDataList(), mContext);
        banner.setAdapter(bannerImgAdapter)
                .setIndicator(new RectangleIndicator(mContext))
                .setIndicatorGravity(2);
        banner.setOnBannerListener((bannerData, position) -> {
            BannerBean bean = (BannerBean) bannerData;
            switch (bean.getJumpLinkType()){
                case 1:  //跳转至课程详情
                    // An empty or null course id, or an empty or null URL, is ignored without the
                    // snackbar that the default branch shows.
                    if (!TextUtils.isEmpty(bean.getCourseId())){
                        CourseDetailActivity.startActivity(mContext,bean.getCourseId());
                    }
                    break;
                case 2:  //跳转至网页链接
                    if (!TextUtils.isEmpty(bean.getPicRedirectUrl())){
                        WebViewActivity.start(mContext,bean.getPicRedirectUrl(), "袋鼠就业");
                    }
                    break;
                case 3:  //跳转至上户工具
                    // When ClickUtil.isFastClick reports a fast click, the tap is dropped before
                    // the login check runs.
                    if (ClickUtil.isFastClick()) return;
                    // A user who is not logged in is sent to LoginActivity instead of the tool.
                    if (!PreferenceUtils.isLogin()){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }else {
                        mContext.startActivity(new Intent(mContext, UpHouseholderActivity.class));
                    }
                    break;
                // Covers 0, negative and any other unlisted jump types.
                default:
                    ToastUtils.showSnackBar(mContext, "无更多的内容");
            }

        });
    }
}
