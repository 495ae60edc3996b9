/*
 * Adds spacing around RecyclerView children, with a mode constant choosing which sides get space
 * and how much. Each offset converts the dp value in space to pixels with DisplayUtil.dip2px and
 * the application context. Half-space modes use integer division, so 12 gives 6dp and 13 also
 * gives 6dp. A mode that matches none of the branches leaves outRect unchanged.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velteno.auntservice.app.TrainApplication;
import com.velteno.auntservice.utils.DisplayUtil;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    /*竖的*/
    public static final int VER = 2;
    /*四方*/
    public static final int ALL = 1;
    /*横的*/
    public static final int HOR = 3;
    /*没有顶部的*/
    public static final int NO_TOP = 4;
    /*顶部和左边*/
    public static final int TOP_VER = 5;
    /*横向列表，首尾左右全间距，其余半间距*/
    public static final int ALL_HOR = 6;
    /*左右*/
    public static final int HOR_LEFT_RIGHT = 7;
    /*竖向列表，左右全间距，上下半间距*/
    public static final int VER_TWO_ITEM = 8;
    /*为了两列显示*/
    public static final int VER_TWO_COLUMNS = 9;
    /*竖的底部*/
    public static final int VER_BOTTOM = 10;
    /**
     * Spacing in dp, converted to pixels on each call.
     */
    private int space;
    /**
     * Holds one of the mode constants above, not a RecyclerView orientation.
     */
    private int orientation;

    public RecyclerViewSpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == ALL) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == NO_TOP) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);

        } else if (orientation == ALL_HOR) {
            // The first item gets a full left and half right, the last a half left and full right,
            // and the rest half on both sides. Each gap between neighbours therefore adds up to a
            // full space: with 12, that is 6 + 6. A single item matches the first branch.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            } else if (parent.getChildLayoutPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            } else {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            }
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
        } else if (orientation == HOR) {
            // Adds left space only, so the first item is also indented and nothing is added after
            // the last.
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == HOR_LEFT_RIGHT) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == VER_TWO_ITEM) {
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            // The first and middle items get a half bottom, and the last gets a full bottom. The
            // first and last get a half top, while middle items get none.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            } else {
                outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            }
        } else if (orientation == VER_TWO_COLUMNS) {
            // Even layout positions form the left column when there are two spans. Outer edges get
            // full space and inner edges half, so the gap between columns is one full space: with
            // 12, 12 | 6 + 6 | 12.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                /*左列*/
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            } else {
                outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
                outRect.right = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            }
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space / 2);
        } else if (orientation == VER_BOTTOM) {
            outRect.bottom = DisplayUtil.dip2px(TrainApplication.getContext(), space);
        } else if (orientation == VER) {
            //第一个顶部不留间距
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            } else {
                outRect.top = 0;
            }

        } else if (orientation == TOP_VER) {
            // Adds top and left space only; right and bottom stay unchanged.
            outRect.top = DisplayUtil.dip2px(TrainApplication.getContext(), space);
            outRect.left = DisplayUtil.dip2px(TrainApplication.getContext(), space);

        }

    }
}
