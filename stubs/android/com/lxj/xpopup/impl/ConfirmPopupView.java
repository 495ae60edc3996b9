// Stand-in for XPopup's ConfirmPopupView (XPopup.Builder.asConfirm): a white card with the title,
// the content and the buttons 取消 and 确定. Both close it; 确定 then runs the OnConfirmListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content;
    private final OnConfirmListener listener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // Unlike XPopup, which inflates its own confirm layout, this stub returns 0 and builds the
        // card in code in initPopupContent.
        return 0;
    }

    @Override
    protected void initPopupContent() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (8 * dp));
        TextView titleView = text(title, 18, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        card.addView(titleView);
        card.addView(text(content, 15, 0xFF666666));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text("取消", 15, 0xFF666666);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = text("确定", 15, 0xFF1E88E5);
        // Here the popup closes before the listener runs, and a null listener throws; XPopup calls
        // onConfirm first, and only when a listener was given, then dismisses.
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        card.addView(buttons);
        addView(card, new LayoutParams((int) (280 * dp), LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
