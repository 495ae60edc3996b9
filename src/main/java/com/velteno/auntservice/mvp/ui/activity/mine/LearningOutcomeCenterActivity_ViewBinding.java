/*
 * Binds a LearningOutcomeCenterActivity's two count labels and its list to the views in its
 * window, and routes clicks on the v_obtain and v_obtaining views to the activity's onViewClicked.
 * The two clickable views are kept in this binding so unbind can remove their listeners. unbind
 * also nulls the activity's three fields, and it throws if called a second time.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class LearningOutcomeCenterActivity_ViewBinding implements Unbinder {
    private LearningOutcomeCenterActivity target;

    /**
     * These fields keep the two click-only views, which have no activity field, so unbind can
     * reach them.
     */
    private View view7f0803c4;
    private View view7f0803c5;

    public LearningOutcomeCenterActivity_ViewBinding(LearningOutcomeCenterActivity target) {
        // The window's decor view is the lookup root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LearningOutcomeCenterActivity_ViewBinding(final LearningOutcomeCenterActivity target, View source) {
        this.target = target;

        View view;
        target.tvCertObtainingNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_obtaining_num, "field 'tvCertObtainingNum'", TextView.class);
        target.tvCertObtainNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_obtain_num, "field 'tvCertObtainNum'", TextView.class);
        target.rvOtherCert = Utils.findRequiredViewAsType(source, R.id.rv_other_cert, "field 'rvOtherCert'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.v_obtain, "method 'onViewClicked'");
        view7f0803c4 = view;
        // Both listeners call the same onViewClicked, which chooses what to open by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_obtaining, "method 'onViewClicked'");
        view7f0803c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LearningOutcomeCenterActivity target = this.target;
        // The guard makes a second unbind fail here instead of calling setOnClickListener on
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCertObtainingNum = null;
        target.tvCertObtainNum = null;
        target.rvOtherCert = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity after unbind.
        view7f0803c4.setOnClickListener(null);
        view7f0803c4 = null;
        view7f0803c5.setOnClickListener(null);
        view7f0803c5 = null;
    }
}
