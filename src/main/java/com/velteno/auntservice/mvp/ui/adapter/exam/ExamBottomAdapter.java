/*
 * Draws one numbered cell per question in a bottom question grid, coloring each cell by whether
 * its question id is in a resolved set supplied from outside. The mode given at construction picks
 * the rule: exam mode shows only answered or not answered, while practice mode shows right, wrong
 * or not answered from the question's isRight. The set is only read here; setResolvedSet swaps it
 * in and does not redraw by itself.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import java.util.HashSet;
import java.util.Set;

public class ExamBottomAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    // 1 = 考试模式, 2 = 练习模式
    private int mCurrentState = CommonConstants.STATE_EXAM;
    /**
     * Starts empty, so every cell shows the unanswered background until a set is supplied.
     */
    private Set<Long> mResolvedSet = new HashSet<>(0);

    public ExamBottomAdapter(int currentState) {
        super(R.layout.item_exam_bottom);
        this.mCurrentState = currentState;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.tv_p_num, String.valueOf(item.getSort()));
        switch (mCurrentState) {
            case CommonConstants.STATE_EXAM:
                setStateExam(helper, item);
                break;
            case CommonConstants.STATE_PRACTICE:
                setStatePractice(helper, item);
                break;
            default:
                break;
        }
    }

    private void setStateExam(BaseViewHolder helper, QuestionBean item) {
        if (mResolvedSet.contains(item.getExamQuestionId())) {
            // 考试模式下已作答的题目显示已作答背景
            helper.setBackgroundResource(R.id.tv_p_num, R.drawable.bg_exam_resolved);
        } else {
            helper.setBackgroundResource(R.id.tv_p_num, R.drawable.bg_exam_unresolved);
        }
    }

    private void setStatePractice(BaseViewHolder helper, QuestionBean item) {
        // Practice mode looks up the practice question id instead of the exam one; an answered
        // question whose isRight is neither 1 nor 2 gets no background call here.
        if (mResolvedSet.contains(item.getPracticeQuestionId())) {
            if (item.getIsRight() == 1) {
                // 做对
                helper.setBackgroundResource(R.id.tv_p_num, R.drawable.bg_practice_right);
            }
            if (item.getIsRight() == 2) {
                // 做错
                helper.setBackgroundResource(R.id.tv_p_num, R.drawable.bg_practice_wrong);
            }
        } else { // 设置为没有作答的背景
            helper.setBackgroundResource(R.id.tv_p_num, R.drawable.bg_exam_unresolved);
        }
    }

    public void setResolvedSet(Set<Long> resolvedSet) {
        mResolvedSet = resolvedSet;
    }
}
