/*
 * Binds a flat list of CommonCourseBean items for the course listing pages, one row per course
 * showing title, optional company name, cover, price, learner or certificate count, certificate
 * badges and course length. Three constructors choose the row layout: an explicit id, the default
 * course layout, or a boolean that picks the combination-course layout. The courseType string, set
 * through setCourseType, changes only the count text. Tapping a row opens course detail for that
 * course's id.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.utils.GlideUtils;
import com.velteno.auntservice.utils.PriceUtil;

import java.util.List;

/**
 * Description:课程列表 （更多页面，热门排行，精品课程，限时特价，免费体验等）
 */
public class HomeMoreCourseAdapter extends BaseQuickAdapter<CommonCourseBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty string so the equals calls in convert have a non-null receiver until
     * setCourseType is called; passing null later would make them throw.
     */
    private String  courseType="";

    public HomeMoreCourseAdapter(int layoutResId, List<CommonCourseBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    public HomeMoreCourseAdapter(List<CommonCourseBean> data, Context context) {
        super(R.layout.item_more_course_layout, data);
        mContext = context;
    }

    /**
     * true selects the combination layout; false selects the same default course layout the
     * two-argument constructor uses.
     */
    public HomeMoreCourseAdapter(List<CommonCourseBean> data, Context context,boolean combinationCourse) {
        super(combinationCourse ? R.layout.item_more_combination_course_layout :  R.layout.item_more_course_layout, data);
        mContext = context;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonCourseBean item) {
        holder.setText(R.id.tv_course_title, item.getCourseName());
        // The company name view is gone when the name is null or empty; its text is set either
        // way.
        holder.setGone(R.id.tv_companyName, TextUtils.isEmpty(item.getCompanyName())).setText(R.id.tv_companyName, item.getCompanyName());
        GlideUtils.loadImageWithPlaceHolder(mContext,item.getCover(),holder.getView(R.id.iv_course),R.drawable.ic_course_default);
        // These are the same price rules as the sectioned course adapter. An isFree value of 1
        // shows the free badge, any other value shows the formatted price, and an original price
        // of 0 counts as absent. Every view is reset on each path because holders are recycled.
        if (item.getIsFree() ==1){  //免费课程
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.setText(R.id.tv_course_price, "免费");
            holder.getView(R.id.tv_course_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_hot_ranking_hottest_bg));
            holder.setGone(R.id.tv_course_original_price_top, true);
            holder.setGone(R.id.tv_course_original_price_left, true);
        }else {
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.color_FF6310));
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(item.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            if (item.getOriginalPrice() != 0){  //有原价
                holder.setGone(R.id.tv_course_original_price_top, false);
                holder.setGone(R.id.tv_course_original_price_left, true);
                holder.setText(R.id.tv_course_original_price_top, "￥" + PriceUtil.formatTotal(item.getOriginalPrice()));
                ((TextView) holder.getView(R.id.tv_course_original_price_top)).setPaintFlags(Paint. STRIKE_THRU_TEXT_FLAG );//中划线
            }else {
                holder.setGone(R.id.tv_course_original_price_top, true);
                holder.setGone(R.id.tv_course_original_price_left, true);
            }
        }
        //免费体验课程且人数为零展示“新课上架”
        if (item.getLearnPeopleCount() == 0 && this.courseType.equals("免费体验")){
            // Used only for the 免费体验 listing when a course has zero learners.
            holder.setText(R.id.tv_course_studied, "新课上架");
        }else if (this.courseType.equals("考证专区")){
            holder.setText(R.id.tv_course_studied, item.getCertPeopleNum() + "人获得证书");
        }
        else {
            holder.setText(R.id.tv_course_studied, item.getLearnPeopleCount() + "人学习");
        }
        // The listener is replaced on each bind, so a recycled row opens the course now bound to
        // it.
        holder.itemView.setOnClickListener(view -> CourseDetailActivity.startActivity(mContext,item.getCourseId()));

        // The certificate icon shows only for a non-combination course whose hasCertificate is 1.
        // The text label also shows when a positive certificate count exists.
        holder.setGone(R.id.iv_cert,item.getHasCertificate() != 1 || item.getType() == 2);
        holder.setVisible(R.id.tv_cert,item.getHasCertificate() == 1 || item.getCertificateNum()>0);
        // Here the combination tag uses setVisible rather than setGone, so it keeps its space on
        // non-combination rows.
        holder.setVisible(R.id.tv_combination_course,item.getType() == 2);
        holder.setText(R.id.tv_course_time,item.getType() == 2 ? mContext.getString(R.string.combination_course_time_new ,item.getCourseNum()) : mContext.getString(R.string.common_course_time ,item.getNum()));
        holder.setText(R.id.tv_cert,item.getType() == 2 ? mContext.getString(R.string.give_cert_num,item.getCertificateNum()) : mContext.getString(R.string.give_cert));
    }
}
