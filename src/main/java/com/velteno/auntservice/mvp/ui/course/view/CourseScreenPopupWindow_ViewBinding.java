/*
 * Connects CourseScreenPopupWindow's two RecyclerView fields and bottom_view to views found in its
 * inflated content. Clicks on bottom_view, btn_reset and btn_ensure go to onViewClicked through
 * debouncing listeners. unbind nulls those fields and removes the listeners, and may run only
 * once.
 */
package com.velteno.auntservice.mvp.ui.course.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class CourseScreenPopupWindow_ViewBinding implements Unbinder {
  private CourseScreenPopupWindow target;

  private View bottomViewClickView;

  private View resetClickView;

  private View ensureClickView;

  @UiThread
  public CourseScreenPopupWindow_ViewBinding(final CourseScreenPopupWindow target, View source) {
    this.target = target;

    View view;
    // These throw if the layout lacks the id or the view is not a RecyclerView, so the layout and
    // the fields must stay in step.
    target.recyclerViewCourseType = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_type, "field 'recyclerViewCourseType'", RecyclerView.class);
    target.recyclerViewPriceType = Utils.findRequiredViewAsType(source, R.id.recycler_view_price_type, "field 'recyclerViewPriceType'", RecyclerView.class);
    // bottom_view is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view' and method 'onViewClicked'");
    target.bottom_view = view;
    bottomViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and confirm buttons are looked up only to attach clicks; the window keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    ensureClickView = view;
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
    CourseScreenPopupWindow target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourseType = null;
    target.recyclerViewPriceType = null;
    target.bottom_view = null;

    // Each stored click view is kept only so its listener can be removed here.
    bottomViewClickView.setOnClickListener(null);
    bottomViewClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    ensureClickView.setOnClickListener(null);
    ensureClickView = null;
  }
}
