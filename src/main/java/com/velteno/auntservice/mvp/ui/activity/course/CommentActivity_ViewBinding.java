/*
 * Binds CommentActivity's comment list and comment count views by id and fails with
 * IllegalStateException if either is missing. unbind nulls both fields so the activity stops
 * referencing them, and a second call throws.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteno.auntservice.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Searches the whole window, starting at its decor view.
     */
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        target.mCommentRV = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRV'", RecyclerView.class);
        target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'mNumberTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call fail the check above.
        this.target = null;

        target.mCommentRV = null;
        target.mNumberTV = null;
    }
}
