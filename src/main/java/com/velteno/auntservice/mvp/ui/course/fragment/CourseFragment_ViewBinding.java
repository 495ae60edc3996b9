/*
 * Connects CourseFragment's annotated fields and click handler to the views of its inflated
 * layout, and later clears them. The constructor looks up each required view by id and stores it
 * in the fragment's field. Clicks on tv_type and tv_search go to onViewClicked through a
 * debouncing listener, and unbind reverses all of this once.
 */
package com.velteno.auntservice.mvp.ui.course.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velteno.auntservice.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View tvTypeClickView;

  private View searchClickView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap opens the popup or search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.course_recycler_view, "field 'recyclerViewCourse'", RecyclerView.class);
    target.viewCondition = Utils.findRequiredView(source, R.id.view_condition_bg, "field 'viewCondition'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.recyclerViewCourse = null;
    target.viewCondition = null;
    target.swipeLayout = null;
    target.radioGroup = null;

    // The listeners are removed so the views no longer hold the fragment through the anonymous
    // callbacks.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
