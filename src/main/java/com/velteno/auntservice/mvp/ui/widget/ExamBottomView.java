/*
 * Builds the answer card when the popup content is set up. It writes the summary line from the
 * counts handed in earlier, then fills a six-column grid through ExamBottomAdapter with the
 * question list and the answered set. Choosing a cell posts that cell's position on the
 * LiveEventBus key for the current mode and closes the popup.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.constant.CommonConstants;
import com.velteno.auntservice.constant.LiveEventBusKey;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;
import com.velteno.auntservice.mvp.ui.adapter.exam.ExamBottomAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 底部弹出的答题卡：题号网格（颜色表示作答情况）和答题统计。点击题号后把该题在列表中的位置发给
 * 答题界面（考试 "CHANGE_EXAM_POSITION"，练习 "CHANGE_PRACTICE_POSITION"）并关闭。
 */
public class ExamBottomView extends BottomPopupView {
    // 1 = 考试模式, 2 = 练习模式
    private int mCurrentState;
    /**
     * Both start empty, so if setData is never called the popup still builds, with an empty grid
     * and 已答0/0.
     */
    private List<QuestionBean> mQuestionData = new ArrayList<>(0);
    private Set<Long> mResolvedSet = new HashSet<>(0);
    /**
     * Shown only in practice mode.
     */
    private int mRightNum, mWrongNum;

    public ExamBottomView(Context context, int currentState) {
        super(context);
        mCurrentState = currentState;
    }

    /**
     * Must be called before the popup is shown; the grid is filled when the content is set up.
     */
    public void setData(List<QuestionBean> questionData, Set<Long> resolvedSet) {
        // Both are kept by reference, so changes the caller makes before the popup is built still
        // appear.
        mQuestionData = questionData;
        mResolvedSet = resolvedSet;
    }

    /**
     * 练习模式下的答对、答错数量
     */
    public void setRightAndWrongData(int rightNum, int wrongNum) {
        mRightNum = rightNum;
        mWrongNum = wrongNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_bottom;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView countTV = findViewById(R.id.tv_exam_bottom_count);
        if (mCurrentState == CommonConstants.STATE_PRACTICE) {
            // Example: 3 right, 1 wrong and 4 answered out of 10 gives 答对3题  答错1题  已答4/10. The
            // answered count is the set's size, not right plus wrong.
            countTV.setText(String.format(Locale.CHINA, "答对%d题  答错%d题  已答%d/%d",
                    mRightNum, mWrongNum, mResolvedSet.size(), mQuestionData.size()));
        } else {
            countTV.setText(String.format(Locale.CHINA, "已答%d/%d", mResolvedSet.size(), mQuestionData.size()));
        }
        ExamBottomAdapter adapter = new ExamBottomAdapter(mCurrentState);
        adapter.setResolvedSet(mResolvedSet);
        adapter.setList(mQuestionData);
        // position is the grid index, which equals the question's index in mQuestionData because
        // the grid lists the questions in that order.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            LiveEventBus.get(mCurrentState == CommonConstants.STATE_PRACTICE ? LiveEventBusKey.CHANGE_PRACTICE_POSITION
                    : LiveEventBusKey.CHANGE_EXAM_POSITION).post(position);
            dismiss();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_exam_bottom);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.setAdapter(adapter);
    }
}
