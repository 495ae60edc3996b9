/*
 * Binds each BannerBean page of the image carousel by loading its picUrl into the holder's
 * ImageView through GlideUtils, with ic_course_default as the placeholder.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;

import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.utils.GlideUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Description:首页轮播图，每页显示一张 picUrl 图片。Taps go to the banner's OnBannerListener, which
 * receives the BannerBean of the page.
 */
public class BannerImgAdapter extends BannerImageAdapter<BannerBean> {

    /**
     * Passed to the image loader on every bind.
     */
    private Context mContext;

    public BannerImgAdapter(List<BannerBean> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        GlideUtils.loadImageWithPlaceHolder(mContext, data.getPicUrl(), holder.imageView, R.drawable.ic_course_default);
    }
}
