/*
 * Binds each course of a certificate's detail list to a course card. The certificate result passed
 * to the constructor is shared by every row and decides which buttons and hints are visible.
 * convert first sets visibility from that result, then attaches click handlers that open practice,
 * exam or course-detail screens for the row's item, then fills in the title, counts, prices and
 * cover. Starting an exam first goes through canStartExam, which may show a dialog instead.
 */
package com.velteno.auntservice.mvp.ui.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.MyInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.GlideUtils;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.PriceUtil;

import java.util.List;

public class CertDetailCourseAdapter extends BaseQuickAdapter<CertDetailBean.ListBean, BaseViewHolder> {

    /**
     * Certificate result code, fixed at construction; the same value drives every row's layout in
     * convert.
     */
    private int certResult;
    /**
     * Used to start activities, resolve colors, load images and build dialogs.
     */
    private Context mContext;
    /**
     * Passed on to the practice and exam screens.
     */
    private String certName;

    public CertDetailCourseAdapter(Context context, List<CertDetailBean.ListBean> data, int result,String certName) {
        super(R.layout.item_cert_detail_course_layout, data);
        mContext=context;
        this.certResult=result;
        this.certName=certName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertDetailBean.ListBean item) {
          // 1: to be learned, 2: not passed, 3: passed
          if (certResult==1){
              // setGone(id, true) hides a view, so for result 1 only the learn button stays
              // visible.
              helper.setGone(R.id.v_bg,true)
                      .setGone(R.id.tv_exam_hint,true)
                      .setGone(R.id.btn_exam_test,true)
                      .setGone(R.id.btn_learn,false)
                      .setGone(R.id.btn_exam_start,true);
          }else if (certResult==2){
              // For result 2 the learn button is hidden, and the background, exam hint, test
              // button and start button are shown.
              helper.setGone(R.id.v_bg,false)
                      .setGone(R.id.tv_exam_hint,false)
                      .setGone(R.id.btn_exam_test,false)
                      .setGone(R.id.btn_learn,true)
                      .setGone(R.id.btn_exam_start,false);
              // The start button shows the last grade only when the item already has an exam:
              // examGrade 55 with hasExam true gives "55分未过，我要考试", otherwise it reads "我要考试".
              helper.setText(R.id.tv_exam_hint,"考试时长"+ DateUtil.getTimeStringOnlyMinute(item.getExamDuration())+"分钟，共"+ item.getQuestionNum()+"题，"+
                      item.getPassGrade()+" 分以上通过考试")
                      .setText(R.id.btn_exam_start,item.isHasExam()?item.getExamGrade()+"分未过，我要考试":"我要考试");
          }else if (certResult==3){
              // For result 3 every button is hidden; only the background and a hint with the exam
              // time and grade remain.
              helper.setGone(R.id.v_bg,false)
                      .setGone(R.id.tv_exam_hint,false)
                      .setGone(R.id.btn_exam_test,true)
                      .setGone(R.id.btn_learn,true)
                      .setGone(R.id.btn_exam_start,true);
              helper.setText(R.id.tv_exam_hint,item.getExamTime()+"考试成绩"+item.getExamGrade()+"分，已通过");
          }
           // Listeners are set on every bind because holders are reused, so each lambda captures
           // this row's item. A result other than 1 to 3 changes no visibility, and the views keep
           // the layout's or an earlier bind's state.
           helper.getView(R.id.btn_exam_test).setOnClickListener(v -> {
               if (ClickUtil.isFastClick()) return;
               // An examination id of 0 leaves nothing to open, so the tap does nothing.
               if (item.getExaminationId()!=0){
                   PracticeActivity.startActivity(mContext,item.getExaminationId(),certName,item.getCourseId());
               }
           });
        helper.getView(R.id.btn_exam_start).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            // The exam screen opens only when both the prerequisite checks pass and the
            // examination id is non-zero.
            if (canStartExam(mContext)){
                if (item.getExaminationId()!=0){
                    ExaminationActivity.startActivity(mContext,item.getExaminationId(), 1,certName,item.getCourseId());
                }
            }
        });
        helper.getView(R.id.btn_learn).setOnClickListener(v -> {
            // A null or empty course id starts no navigation.
            if (!TextUtils.isEmpty(item.getCourseId())){
                CourseDetailActivity.startActivity(mContext,item.getCourseId());
            }
        });
        helper.getView(R.id.view_bg).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getCourseId())){
                CourseDetailActivity.startActivity(mContext,item.getCourseId());
            }
        });
        // The company label is hidden when the name is null or empty.
        helper.setGone(R.id.tv_companyName,TextUtils.isEmpty(item.getCompanyName()))
                .setText(R.id.tv_companyName,item.getCompanyName());
        helper.setText(R.id.tv_course_title,item.getCourseName())
                .setText(R.id.tv_course_time,"共"+item.getPlanNum()+"课时")
                .setText(R.id.tv_course_people,item.getLearnPeopleCount()+"人在学");

        // Price color, text and background are set on every bind, so a reused holder shows none of
        // a previous row's styling.
        helper.setTextColor(R.id.tv_course_price, ContextCompat.getColor(mContext,R.color.colorPrimary));
        helper.setText(R.id.tv_course_price, "￥" + PriceUtil.formatTotal(item.getPrice()));
        helper.getView(R.id.tv_course_price).setBackground(null);
        // An original price of 0 hides both original-price labels. Otherwise the top label shows
        // that price struck through. The left label stays hidden in both cases.
        if (item.getOriginalPrice() != 0){
            helper.setGone(R.id.tv_course_original_price_top,false);
            helper.setGone(R.id.tv_course_original_price_left,true);
            helper.setText(R.id.tv_course_original_price_top, "￥" + PriceUtil.formatTotal(item.getOriginalPrice()));
            ((TextView)(helper.getView(R.id.tv_course_original_price_top))).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            helper.setGone(R.id.tv_course_original_price_top,true);
            helper.setGone(R.id.tv_course_original_price_left,true);
        }
        GlideUtils.loadImageWithPlaceHolder(mContext,item.getCover(),helper.getView(R.id.iv_course_cover),R.drawable.ic_course_default);


    }
    /**
     * Returns true only when the identity flag is set and a certificate image is stored, checked
     * in that order. The first failing check shows a confirm dialog, whose confirm button opens
     * the screen that fixes it, and returns false at once, so each tap shows at most one dialog.
     */
    private boolean canStartExam(Context context) {

        if (!PreferenceUtils.getIdentify()) {
            new XPopup.Builder(context).asConfirm("提示", "请先进行实名认证",
                    () -> {
                        // Taps on the confirm button are debounced too, so a double tap does not
                        // open the screen twice.
                        if (ClickUtil.isFastClick())return;
                        context.startActivity(new Intent(context, AuthentificationActivity.class));
                    }).show();
            return false;
        }

        if (TextUtils.isEmpty(PreferenceUtils.getUserCerImg())) {
            new XPopup.Builder(context).asConfirm("提示", "请先上传证书照片"
                    , () -> {
                        if (ClickUtil.isFastClick())return;
                        context.startActivity(new Intent(context, MyInfoActivity.class));
                    }).show();
            return false;
        }
        return true;
    }
}
