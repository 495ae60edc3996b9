/*
 * Binds a sectioned course list in which header rows show one of two section titles and course
 * rows show title, cover, price, learner count, certificate badges and course length. Header rows
 * use the first layout passed to the super constructor and course rows the second, and convert
 * unwraps the CommonCourseBean held by each section item. The isFreeCourse flag, set through
 * setFreeCourse before binding, changes only the learner-count text. Tapping any course row opens
 * the course detail screen with that course's id.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.presenter.CommonCourseSectionBean;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.utils.GlideUtils;
import com.velteno.auntservice.utils.PriceUtil;

import java.util.List;

/**
 * Description:包含头布局
 */
public class CourseCommonAdapter extends BaseSectionQuickAdapter<CommonCourseSectionBean, BaseViewHolder> {

    private Context mContext;

    private boolean isFreeCourse;

    public CourseCommonAdapter(List<CommonCourseSectionBean> data, Context context) {
        super(R.layout.item_header_course_layout,R.layout.item_course_common_layout, data);
        mContext = context;
    }

    /**
     * Head type 1 shows 精品课程 and head type 2 shows 免费体验; any other type leaves tv_type with
     * whatever text the layout or a recycled view already held.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, CommonCourseSectionBean item) {
        //精品课程   免费体验
        if(item.isHeader() && item.getHeadType() == 1){
            helper.setText(R.id.tv_type, "精品课程");
        }else if(item.isHeader() && item.getHeadType() == 2){
            helper.setText(R.id.tv_type, "免费体验");
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonCourseSectionBean commonCourseSectionBean) {
        // convert expects every non-header section item to carry a course bean, since every later
        // line reads from it.
        CommonCourseBean item = commonCourseSectionBean.getCourseBean();
        holder.setText(R.id.tv_course_title, item.getCourseName());
        GlideUtils.loadImageWithPlaceHolder(mContext,item.getCover(),holder.getView(R.id.iv_course),R.drawable.ic_course_default);
        // An isFree value of 1 takes the free branch, and any other value, including 0, is treated
        // as paid. Each branch sets colour, background and visibility explicitly because holders
        // are recycled and would otherwise keep a previous row's styling.
        if (item.getIsFree() ==1){  //免费课程
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.setText(R.id.tv_course_price, "免费");
            holder.getView(R.id.tv_course_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_hot_ranking_hottest_bg));
            holder.setGone(R.id.tv_course_original_price_top, true);
            holder.setGone(R.id.tv_course_original_price_left, true);
        }else {
            holder.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext, R.color.color_FF6310));
            // The price goes through PriceUtil.formatTotal and is prefixed with the yuan sign.
            holder.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(item.getPrice()));
            holder.getView(R.id.tv_course_price).setBackground(null);
            // An original price of exactly 0 means there is none. Otherwise it shows struck
            // through in the top view. The left original-price view stays gone on every path.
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
        if (item.getLearnPeopleCount() == 0 && isFreeCourse){
            // Reached only for zero learners after setFreeCourse(true); with the flag false, a
            // count of 0 shows "0人学习" instead.
            holder.setText(R.id.tv_course_studied, "新课上架");
        }else {
            holder.setText(R.id.tv_course_studied, item.getLearnPeopleCount() + "人学习");
        }
        // The listener is replaced on every bind, so a recycled view opens the course currently
        // bound to it.
        holder.itemView.setOnClickListener(view -> CourseDetailActivity.startActivity(mContext,item.getCourseId()));

        // Type 2 marks a combination course: it hides the certificate icon, shows the combination
        // tag, and fills the time and certificate texts from the course count and certificate
        // count. Other types use getNum and the plain certificate string. The icon shows only when
        // hasCertificate is 1 and the type is not 2.
        holder.setGone(R.id.iv_cert,item.getHasCertificate() != 1 || item.getType() == 2);
        // tv_cert is shown when the course has a certificate or a positive certificate count;
        // setVisible keeps its space when hidden, unlike the views toggled with setGone.
        holder.setVisible(R.id.tv_cert, item.getHasCertificate() == 1 || item.getCertificateNum()>0);
        holder.setText(R.id.tv_course_time,item.getType() == 2 ? mContext.getString(R.string.combination_course_time_new ,item.getCourseNum()) : mContext.getString(R.string.common_course_time ,item.getNum()));
        holder.setText(R.id.tv_cert,item.getType() == 2 ? mContext.getString(R.string.give_cert_num,item.getCertificateNum()) : mContext.getString(R.string.give_cert));
        holder.setGone(R.id.tv_combination_course,item.getType()!=2);
        // bg_last_view shows only when the holder's adapter position equals the last index of
        // getData(), which holds header and course items together.
        holder.setGone(R.id.bg_last_view,holder.getAdapterPosition() != getData().size() -1);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their text until they
     * are rebound.
     */
    public void setFreeCourse(boolean freeCourse) {
        isFreeCourse = freeCourse;
    }
}
