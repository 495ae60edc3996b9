/*
 * Wires an AuthentificationActivity's view fields and click handlers to the views in its layout,
 * and undoes that wiring on unbind. The constructor looks up each required view under the given
 * root and assigns it to the activity's field. It routes clicks on five views to the activity's
 * single onViewClick method, keeping those five views in its own fields so unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners, and works only once; a second
 * call throws IllegalStateException.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class AuthentificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared, which is what
     * unbind's guard checks.
     */
    private AuthentificationActivity target;

    /**
     * Each of these five fields keeps a view that got a click listener, so unbind can remove it.
     * The activity fields can't serve that purpose because rel_negative_layout and
     * rel_positive_layout are bound for clicks only and have no field.
     */
    private View view7f080146;
    private View view7f080145;
    private View view7f0802ff;
    private View view7f080216;
    private View view7f080217;

    public AuthentificationActivity_ViewBinding(AuthentificationActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched in the whole
        // window content. The layout must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AuthentificationActivity_ViewBinding(final AuthentificationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an ImageView; the quoted text only names
        // the field in that error message.
        target.mNegativeIV = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_negative, "field 'mNegativeIV'", ImageView.class);
        target.mPositiveIV = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_positive, "field 'mPositiveIV'", ImageView.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_delete_positive, "field 'mPositiveDeleteIV' and method 'onViewClick'");
        target.mPositiveDeleteIV = Utils.castView(view, R.id.iv_delete_positive, "field 'mPositiveDeleteIV'", ImageView.class);
        view7f080146 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // passing a click on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClick with the clicked view, so the
                // activity tells them apart by the view's id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_negative, "field 'mNegativeDeleteIV' and method 'onViewClick'");
        target.mNegativeDeleteIV = Utils.castView(view, R.id.iv_delete_negative, "field 'mNegativeDeleteIV'", ImageView.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'mAuthenticationBtn' and method 'onViewClick'");
        target.mAuthenticationBtn = Utils.castView(view, R.id.tv_authentication, "field 'mAuthenticationBtn'", Button.class);
        view7f0802ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.llConfirmInfo = Utils.findRequiredViewAsType(source, R.id.ll_confirm_info, "field 'llConfirmInfo'", LinearLayout.class);
        // These two layouts are bound only for clicks, so the found view goes straight into the
        // binding's own field.
        view7f080216 = Utils.findRequiredView(source, R.id.rel_negative_layout, "method 'onViewClick'");
        view7f080216.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view7f080217 = Utils.findRequiredView(source, R.id.rel_positive_layout, "method 'onViewClick'");
        view7f080217.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AuthentificationActivity target = this.target;
        // A second unbind fails here instead of dereferencing already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call hits the guard above.
        this.target = null;

        target.mNegativeIV = null;
        target.mPositiveIV = null;
        target.mPositiveDeleteIV = null;
        target.mNegativeDeleteIV = null;
        target.mAuthenticationBtn = null;
        target.tvUserName = null;
        target.tvIdCard = null;
        target.llConfirmInfo = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity after unbind.
        view7f080146.setOnClickListener(null);
        view7f080146 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
        view7f0802ff.setOnClickListener(null);
        view7f0802ff = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
    }
}
