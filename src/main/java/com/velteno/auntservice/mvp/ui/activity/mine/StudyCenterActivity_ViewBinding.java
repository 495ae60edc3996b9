package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velteno.auntservice.R;

/**
 * Looks up the tab bar and the recommend list on the given root. The header views are not bound
 * here; the activity finds them in the inflated header.
 */
public class StudyCenterActivity_ViewBinding implements Unbinder {
    private StudyCenterActivity target;

    public StudyCenterActivity_ViewBinding(StudyCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyCenterActivity_ViewBinding(StudyCenterActivity target, View source) {
        this.target = target;

        target.mCenterTL = Utils.findRequiredViewAsType(source, R.id.tl_center, "field 'mCenterTL'", TabLayout.class);
        target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_center_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyCenterActivity target = this.target;
        // Unbinding twice throws. The fields are nulled so the activity stops holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterTL = null;
        target.mRecommendRecyclerView = null;
    }
}
