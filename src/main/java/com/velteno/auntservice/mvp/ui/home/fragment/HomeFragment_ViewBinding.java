/*
 * Connects HomeFragment to its inflated layout: the tab strip and pager fields are assigned by id,
 * and the search label's click is routed to onViewClicked. unbind reverses this, clearing the
 * fields and the click listener, and throws if called a second time.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.ui.home.view.SlidingTabLayout2;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvSearch;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.home_sliding_tab_layout, "field 'homeSlidingTabLayout'", SlidingTabLayout2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    // The search view is looked up only to attach the click handler; it is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    // The debouncing listener drops clicks that come too soon after a previous one, so a quick
    // double tap does not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSlidingTabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the view from calling back into the old fragment.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
