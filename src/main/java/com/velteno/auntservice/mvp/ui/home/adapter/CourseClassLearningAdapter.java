package com.velteno.auntservice.mvp.ui.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

import java.util.List;

/**
 * Description:阿姨们都在学 / 您可能感兴趣 的两列课程网格。Same cards as CourseClassAdapter, but each card
 * fills the width of its grid column.
 */
public class CourseClassLearningAdapter extends CourseClassAdapter {

    public CourseClassLearningAdapter(List<CommonCourseBean> data) {
        super(data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        viewHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
