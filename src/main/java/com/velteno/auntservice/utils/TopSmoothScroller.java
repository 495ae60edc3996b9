/*
 * Smooth-scrolls a RecyclerView so that the target item stops aligned with the start edge, top or
 * left, instead of the nearest edge. Set a target position, then pass the scroller to the layout
 * manager's startSmoothScroll.
 */
package com.velteno.auntservice.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    /**
     * Create a LinearSmoothScroller.
     *
     * @param context Current context
     */
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
