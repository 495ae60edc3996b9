/*
 * Connects SearchActivity's view fields to the views found by id under a root view, and sends
 * clicks on the type label, cancel label, clear-history icon and search-delete icon to the single
 * target.onViewClicked method. The constructors must run on the UI thread after the layout exists,
 * since every lookup throws when its id is missing. unbind() reverses the work: it nulls the
 * target's fields and detaches the four click listeners, and it may run only once.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velteno.auntservice.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private SearchActivity target;

  /**
   * Holds the tv_type view so unbind() can remove its listener after the target's own field has
   * been nulled; the three fields below do the same for their views.
   */
  private View view7f08039f;

  private View view7f080303;

  private View view7f080140;

  private View view7f080157;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window
    // and only work once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text is what appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f08039f = view;
    // All four clickable views share target.onViewClicked, so that method has to tell them apart
    // by view id; the debouncing listener drops a repeat click that arrives while the previous one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws if the view is not an
    // EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWorkType = Utils.findRequiredViewAsType(source, R.id.recycler_view_work_type, "field 'recyclerViewWorkType'", RecyclerView.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.tvHistoryTxt = Utils.findRequiredViewAsType(source, R.id.tv_history_txt, "field 'tvHistoryTxt'", TextView.class);
    target.tvHotTxt = Utils.findRequiredViewAsType(source, R.id.tv_hot_txt, "field 'tvHotTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    view7f080157 = view;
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
    SearchActivity target = this.target;
    // A second unbind() fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.tvType = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.recyclerViewWorkType = null;
    target.recyclerViewData = null;
    target.swipeLayout = null;
    target.recyclerViewHistory = null;
    target.tvHistoryTxt = null;
    target.tvHotTxt = null;
    target.ivClearHistory = null;
    target.ivSearchDel = null;

    // Removing each listener drops the anonymous listener, and with it its reference to the
    // activity, from a view that may outlive the binding.
    view7f08039f.setOnClickListener(null);
    view7f08039f = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
