/*
 * Binds a multiple-choice question to its title, an option list built on MultipleOptionAdapter and
 * a confirm button that grades the answer. Picks and results live in the shared QuestionBean and
 * option beans, not in the adapter, so the fresh adapter built on each bind redraws the same
 * state. Option taps toggle picks until confirm sets hasCheck on every option. Confirm then grades
 * all-or-nothing, stores 1 or 2 in the question's isRight, posts an event and, in practice mode,
 * shows the answer hint.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;
import com.velteno.auntservice.utils.ToastUtils;

public class MultipleQuestionProvider extends BaseItemProvider<QuestionBean> {
    private Context mContext;
    private int mCurrentState;

    public MultipleQuestionProvider(Context context, int currentState) {
        this.mContext = context;
        this.mCurrentState = currentState;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_multiple;
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionBean questionBean) {
        RecyclerView recyclerView = holder.findView(R.id.rv_question);
        holder.setText(R.id.tv_question_title, questionBean.getQuestionContent());
        // In practice mode a question that is already graded shows its hint at once, and the
        // confirm button is visible; exam mode hides the button, so grading here only happens in
        // practice.
        if (mCurrentState == CommonConstants.STATE_PRACTICE) {
            shouldShowHint(holder, questionBean);
            holder.setGone(R.id.btn_confirm, false);
        }
        if (mCurrentState == CommonConstants.STATE_EXAM) {
            holder.setGone(R.id.btn_confirm, true);
        }
        // Without an option list the title and hint stay bound, but no click handlers are set,
        // including the confirm one.
        if (recyclerView == null) {
            return;
        }
        MultipleOptionAdapter adapter = new MultipleOptionAdapter(mCurrentState, questionBean.getOptionList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            QuestionOptionBean entity = (QuestionOptionBean) baseQuickAdapter.getItemOrNull(position);
            // Once confirmed, taps are ignored, so the graded picks cannot change.
            if (!entity.isHasCheck()) {
                entity.setCheck(!entity.isCheck());
                baseQuickAdapter.notifyDataSetChanged();
            }

        });
        holder.findView(R.id.btn_confirm).setOnClickListener(v -> {
            boolean hasCheck = false;
            for (QuestionOptionBean e : questionBean.getOptionList()) {
                if (e.isCheck()) {
                    hasCheck = true;
                }
            }
            // A confirm with no pick only shows a toast and leaves the question ungraded.
            if (!hasCheck) {
                ToastUtils.showToast(mContext, "请先选择选项");
                return;
            }
            // Grading runs before the options are locked, and the redraw after locking is what
            // switches the rows to right and wrong styling.
            checkIsRight(questionBean);
            for (QuestionOptionBean e : questionBean.getOptionList()) {
                e.setHasCheck(true);
            }
            adapter.notifyDataSetChanged();
            if (mCurrentState == CommonConstants.STATE_PRACTICE) {
                shouldShowHint(holder, questionBean);
            }
        });
    }

    /**
     * An answer counts as right only when the picks match exactly the options marked isRight 1.
     * With A and C right, picking A and C gives 1, picking A alone gives 2, and picking A, B and C
     * gives 2. The event carries the isRight read before the update, which is 0 on a first
     * submission.
     */
    private void checkIsRight(QuestionBean item) {
        int isRight = item.getIsRight();
        boolean isRightFlag = true;
        int numCheck = 0;
        for (QuestionOptionBean e : item.getOptionList()) {
            if (e.isCheck() && e.getIsRight() == 0) {
                isRightFlag = false;
            }
            if (e.getIsRight() == 1 && !e.isCheck()) {
                isRightFlag = false;
            }
            if (e.isCheck()) {
                numCheck++;
            }
        }
        if (numCheck == 0) {
            ToastUtils.showToast(mContext, "请选择选项");
        } else {
            if (isRightFlag) {
                item.setIsRight(1);
            } else {
                item.setIsRight(2);
            }
            LiveEventBus.get("SUBMIT_PRACTICE_ANSWER").post(isRight);
        }
    }

    /**
     * The hint stays hidden while isRight is 0. Correct letters are joined by commas, so sorts 0
     * and 2 give "正确答案：A,C". The explanation line is emptied when there is no parse text.
     */
    private void shouldShowHint(BaseViewHolder holder, QuestionBean item) {
        // 未作答时不显示答案提示
        if (item.getIsRight() == 0) {
            holder.setGone(R.id.ll_answer_hint, true);
        } else {
            holder.setGone(R.id.ll_answer_hint, false);
            StringBuilder answer = new StringBuilder();
            for (QuestionOptionBean e : item.getOptionList()) {
                if (e.getIsRight() == 1) {
                    answer.append((char)('A' + e.getOptionSort())).append(',');
                }
            }
            if (answer.length() > 0) {
                answer.deleteCharAt(answer.length() - 1);
            }
            holder.setText(R.id.tv_question_answer, "正确答案：" + answer.toString());
            if (!TextUtils.isEmpty(item.getAnswerParse())) {
                holder.setText(R.id.tv_question_hint, "答案解析：" + item.getAnswerParse());
            } else {
                holder.setText(R.id.tv_question_hint, "");
            }
        }
    }
}
