/*
 * Shows a list of questions and hands each to one of three item providers by matching the
 * question's type number to each provider's view type: 1 for single choice, 2 for multiple choice
 * and 3 for judgment.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import java.util.List;

public class ExamQuestionAdapter extends BaseProviderMultiAdapter<QuestionBean> {
    private Context mContext;
    private int state;

    public ExamQuestionAdapter(Context context, int state) {
        mContext = context;
        this.state = state;
        // Every provider gets the same context and mode, so all question kinds follow one exam or
        // practice flow.
        addItemProvider(new SingleQuestionProvider(context, state));
        addItemProvider(new MultipleQuestionProvider(context, state));
        addItemProvider(new JudgmentQuestionProvider(context, state));
    }

    @Override
    protected int getItemType(List<? extends QuestionBean> data, int position) {
        return data.get(position).getQuestionType();
    }
}
