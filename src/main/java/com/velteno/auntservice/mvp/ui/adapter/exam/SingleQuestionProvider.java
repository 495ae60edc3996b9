/*
 * Binds a single-choice question, and through its subclass a judgment question, to a title, an
 * option list on SingleOptionAdapter and an answer hint. A tap on an option is the answer itself:
 * it makes that option the only pick. In exam mode the tap then posts SUBMIT_EXAM_ANSWER; in
 * practice mode it grades the question into isRight, shows the hint and posts
 * SUBMIT_PRACTICE_ANSWER. State lives in the question and option beans, so the adapter built anew
 * on each bind redraws it.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionOptionBean;

import java.util.List;

public class SingleQuestionProvider extends BaseItemProvider<QuestionBean> {

    private Context mContext;
    private int mCurrentState;

    public SingleQuestionProvider(Context context, int currentState) {
        this.mContext = context;
        this.mCurrentState = currentState;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_single;
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionBean questionEntity) {
        RecyclerView recyclerView = holder.findView(R.id.rv_question);
        holder.setText(R.id.tv_question_title, questionEntity.getQuestionContent());
        // A practice question that is already graded shows its hint at bind time; exam mode never
        // shows the hint.
        if (mCurrentState == CommonConstants.STATE_PRACTICE) {
            shouldShowHint(holder, questionEntity);
        }
        if (recyclerView == null) {
            return;
        }
        SingleOptionAdapter adapter =  new SingleOptionAdapter(mCurrentState, questionEntity.getOptionList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mCurrentState == CommonConstants.STATE_PRACTICE) {
                    // A practice question can be answered only once, while in exam mode further
                    // taps keep changing the pick.
                    if (questionEntity.getIsRight() != 0) {
                        return;
                    }
                }
                List<QuestionOptionBean> optionBeans = (List<QuestionOptionBean>) adapter.getData();
                for (int i = 0; i < optionBeans.size(); i++) {
                    QuestionOptionBean e = optionBeans.get(i);
                    // Only the tapped row stays checked, so a second exam tap moves the pick
                    // rather than adding another one.
                    e.setCheck(i == position);
                    if (mCurrentState == CommonConstants.STATE_PRACTICE) {
                        // Locking every option makes SingleOptionAdapter also reveal the right
                        // option that was not picked.
                        e.setHasCheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
                if (mCurrentState == CommonConstants.STATE_EXAM) {
                    // Exam taps post 1 each time, even when a tap only changes the pick.
                    LiveEventBus.get("SUBMIT_EXAM_ANSWER").post(1);
                } else if (mCurrentState == CommonConstants.STATE_PRACTICE) {
                    int isRight = checkIsRight(optionBeans.get(position), questionEntity); // 作答前的结果
                    shouldShowHint(holder, questionEntity);
                    // Because answered practice questions return at the top, the value posted here
                    // is always 0.
                    LiveEventBus.get("SUBMIT_PRACTICE_ANSWER").post(isRight);
                }
            }
        });
    }

    /**
     * Grades by the tapped option alone: if that option has isRight 1 the question becomes 1, and
     * anything else makes it 2.
     */
    private int checkIsRight(QuestionOptionBean checkedBean, QuestionBean item) { // 点击选项直接提交答案
        int isRight = item.getIsRight();
        if (checkedBean.getIsRight() == 1) {
            item.setIsRight(1);
        } else {
            item.setIsRight(2);
        }
        return isRight;
    }

    /**
     * Builds the same hint as the multiple-choice provider. A single-choice question whose right
     * option has sort 1 shows 正确答案：B, and an empty parse empties the explanation line.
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
            holder.setText(R.id.tv_question_answer, "正确答案："+answer.toString());
            if (!TextUtils.isEmpty(item.getAnswerParse())) {
                holder.setText(R.id.tv_question_hint, "答案解析："+item.getAnswerParse());
            } else {
                holder.setText(R.id.tv_question_hint, "");
            }
        }
    }
}
