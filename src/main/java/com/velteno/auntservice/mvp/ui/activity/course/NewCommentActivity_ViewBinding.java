/*
 * Connects NewCommentActivity to its layout. The constructor finds the comment input, the counter
 * label and the rating bar by id, assigns them to the activity's fields, and routes clicks on the
 * submit button to onViewClick. unbind undoes this once by clearing those fields and the button
 * listener, and a second call throws.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class NewCommentActivity_ViewBinding implements Unbinder {
  private NewCommentActivity target;

  private View btnNewComment;

  public NewCommentActivity_ViewBinding(NewCommentActivity target) {
    // When no view is given, lookups run against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewCommentActivity_ViewBinding(final NewCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mContentET = Utils.findRequiredViewAsType(source, R.id.et_new_comment, "field 'mContentET'", EditText.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_et, "field 'mContentTV'", TextView.class);
    target.mStartsRB = Utils.findRequiredViewAsType(source, R.id.rb_new_comment, "field 'mStartsRB'", RatingBar.class);
    // The button is kept in a field so that unbind can remove its listener afterwards.
    view = Utils.findRequiredView(source, R.id.btn_new_comment, "method 'onViewClick'");
    btnNewComment = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which limits double submission of the
    // same comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewCommentActivity target = this.target;
    // The target is cleared first, so this check makes any second unbind fail instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentET = null;
    target.mContentTV = null;
    target.mStartsRB = null;

    btnNewComment.setOnClickListener(null);
    btnNewComment = null;
  }
}
