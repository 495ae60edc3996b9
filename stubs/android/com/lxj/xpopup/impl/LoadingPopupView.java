// Stand-in for XPopup's LoadingPopupView, the wait box BaseTrainActivity / BaseTrainFragment show
// while a request runs (made by DialogUtil through XPopup.Builder.asLoading): a dark box with the
// title, or "加载中..." when there is none; no animation.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(TextUtils.isEmpty(title) ? "加载中..." : title);
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        titleView = new TextView(getContext());
        titleView.setBackgroundColor(0xCC333333);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, pad, pad, pad);
        setTitle(title);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
