package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.utils.GlideUtils;
import com.velteno.auntservice.utils.PriceUtil;

import java.util.List;

/**
 * Description:首页横向课程卡片（精选好课、限时特价、组合课、考证专区、免费体验、专业提升）。
 * Tapping a card opens that course's detail page.
 */
public class CourseClassAdapter extends BaseQuickAdapter<CommonCourseBean, BaseViewHolder> {

    public CourseClassAdapter(List<CommonCourseBean> data) {
        super(R.layout.item_home_course_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonCourseBean item) {
        bindCourse(holder.itemView, item);
    }

    /**
     * Fills one item_home_course_card view: cover, title, price ("免费" or ￥ from fen) and learner
     * count. The click listener is set on every bind, so a recycled card opens the course it shows.
     */
    static void bindCourse(View card, CommonCourseBean item) {
        Context context = card.getContext();
        GlideUtils.loadImageWithPlaceHolder(context, item.getCover(), (ImageView) card.findViewById(R.id.iv_course), R.drawable.ic_course_default);
        ((TextView) card.findViewById(R.id.tv_course_title)).setText(item.getCourseName());
        ((TextView) card.findViewById(R.id.tv_course_price)).setText(item.getIsFree() == 1 ? "免费" : "￥" + PriceUtil.formatTotal(item.getPrice()));
        ((TextView) card.findViewById(R.id.tv_course_studied)).setText(item.getLearnPeopleCount() + "人学习");
        card.setOnClickListener(view -> CourseDetailActivity.startActivity(context, item.getCourseId()));
    }
}
