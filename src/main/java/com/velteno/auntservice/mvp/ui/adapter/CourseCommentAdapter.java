/*
 * Binds course comments into list rows: commenter name, time, text, star rating and a circular
 * avatar loaded through GlideUtils with the stored context. The load-more module lets the list
 * page in more comments.
 */
package com.velteno.auntservice.mvp.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.utils.GlideUtils;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public CourseCommentAdapter(Context context) {
        super(R.layout.item_comment);
        mContext = context;
    }


    /**
     * A custom layout must still contain every view id convert looks up, or binding fails.
     */
    public CourseCommentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentBean item) {
        // The chained setters all act on the same holder; the rating bar is cast directly, so
        // rb_comment must be an AppCompatRatingBar.
        helper.setText(R.id.tv_comment_name, item.userName)
                .setText(R.id.tv_comment_time, item.createTime)
                .setText(R.id.tv_comment_content, item.content);
        ((AppCompatRatingBar) helper.getView(R.id.rb_comment)).setRating(item.stars);
        GlideUtils.loadCircleImage(mContext, item.headImageUrl, helper.getView(R.id.iv_item_comment));
    }


}
