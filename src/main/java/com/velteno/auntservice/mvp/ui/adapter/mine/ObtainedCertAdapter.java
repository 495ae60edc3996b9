/*
 * Binds each certificate row of the learning-outcome list, switching between an exam-result layout
 * and a learning-progress layout depending on whether the item has an exam.
 */
package com.velteno.auntservice.mvp.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;
import com.velteno.auntservice.mvp.ui.widget.CircleBarView;

import java.util.List;

public class ObtainedCertAdapter extends BaseQuickAdapter<CertBean, BaseViewHolder> {
    public ObtainedCertAdapter(List<CertBean> data) {
        super(R.layout.item_learning_outcome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertBean item) {

        helper.setText(R.id.tv_cert_title,item.getCertificateName())
                .setText(R.id.tv_course_name,"课程: "+item.getCourseName());

        // With an exam, the progress circle is hidden and the grade, exam time and pass state are
        // shown. The state reads passed when passGrade <= examGrade: a pass mark of 60 with a
        // grade of 60 gives 已通过, and a grade of 59 gives 未通过.
        if (item.isHasExam()){
            helper.setGone(R.id.cv_cert_process,true)
                    .setGone(R.id.tv_cert_process,false)
                    .setGone(R.id.tv_cert_exam_time,false)
                    .setGone(R.id.tv_cert_score,false)
                    .setGone(R.id.tv_cert_score_num,false)
                    .setText(R.id.tv_cert_score_num,item.getExamGrade()+"")
                    .setText(R.id.tv_cert_process,"已学: "+item.getLearnProcess()+"%")
                    .setText(R.id.tv_outcome_state,item.getPassGrade()<=item.getExamGrade()?"已通过":"未通过")
                    .setText(R.id.tv_cert_exam_time,"考试时间: "+item.getExamTime());
        }else {
            // Without an exam, the score views are hidden and the state reads 待考试. The circle is
            // drawn from learnProcess only in this branch, since it is hidden in the other.
            helper.setGone(R.id.cv_cert_process,false)
                    .setGone(R.id.tv_cert_process,false)
                    .setGone(R.id.tv_cert_exam_time,true)
                    .setGone(R.id.tv_cert_score,true)
                    .setGone(R.id.tv_cert_score_num,true)
                    .setText(R.id.tv_outcome_state,"待考试")
                    .setText(R.id.tv_cert_process,"已学: "+item.getLearnProcess()+"%");
            ((CircleBarView) helper.getView(R.id.cv_cert_process)).setProgressNum(item.getLearnProcess(),1000);
        }
    }
}
