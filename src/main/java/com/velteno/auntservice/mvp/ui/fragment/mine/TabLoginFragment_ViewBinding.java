/*
 * Binds TabLoginFragment's two buttons, the code input layout and the two text fields from the
 * inflated layout. Both buttons send clicks to onViewClick, which branches on the view id. The
 * button views are also kept privately, so unbind can null the fragment's five view fields and
 * remove both listeners. Construct once per inflated view and call unbind exactly once; a second
 * call throws IllegalStateException.
 */
package com.velteno.auntservice.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.velteno.auntservice.R;

public class TabLoginFragment_ViewBinding implements Unbinder {
  private TabLoginFragment target;

  private View getCodeClick;
  private View loginClick;

  public TabLoginFragment_ViewBinding(TabLoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field. The view is
    // then used both as mGetCodeBtn and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoginCodeTIL = Utils.findRequiredViewAsType(source, R.id.til_login_code, "field 'mLoginCodeTIL'", TextInputLayout.class);
    target.mLoginTelET = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'mLoginTelET'", EditText.class);
    target.mLoginCodeET = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mLoginCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onViewClick'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabLoginFragment target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCodeBtn = null;
    target.mLoginCodeTIL = null;
    target.mLoginTelET = null;
    target.mLoginCodeET = null;
    target.mLoginBtn = null;

    // The listeners capture the constructor's target, so removing them is what actually stops
    // clicks from reaching the fragment after unbind.
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
  }
}
