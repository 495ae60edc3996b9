/*
 * Binds HomeMoreActivity's views: the constructor finds the list, the refresh layout and the two
 * labels under a root view, stores them in the activity's fields, and sends clicks on both labels
 * to onViewClicked. unbind undoes all of this.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velteno.auntservice.R;

public class HomeMoreActivity_ViewBinding implements Unbinder {
  private HomeMoreActivity target;

  private View tvSearchView;

  private View tvTypeView;

  @UiThread
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreActivity_ViewBinding(final HomeMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when an id is missing or has the wrong type; the description
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSearch = null;
    target.tvType = null;
    target.swipeLayout = null;

    // Removes the click listeners so the label views no longer hold a reference to the activity
    // through them.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
