/*
 * Binds an ExamStartFragment's layout into its view fields and sends start-button clicks to its
 * onViewClick, then undoes both in unbind. The constructor must run against the inflated view
 * before the fields are used. unbind works once: it clears the target, its fields and the button
 * listener.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class ExamStartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets this to null, and a null value marks
   * the bindings as already cleared.
   */
  private ExamStartFragment target;

  /**
   * Kept separately because unbind nulls the target's mStartBtn field but still has to detach the
   * click listener from this view.
   */
  private View startBtnView;

  public ExamStartFragment_ViewBinding(final ExamStartFragment target, View source) {
    this.target = target;

    // Each required lookup throws when source has no view with that id, so a layout missing any of
    // these views cannot be bound.
    target.mNumTV = Utils.findRequiredViewAsType(source, R.id.tv_p_num, "field 'mNumTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_e_time, "field 'mTimeTV'", TextView.class);
    target.mHintTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_hint, "field 'mHintTV'", TextView.class);
    // One lookup serves both the mStartBtn field and the click listener, so the description string
    // names both.
    View view = Utils.findRequiredView(source, R.id.btn_exam_start, "field 'mStartBtn' and method 'onViewClick'");
    target.mStartBtn = Utils.castView(view, R.id.btn_exam_start, "field 'mStartBtn'", Button.class);
    startBtnView = view;
    // The debouncing listener drops further clicks until it re-enables, so rapid repeated taps
    // reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamStartFragment target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTV = null;
    target.mTimeTV = null;
    target.mHintTV = null;
    target.mStartBtn = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
