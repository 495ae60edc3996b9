/*
 * Links the start fragment to its inflated layout: it fills the ten view fields and routes clicks
 * on the exit, start and clear views to onViewClick. Those three views are kept so that unbind can
 * remove their listeners. unbind then clears every field and may run only once per binding.
 */
package com.velteno.auntservice.mvp.ui.fragment.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.ui.widget.CircleBarView;

public class PracticeStartFragment_ViewBinding implements Unbinder {
  private PracticeStartFragment target;

  /**
   * view2131230856, view2131230857 and view2131231592 hold the exit, start and clear views so
   * unbind can detach their listeners.
   */
  private View view2131230856;

  private View view2131230857;

  private View view2131231592;

  @UiThread
  public PracticeStartFragment_ViewBinding(final PracticeStartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type, and the quoted
    // text names the field in that error.
    target.mAccuracyTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_accuracy, "field 'mAccuracyTV'", TextView.class);
    target.mUnresolvedNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_unresolved_num, "field 'mUnresolvedNumTV'", TextView.class);
    target.mRightNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_right_num, "field 'mRightNumTV'", TextView.class);
    target.mWrongNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_wrong_num, "field 'mWrongNumTV'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_practice_total, "field 'mTotalTv'", TextView.class);
    target.mTotalNumCB = Utils.findRequiredViewAsType(source, R.id.cv_practice_total, "field 'mTotalNumCB'", CircleBarView.class);
    target.mTotalNumTV = Utils.findRequiredViewAsType(source, R.id.tv_practice_total_num, "field 'mTotalNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_practice_exit, "field 'mExitBtn' and method 'onViewClick'");
    target.mExitBtn = Utils.castView(view, R.id.btn_practice_exit, "field 'mExitBtn'", MaterialButton.class);
    view2131230856 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, then passes the view to
    // onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_practice_start, "field 'mStartBtn' and method 'onViewClick'");
    target.mStartBtn = Utils.castView(view, R.id.btn_practice_start, "field 'mStartBtn'", MaterialButton.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_clear, "field 'mClearTV' and method 'onViewClick'");
    target.mClearTV = Utils.castView(view, R.id.tv_practice_clear, "field 'mClearTV'", TextView.class);
    view2131231592 = view;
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
    PracticeStartFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the bound views.
    target.mAccuracyTV = null;
    target.mUnresolvedNumTV = null;
    target.mRightNumTV = null;
    target.mWrongNumTV = null;
    target.mTotalTv = null;
    target.mTotalNumCB = null;
    target.mTotalNumTV = null;
    target.mExitBtn = null;
    target.mStartBtn = null;
    target.mClearTV = null;

    // Removing the listeners stops later clicks from reaching the fragment through these views.
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
