/*
 * Wires SettingsActivity to its layout. The constructor finds two text fields and eight clickable
 * views in a view tree and keeps each clickable view in its own field. Each one gets a debouncing
 * listener that forwards to the activity's single onViewClick, which branches on the view id.
 * unbind may run only once: it clears the text fields and removes and forgets every listener, and
 * a second call throws.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private SettingsActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener later.
   */
  private View llSettingAccountView;

  private View llCacheView;

  private View llMyAboutUsView;

  private View llMyUserAgreementView;

  private View llMyPrivacyAgreementView;

  private View llVersionView;

  private View btnLogoutView;

  private View llMyLogOffView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, so this works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout ids and these
    // lookups must stay in step.
    target.mCacheNumTV = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mCacheNumTV'", TextView.class);
    target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTV'", TextView.class);
    // The local variable is reused for each clickable view; the field copy is what unbind later
    // relies on.
    view = Utils.findRequiredView(source, R.id.ll_setting_account, "method 'onViewClick'");
    llSettingAccountView = view;
    // All eight listeners pass the clicked view to onViewClick. Adding a clickable id therefore
    // means adding a binding here and a case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_about_us, "method 'onViewClick'");
    llMyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_user_agreement, "method 'onViewClick'");
    llMyUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_privacy_agreement, "method 'onViewClick'");
    llMyPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_version gets a listener like the others; what happens on click depends only on how
    // onViewClick handles its id.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound last; unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.ll_my_log_off, "method 'onViewClick'");
    llMyLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Reading target into a local before nulling it means a repeated unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheNumTV = null;
    target.mVersionTV = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the activity.
    llSettingAccountView.setOnClickListener(null);
    llSettingAccountView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llMyAboutUsView.setOnClickListener(null);
    llMyAboutUsView = null;
    llMyUserAgreementView.setOnClickListener(null);
    llMyUserAgreementView = null;
    llMyPrivacyAgreementView.setOnClickListener(null);
    llMyPrivacyAgreementView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llMyLogOffView.setOnClickListener(null);
    llMyLogOffView = null;
  }
}
