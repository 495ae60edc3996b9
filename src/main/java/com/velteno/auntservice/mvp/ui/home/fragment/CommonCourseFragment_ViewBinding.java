/*
 * Connects CommonCourseFragment's five annotated fields to views in an inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it; the lookup
 * throws if an id is missing. unbind nulls those fields again and allows only one call, since
 * target is cleared on the first.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velteno.auntservice.R;

public class CommonCourseFragment_ViewBinding implements Unbinder {
  private CommonCourseFragment target;

  /**
   * Each lookup is a required view, so a layout lacking any of these ids fails here rather than
   * later with a null field.
   */
  public CommonCourseFragment_ViewBinding(CommonCourseFragment target, View source) {
    this.target = target;

    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.rbExcellentCourse = Utils.findRequiredViewAsType(source, R.id.rb_excellent_course, "field 'rbExcellentCourse'", RadioButton.class);
    target.rbFreeCourse = Utils.findRequiredViewAsType(source, R.id.rb_free_course, "field 'rbFreeCourse'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonCourseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.commonRecyclerView = null;
    target.rbExcellentCourse = null;
    target.rbFreeCourse = null;
    target.radioGroup = null;
    target.swipeLayout = null;
  }
}
