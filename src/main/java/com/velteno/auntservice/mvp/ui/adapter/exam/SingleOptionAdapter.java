/*
 * Draws the option rows of a single-choice or judgment question from beans that
 * SingleQuestionProvider updates on each tap. Styling depends on the mode: exam mode only marks
 * the picked row as selected. Practice mode colors the picked row right or wrong and, after the
 * answer, also marks the right option that was not picked.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;

import java.util.List;

public class SingleOptionAdapter extends BaseQuickAdapter<QuestionOptionBean, BaseViewHolder> {

    private int mCurrentState;

    public SingleOptionAdapter(int currentState, List<QuestionOptionBean> data) {
        super(R.layout.iteam_single_option, data);
        this.mCurrentState = currentState;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionOptionBean item) {
        if (!item.isCheck()) {
            holder.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_unselected);
            holder.setImageResource(R.id.iv_option, R.drawable.vector_button_unchecked);
            holder.setTextColorRes(R.id.tv_content, R.color.color_2A3250);
            // Only practice taps set hasCheck, so this reveal of the correct answer never happens
            // in exam mode; with B right and A picked, A shows wrong and B shows right.
            if (item.isHasCheck() && item.getIsRight() == 1) {
                holder.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_right);
                holder.setImageResource(R.id.iv_option, R.mipmap.ic_right);
                holder.setTextColorRes(R.id.tv_content, R.color.exam_right_option);
            }
        } else {
            // Exam mode gives the picked row a neutral selected look with no right or wrong mark.
            if (mCurrentState == CommonConstants.STATE_EXAM) {
                holder.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_selected);
                holder.setImageResource(R.id.iv_option, R.drawable.vector_button_checked);
                holder.setTextColorRes(R.id.tv_content, R.color.exam_selected_option);
            } else if (mCurrentState == CommonConstants.STATE_PRACTICE) {
                if (item.getIsRight() == 1) {
                    holder.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_right);
                    holder.setImageResource(R.id.iv_option, R.mipmap.ic_right);
                    holder.setTextColorRes(R.id.tv_content, R.color.exam_right_option);
                } else {
                    holder.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_wrong);
                    holder.setImageResource(R.id.iv_option, R.mipmap.ic_wrong);
                    holder.setTextColorRes(R.id.tv_content, R.color.exam_wrong_option);
                }
            }
        }
        holder.setText(R.id.tv_content, getOptionContent(item));
    }

    private String getOptionContent(QuestionOptionBean item) {
        // Sort 0 gives A, so sort 1 with content X reads B、X.
        return String.format("%c、%s", (char)('A'+item.getOptionSort()), item.getOptionContent());
    }
}
