/*
 * Connects CertInfoActivity to its layout: the constructor finds four views by id, assigns them to
 * the activity's fields and routes taps on the certificate image and the save button to
 * onViewClicked. unbind nulls those fields and detaches both listeners, and it may run only once.
 */
package com.velteno.auntservice.mvp.ui.activity.cert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.velteno.auntservice.R;

public class CertInfoActivity_ViewBinding implements Unbinder {
    private CertInfoActivity target;

    /**
     * Held only so unbind can detach the image's click listener; view7f08008f does the same for
     * the save button.
     */
    private View view7f08013f;
    private View view7f08008f;

    public CertInfoActivity_ViewBinding(CertInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertInfoActivity_ViewBinding(final CertInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.tvCertHint = Utils.findRequiredViewAsType(source, R.id.tv_cert_hint, "field 'tvCertHint'", TextView.class);
        // Throws IllegalStateException naming the field if the id is absent, and castView throws
        // likewise if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_cert, "field 'ivCert' and method 'onViewClicked'");
        target.ivCert = Utils.castView(view, R.id.iv_cert, "field 'ivCert'", ImageView.class);
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share this handler, so onViewClicked must tell them apart
                // by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
        view7f08008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second call fail the check above.
        this.target = null;

        target.rvCourse = null;
        target.tvCertHint = null;
        target.ivCert = null;
        target.btnSave = null;

        // Each anonymous listener captures the activity, so removing them keeps the views from
        // calling into it after unbinding.
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f08008f.setOnClickListener(null);
        view7f08008f = null;
    }
}
