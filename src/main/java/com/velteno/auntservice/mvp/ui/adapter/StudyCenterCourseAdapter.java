/*
 * Binds study-center course rows: title, company, duration or sub-course count, learner count,
 * price, progress, cover and certificate badges. A type of 2 marks a combination course and
 * changes the duration text, the certificate icon, the certificate text and the combination label.
 * Since rows are recycled, each branch sets visibility and content again rather than relying on
 * the previous binding.
 */
package com.velteno.auntservice.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;
import com.velteno.auntservice.utils.PriceUtil;

import java.util.Locale;

public class StudyCenterCourseAdapter extends BaseQuickAdapter<StudyCenterCourseBean, BaseViewHolder> implements LoadMoreModule {

    public StudyCenterCourseAdapter() {
        super(R.layout.item_study_center_course);
    }

    /**
     * setGone removes a view from the layout, while setVisible keeps its space and only hides it.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudyCenterCourseBean item) {

        //课程名称
        helper.setText(R.id.tv_course_title, item.courseName);
        //公司名称
        helper.setGone(R.id.tv_companyName, TextUtils.isEmpty(item.companyName)).setText(R.id.tv_companyName, item.companyName);
        //课程时长或组合课程子课程数量
        helper.setText(R.id.tv_course_time, item.type == 2 ? getContext().getString(R.string.combination_course_time_new, item.courseNum) : getContext().getString(R.string.common_course_time, item.num));
        //参与学习人数
        helper.setVisible(R.id.tv_course_studied, item.learnPeopleCount > 0).setText(R.id.tv_course_studied, item.learnPeopleCount + "人学习");
        // Assigned only in the paid branch, where the original-price view needs a paint flag.
        TextView textView;
        //判断是否免费
        if (item.isFree == 1) {
            helper.setText(R.id.tv_course_price, R.string.course_free);
            helper.setTextColorRes(R.id.tv_course_price, R.color.color_FF6310);
            helper.setGone(R.id.tv_course_original_price, true);
        } else {

            // PriceUtil.formatTotal formats the price, and the result is prefixed with the yuan
            // sign.
            helper.setText(R.id.tv_course_price, String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(item.price)));//课程显示价格
            helper.setTextColorRes(R.id.tv_course_price, R.color.color_FF6310);
            // The original price is hidden when it is 0 or when PriceUtil.isOverLimitOfPrice
            // judges it against the selling price; otherwise it is shown struck through.
            helper.setGone(R.id.tv_course_original_price, item.originalPrice == 0 || PriceUtil.isOverLimitOfPrice(item.price, item.originalPrice));
            helper.setText(R.id.tv_course_original_price, "￥" + PriceUtil.formatTotal(item.originalPrice));
            textView = helper.getView(R.id.tv_course_original_price);
            // Adds the flag to the default ones, so the original price is drawn struck through.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//原价加中划线
        }
        //学习进度
        helper.setVisible(R.id.tv_course_watch_process, item.watchProcess > 0);
        // The doubled percent sign prints a literal percent, so a progress of 45 shows "已学45%";
        // the text is set even when hidden at 0.
        helper.setText(R.id.tv_course_watch_process, String.format(Locale.CHINA, "已学%d%%", item.watchProcess));
        //课程封面
        if (!TextUtils.isEmpty(item.cover)) {
            // The cover is loaded only when the URL is non-empty. It is center-cropped over the
            // default course placeholder, which a course without a cover shows.
            ImageView imageView = helper.findView(R.id.iv_course);
            // Uses the app-wide image loader from the app component instead of calling Glide
            // directly.
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader();
            imageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(item.cover).placeholder(R.drawable.ic_course_default).isCenterCrop(true).imageView(imageView).build());
        } else {
            // Setting the default image here also clears a cover a recycled row may still show.
            helper.setImageResource(R.id.iv_course, R.drawable.ic_course_default);
        }
        //是否有证书
        helper.setGone(R.id.iv_cert, item.hasCertificate != 1 || item.type == 2);
        // The badge icon appears only for a non-combination course that has a certificate.
        helper.setVisible(R.id.tv_cert, item.hasCertificate == 1 || item.certificateNum > 0);
        // The combination label is shown only when type is 2.
        helper.setGone(R.id.tv_combination_course, item.type != 2);
        // A combination course shows how many certificates it gives; other courses show a fixed
        // certificate text.
        helper.setText(R.id.tv_cert, item.type == 2 ? getContext().getString(R.string.give_cert_num, item.certificateNum) : getContext().getString(R.string.give_cert));
    }
}
