/*
 * Renders judgment questions with the whole single-choice flow inherited from
 * SingleQuestionProvider. It changes only the view type, to 3, and the layout, which must hold the
 * same view ids.
 */
package com.velteno.auntservice.mvp.ui.adapter.exam;

import android.content.Context;

import com.velteno.auntservice.R;

public class JudgmentQuestionProvider extends SingleQuestionProvider {

    private Context mContext;
    private int mCurrentState;

    public JudgmentQuestionProvider(Context context, int currentState) {
        super(context, currentState);
        this.mContext = context;
        this.mCurrentState = currentState;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_judgment;
    }
}
