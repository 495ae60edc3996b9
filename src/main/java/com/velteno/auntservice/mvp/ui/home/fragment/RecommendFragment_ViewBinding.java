/*
 * Binds the fragment's three view fields to views in its inflated layout and clears them again on
 * unbind. The string passed with each id names the field in the error raised when the view is
 * missing or has another type.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velteno.auntservice.R;

public class RecommendFragment_ViewBinding implements Unbinder {

    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType
                (source, R.id.linear_layout, "field 'linearLayout'", ConstraintLayout.class);

        target.recommendRecyclerView = Utils.findRequiredViewAsType
                (source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);

        target.swipeLayout = Utils.findRequiredViewAsType
                (source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    /**
     * Nulls the stored target first, so a second call finds nothing and throws.
     */
    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linearLayout = null;
        target.recommendRecyclerView = null;
        target.swipeLayout = null;
    }

}
