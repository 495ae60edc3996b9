package com.velteno.auntservice.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 弹窗
 */
public class DialogUtil {

    /**
     * 显示加载框并返回它, 之后可以再 show() / dismiss()。
     *
     * @param cancelable 返回键和点击外部能否关闭
     * @param title      加载提示文字, 为 null 时只显示加载动画
     */
    public static LoadingPopupView showLoadingPopup(Context context, boolean cancelable, String title) {
        return (LoadingPopupView) new XPopup.Builder(context)
                .dismissOnBackPressed(cancelable)
                .dismissOnTouchOutside(cancelable)
                .asLoading(title)
                .show();
    }
}
