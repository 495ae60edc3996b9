/*
 * Binds MineFragment's views and click handling to the inflated layout. The constructor looks up
 * each required view by id and casts it to the field's declared type. It writes fifteen view
 * fields into the fragment and routes clicks from eleven views to the single target.onViewClick
 * method. Each clickable view is also kept in a private field, so that unbind can later clear the
 * fragment's view fields and detach every listener. Construct once per inflated view and call
 * unbind exactly once afterwards; a second unbind throws IllegalStateException.
 */
package com.velteno.auntservice.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velteno.auntservice.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private MineFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners; nothing else reads them.
   */
  private View userNameClick;
  private View authIconClick;
  private View userImgClick;
  private View openVipClick;
  private View servStateClick;
  private View centerClick;
  private View settingClick;
  private View certClick;
  private View jumpFlutterClick;
  private View gotoWxClick;
  private View bgClick;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing from source, and the
    // description string only feeds that error message. The same view then serves as both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTV' and method 'onViewClick'");
    target.mUserNameTV = Utils.castView(view, R.id.tv_user_name, "field 'mUserNameTV'", TextView.class);
    userNameClick = view;
    // Every listener calls the same onViewClick, so the fragment must branch on the clicked view's
    // id. The listener base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A field-only binding: the view gets no listener, so it has no entry in the click fields.
    target.mUserAuthTV = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mUserAuthTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_auth, "field 'mUserAuthIV' and method 'onViewClick'");
    target.mUserAuthIV = Utils.castView(view, R.id.iv_auth, "field 'mUserAuthIV'", ImageView.class);
    authIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'mUserImgIV' and method 'onViewClick'");
    target.mUserImgIV = Utils.castView(view, R.id.iv_user, "field 'mUserImgIV'", ShapeableImageView.class);
    userImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mUserLearnDayTV = Utils.findRequiredViewAsType(source, R.id.user_learn_day_num, "field 'mUserLearnDayTV'", TextView.class);
    target.mUserLearnCourseTV = Utils.findRequiredViewAsType(source, R.id.user_learn_course_num, "field 'mUserLearnCourseTV'", TextView.class);
    target.tvUserAllCert = Utils.findRequiredViewAsType(source, R.id.tv_user_all_cert, "field 'tvUserAllCert'", TextView.class);
    target.tvUserGetCert = Utils.findRequiredViewAsType(source, R.id.tv_user_get_cert, "field 'tvUserGetCert'", TextView.class);
    target.tvUserAllCertNum = Utils.findRequiredViewAsType(source, R.id.tv_user_all_cert_num, "field 'tvUserAllCertNum'", TextView.class);
    target.tvUserGetCertNum = Utils.findRequiredViewAsType(source, R.id.tv_user_get_cert_num, "field 'tvUserGetCertNum'", TextView.class);
    target.grpOpenVip = Utils.findRequiredViewAsType(source, R.id.grp_open_vip, "field 'grpOpenVip'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClick'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    openVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvWorkerState = Utils.findRequiredViewAsType(source, R.id.tv_worker_state, "field 'tvWorkerState'", TextView.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_serv_state, "field 'llServState' and method 'onViewClick'");
    target.llServState = Utils.castView(view, R.id.ll_serv_state, "field 'llServState'", MaterialCardView.class);
    servStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A method-only binding: the view is never stored on the fragment, only kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.cv_center, "method 'onViewClick'");
    centerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cert, "method 'onViewClick'");
    certClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump_flutter, "method 'onViewClick'");
    jumpFlutterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goto_wx, "method 'onViewClick'");
    gotoWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClick'");
    bgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, before anything is touched, so no listener is removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view fields, so touching them after unbind yields null rather than a
    // detached view.
    target.mUserNameTV = null;
    target.mUserAuthTV = null;
    target.mUserAuthIV = null;
    target.mUserImgIV = null;
    target.mUserLearnDayTV = null;
    target.mUserLearnCourseTV = null;
    target.tvUserAllCert = null;
    target.tvUserGetCert = null;
    target.tvUserAllCertNum = null;
    target.tvUserGetCertNum = null;
    target.grpOpenVip = null;
    target.btnOpenVip = null;
    target.tvWorkerState = null;
    target.tvVipTip = null;
    target.llServState = null;

    // The listeners capture the constructor's target parameter, not the field, so nulling
    // this.target alone would still let clicks reach the fragment. Removing each listener cuts
    // that link.
    userNameClick.setOnClickListener(null);
    userNameClick = null;
    authIconClick.setOnClickListener(null);
    authIconClick = null;
    userImgClick.setOnClickListener(null);
    userImgClick = null;
    openVipClick.setOnClickListener(null);
    openVipClick = null;
    servStateClick.setOnClickListener(null);
    servStateClick = null;
    centerClick.setOnClickListener(null);
    centerClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    certClick.setOnClickListener(null);
    certClick = null;
    jumpFlutterClick.setOnClickListener(null);
    jumpFlutterClick = null;
    gotoWxClick.setOnClickListener(null);
    gotoWxClick = null;
    bgClick.setOnClickListener(null);
    bgClick = null;
  }
}
