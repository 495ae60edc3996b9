/*
 * Wrappers that load a URL into an ImageView with Glide, either circle-cropped or as it is,
 * optionally with one drawable shown both while loading and after a failure.
 */
package com.velteno.auntservice.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 圆形图片 (头像)
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片, 加载中和失败时显示占位图
     */
    public static void loadCircleImageWithPlaceHolder(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // Placeholder and error drawable go onto the same options that carry the circle crop, so
        // one apply call sets all three.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 普通图片, 加载中和失败时显示占位图
     */
    public static void loadImageWithPlaceHolder(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
