// Stand-in for Android-PickerView's OptionsPickerView with one column, as MineFragment uses it for
// the work state. show() lays a panel at the bottom of the activity's decor view, over a dim layer:
// a bar with 取消, the title and 确定, above the options (setPicker) as rows of text. A tap on a
// row selects it (the builder's select option is selected at first); 确定 closes the panel and
// hands the selected index to the OnOptionsSelectListener as options1 (options2 and options3 are
// 0, there being one column) with the 确定 view; 取消 or a tap on the dim layer only closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final FrameLayout layer;
    private final LinearLayout rows;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selected,
                             int cancelColor, int submitColor) {
        this.context = context;
        this.selected = selected;
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x80000000);
        layer.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = text(title, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = text("确定", submitColor);
        submit.setOnClickListener(v -> {
            dismiss();
            listener.onOptionsSelect(this.selected, 0, 0, v);
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        panel.addView(rows);
        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<?> options) {
        rows.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView row = text(String.valueOf(options.get(i)), 0);
            row.setGravity(Gravity.CENTER);
            int index = i;
            row.setOnClickListener(v -> select(index));
            rows.addView(row);
        }
        select(selected);
    }

    public void show() {
        if (layer.getParent() != null) return;
        Context c = context;
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == index ? Color.BLACK : 0xFFAAAAAA);
        }
    }

    private TextView text(String s, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(16);
        view.setTextColor(color);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
