/*
 * Lists a teacher's courses by name; tapping a row opens the course detail screen for that
 * course's id.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.TeacherCourseBean;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;

import java.util.List;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {

    public TeacherCourseAdapter(List<TeacherCourseBean> data) {
        super(R.layout.item_teacher_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
        helper.setText(R.id.tv_course_name, item.getCourseName());
        // Set on each bind so a recycled row opens its current course, not the one it showed
        // before.
        helper.itemView.setOnClickListener(v -> {
            CourseDetailActivity.startActivity(getContext(), item.getCourseId());
        });

    }
}
