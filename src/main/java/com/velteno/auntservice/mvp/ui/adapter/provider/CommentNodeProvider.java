/*
 * Renders a comment node as a row with the commenter's name, creation time, text and star rating.
 */
package com.velteno.auntservice.mvp.ui.adapter.provider;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.course.CommentNode;

/**
 * @desc   评论节点Provider
 */
public class CommentNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 4 routes comment nodes to this provider, apart from catalogue (1) and chapter
        // (2) rows.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast throws ClassCastException if a node of another class is routed here.
        CommentNode node = (CommentNode)item;
        helper.setText(R.id.tv_comment_name,node.getUserName());
        helper.setText(R.id.tv_comment_time,node.getCreateTime());
        helper.setText(R.id.tv_comment_content,node.getContent());
        AppCompatRatingBar ratingBar = helper.getView(R.id.rb_comment);
        // The stars value becomes the rating bar's rating directly, with no scaling.
        ratingBar.setRating(node.getStars());
    }
}
