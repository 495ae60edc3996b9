/*
 * Connects ResetPwdActivity's layout to its fields. The constructor looks up the three password
 * inputs and the reset button in a view tree and routes button clicks to the activity's
 * onViewClick. unbind undoes this once, nulling the fields and detaching the listener.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View btnResetView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // This throws an exception naming the field if the id is absent or the view is not an
    // EditText.
    target.mOldPwdET = Utils.findRequiredViewAsType(source, R.id.et_reset_old_pwd, "field 'mOldPwdET'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'mNewPwdEt'", EditText.class);
    target.mNewPwdCheckEt = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd_check, "field 'mNewPwdCheckEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClick'");
    btnResetView = view;
    // The debouncing listener drops further clicks until its re-enable runnable has run on the
    // main thread.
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
    ResetPwdActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwdET = null;
    target.mNewPwdEt = null;
    target.mNewPwdCheckEt = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
