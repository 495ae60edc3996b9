/*
 * Draws the option rows of a multiple-choice question from option beans that
 * MultipleQuestionProvider toggles and locks. Each row first gets a selected or unselected look
 * from isCheck. In practice mode, once hasCheck marks the question as submitted, right and wrong
 * styling is laid over that look.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;

import java.util.List;

public class MultipleOptionAdapter extends BaseQuickAdapter<QuestionOptionBean, BaseViewHolder> {

    private int mCurrentState;

    public MultipleOptionAdapter(int currentState, List<QuestionOptionBean> data) {
        super(R.layout.iteam_single_option, data);
        this.mCurrentState = currentState;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionBean item) {
        if (!item.isCheck()) {
            helper.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_unselected);
            helper.setImageResource(R.id.iv_option, R.drawable.vector_button_unchecked);
            helper.setTextColorRes(R.id.tv_content, R.color.color_2A3250);
        } else {
            helper.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_selected);
            helper.setImageResource(R.id.iv_option, R.drawable.vector_button_checked);
            helper.setTextColorRes(R.id.tv_content, R.color.exam_selected_option);
        }
        if (mCurrentState == CommonConstants.STATE_PRACTICE) {
            // Before submission, practice rows look the same as exam rows, so the answer key stays
            // hidden while the user picks.
            if (item.isHasCheck()) {
                if (item.getIsRight() == 1) {
                    helper.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_right);
                    // Every right option gets the right background, but only picked ones get the
                    // tick icon, so a missed right option shows as right with an empty button.
                    helper.setImageResource(R.id.iv_option, item.isCheck() ? R.mipmap.ic_right : R.drawable.vector_button_unchecked);
                    helper.setTextColorRes(R.id.tv_content, R.color.exam_right_option);
                } else {
                    // A wrong option that was not picked keeps the plain unselected look.
                    if (item.isCheck()) {
                        helper.setBackgroundResource(R.id.ll_option, R.drawable.bg_option_wrong);
                        helper.setImageResource(R.id.iv_option, R.mipmap.ic_wrong);
                        helper.setTextColorRes(R.id.tv_content, R.color.exam_wrong_option);
                    }
                }
            }
        }
        helper.setText(R.id.tv_content, getOptionContent(item));
    }

    private String getOptionContent(QuestionOptionBean item) {
        // optionSort 0 maps to A, so sort 2 with content X gives C、X.
        return String.format("%c、%s", (char)('A'+item.getOptionSort()), item.getOptionContent());
    }
}
