/*
 * Connects a PracticingFragment to the views of its layout. The constructor looks up the question
 * pager and the three count texts and stores them in the fragment. It also gives each of the nine
 * clickable views a listener that passes the tapped view to onViewClick. The clickable views are
 * kept here as well, because unbind needs them to remove those listeners and release every
 * reference.
 */
package com.velteno.auntservice.mvp.ui.fragment.practice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

/**
 * Finds the four view fields and routes clicks on nine views to onViewClick. Any required view
 * missing from the layout throws during construction.
 */
public class PracticingFragment_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private PracticingFragment target;
  /**
   * These nine fields keep the clickable views only so that unbind can detach their listeners;
   * five of them have no field in the fragment at all.
   */
  private View mTotalNumTVView;
  private View mRightNumTVView;
  private View mWrongNumTVView;
  private View btnQPreView;
  private View btnQNextView;
  private View ivTotalNumView;
  private View vTotalNumView;
  private View ivPRightNumView;
  private View ivPWrongNumView;

  public PracticingFragment_ViewBinding(final PracticingFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the fragment member and becomes part of the exception message
    // if the id is missing or the view has another type.
    target.mQuestionVP = Utils.findRequiredViewAsType(source, R.id.vp_practice_question, "field 'mQuestionVP'", ViewPager2.class);
    // One lookup serves both the field and the click binding; the cast to TextView then throws if
    // the layout puts another kind of view under this id.
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'mTotalNumTV' and method 'onViewClick'");
    target.mTotalNumTV = Utils.castView(view, R.id.tv_total_num, "field 'mTotalNumTV'", TextView.class);
    mTotalNumTVView = view;
    // Each listener passes on the tapped view itself, so onViewClick has to tell the nine sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_right_num, "field 'mRightNumTV' and method 'onViewClick'");
    target.mRightNumTV = Utils.castView(view, R.id.tv_p_right_num, "field 'mRightNumTV'", TextView.class);
    mRightNumTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_wrong_num, "field 'mWrongNumTV' and method 'onViewClick'");
    target.mWrongNumTV = Utils.castView(view, R.id.tv_p_wrong_num, "field 'mWrongNumTV'", TextView.class);
    mWrongNumTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views are bound for clicks only; the fragment gets no field for them.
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
    view = Utils.findRequiredView(source, R.id.iv_p_right_num, "method 'onViewClick'");
    ivPRightNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_p_wrong_num, "method 'onViewClick'");
    ivPWrongNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been set to null.
    PracticingFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old views after unbinding.
    target.mTotalNumTV = null;
    target.mQuestionVP = null;
    target.mRightNumTV = null;
    target.mWrongNumTV = null;

    // Removing each listener also drops that listener's hold on the fragment, since every listener
    // captured target.
    mTotalNumTVView.setOnClickListener(null);
    mTotalNumTVView = null;
    mRightNumTVView.setOnClickListener(null);
    mRightNumTVView = null;
    mWrongNumTVView.setOnClickListener(null);
    mWrongNumTVView = null;
    btnQPreView.setOnClickListener(null);
    btnQPreView = null;
    btnQNextView.setOnClickListener(null);
    btnQNextView = null;
    ivTotalNumView.setOnClickListener(null);
    ivTotalNumView = null;
    vTotalNumView.setOnClickListener(null);
    vTotalNumView = null;
    ivPRightNumView.setOnClickListener(null);
    ivPRightNumView = null;
    ivPWrongNumView.setOnClickListener(null);
    ivPWrongNumView = null;
  }
}
