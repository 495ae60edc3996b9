/*
 * ButterKnife binding for ExamCompleteFragment. The constructor looks up the three score texts and
 * the two buttons in the inflated view and assigns them to the fragment's fields. It sends taps on
 * either button to onViewClick through debouncing listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.velteno.auntservice.R;

public class ExamCompleteFragment_ViewBinding implements Unbinder {
  private ExamCompleteFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewPractice;

  private View viewAgain;

  @UiThread
  public ExamCompleteFragment_ViewBinding(final ExamCompleteFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the message names the field.
    target.mExamScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'mExamScoreTV'", TextView.class);
    target.mExamScoreEndTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_score_end, "field 'mExamScoreEndTV'", TextView.class);
    target.mExamCompleteHintTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_complete_hint, "field 'mExamCompleteHintTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exam_practice, "field 'mExamPracticeBtn' and method 'onViewClick'");
    target.mExamPracticeBtn = Utils.castView(view, R.id.btn_exam_practice, "field 'mExamPracticeBtn'", MaterialButton.class);
    viewPractice = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, on top of the
    // fragment's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_again, "field 'mExamAgainBtn' and method 'onViewClick'");
    target.mExamAgainBtn = Utils.castView(view, R.id.btn_exam_again, "field 'mExamAgainBtn'", MaterialButton.class);
    viewAgain = view;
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
    ExamCompleteFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamScoreTV = null;
    target.mExamScoreEndTV = null;
    target.mExamCompleteHintTV = null;
    target.mExamPracticeBtn = null;
    target.mExamAgainBtn = null;

    // Removes the listeners so the buttons no longer reference the fragment.
    viewPractice.setOnClickListener(null);
    viewPractice = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
  }
}
