/*
 * Lists teachers with a round avatar, name, intro and a nested list of that teacher's courses.
 * Tapping a teacher row opens the teacher detail screen with that teacher's data.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;
import com.velteno.auntservice.utils.GlideUtils;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    private Context mContext;

    public TeacherAdapter(List<TeacherBean> data, Context context) {
        super(R.layout.item_teacher_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        // Replaces the constructor's context with the adapter's own context on every bind, and
        // uses it for image loading, the nested layout manager and navigation.
        mContext = getContext();
        ImageView ivTeacherAvatar = helper.getView(R.id.iv_teacher_head);
        GlideUtils.loadCircleImageWithPlaceHolder(mContext, item.getImageUrl(), ivTeacherAvatar, R.drawable.ic_teacher_default);
        helper.setText(R.id.tv_teacher_name, item.getTeacherName())
                .setText(R.id.tv_teacher_info, item.getIntro());

        RecyclerView rvCourse = helper.getView(R.id.recycler_view_teacher_course);
        // A new layout manager and TeacherCourseAdapter are attached on every bind, so a recycled
        // row always shows the current teacher's courses.
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        TeacherCourseAdapter teacherCourseAdapter = new TeacherCourseAdapter(item.getCourseList());
        rvCourse.setAdapter(teacherCourseAdapter);

        // The listener is set again on each bind so it captures the current item rather than the
        // teacher a recycled view showed before. Taps handled by the nested course rows open the
        // course instead.
        helper.itemView.setOnClickListener(v -> HomeMoreActivity.startActivityTeacher(mContext, "讲师详情", item));

    }
}
