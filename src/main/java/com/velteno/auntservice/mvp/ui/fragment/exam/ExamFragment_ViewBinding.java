/*
 * Connects the inflated exam layout to ExamFragment. The constructor looks up the pager, the time
 * label and the counter label, stores them in the fragment's fields, and routes clicks on six
 * views to onViewClick. Each click view is also kept in its own field so unbind can detach its
 * listener. unbind may run only once, and after it the fragment's view fields are null.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class ExamFragment_ViewBinding implements Unbinder {

  private ExamFragment target;

  private View mExamTotalNumView;
  private View btnExamCommitView;
  private View btnQPreView;
  private View btnQNextView;
  private View ivTotalNumView;
  private View vTotalNumView;

  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here at binding.
    target.mQuestionVP = Utils.findRequiredViewAsType(source, R.id.vp_exam_question, "field 'mQuestionVP'", ViewPager2.class);
    target.mExamTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mExamTimeTV'", TextView.class);
    // The counter label is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'mExamTotalNum' and method 'onViewClick'");
    target.mExamTotalNum = Utils.castView(view, R.id.tv_total_num, "field 'mExamTotalNum'", TextView.class);
    mExamTotalNumView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_commit, "method 'onViewClick'");
    btnExamCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_pre, "method 'onViewClick'");
    btnQPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q_next, "method 'onViewClick'");
    btnQNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_num, "method 'onViewClick'");
    ivTotalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_total_num, "method 'onViewClick'");
    vTotalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionVP = null;
    target.mExamTimeTV = null;
    target.mExamTotalNum = null;

    // Listeners are removed so the views no longer reach the fragment through them.
    mExamTotalNumView.setOnClickListener(null);
    mExamTotalNumView = null;
    btnExamCommitView.setOnClickListener(null);
    btnExamCommitView = null;
    btnQPreView.setOnClickListener(null);
    btnQPreView = null;
    btnQNextView.setOnClickListener(null);
    btnQNextView = null;
    ivTotalNumView.setOnClickListener(null);
    ivTotalNumView = null;
    vTotalNumView.setOnClickListener(null);
    vTotalNumView = null;
  }
}
