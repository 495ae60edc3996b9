/*
 * Fades a Toolbar's background in as a sibling TextView moves down in the CoordinatorLayout. Each
 * time that TextView changes, its y position divided by twice the toolbar's bottom gives an
 * opacity, capped at full.
 */
package com.velteno.auntservice.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 描述:    设置Toolbar的透明度改变
 */
public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    private int mToolbarHeight = 0;

    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        // Any TextView in the same CoordinatorLayout counts as a dependency.
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar toolbar, View dependency) {
        // 以 Toolbar 底部位置的 2 倍作为透明度变化的参照高度
        if (mToolbarHeight == 0) {
            // Measured once, on the first change, and then kept, so later changes in toolbar size
            // are not picked up.
            mToolbarHeight = 2 * toolbar.getBottom();
        }
        float y = dependency.getY();
        // Example: a toolbar bottom of 100 gives a reference height of 200. A y of 50 gives 0.25
        // and alpha 63, and a y of 300 is capped at 1 and gives alpha 255.
        float percent = y / mToolbarHeight;
        if (percent >= 1) {
            percent = 1;
        }
        int alpha = (int) (percent * 255.0f);
        // 设置 Toolbar 透明度
        int argb = Color.argb(alpha, 63, 81, 181);
        toolbar.setBackgroundColor(argb);
        return true;
    }
}
