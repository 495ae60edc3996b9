/*
 * Finds the tab bar and the list in a LearningOutcomeActivity's window and assigns them to its
 * fields. unbind nulls both fields and may run only once.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velteno.auntservice.R;

public class LearningOutcomeActivity_ViewBinding implements Unbinder {
    private LearningOutcomeActivity target;

    public LearningOutcomeActivity_ViewBinding(LearningOutcomeActivity target) {
        // The decor view is the lookup root, so both ids are searched in the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public LearningOutcomeActivity_ViewBinding(LearningOutcomeActivity target, View source) {
        this.target = target;

        target.tabOutcome = Utils.findRequiredViewAsType(source, R.id.tab_outcome, "field 'tabOutcome'", TabLayout.class);
        target.rvOutcome = Utils.findRequiredViewAsType(source, R.id.rv_outcome, "field 'rvOutcome'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LearningOutcomeActivity target = this.target;
        // A second unbind throws here, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabOutcome = null;
        target.rvOutcome = null;
    }
}
