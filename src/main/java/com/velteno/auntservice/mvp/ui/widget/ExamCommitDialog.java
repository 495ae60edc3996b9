/*
 * Shows a submit dialog whose texts depend on mType and mDuration, and passes button taps to an
 * ExamDialogCallBack without closing itself. The exam countdown drives it through the
 * TimerCallBack from getTimerCallBack: each tick updates the remaining time, and onFinish switches
 * to the time-out form. Every change goes through showState, which does nothing until
 * initPopupContent has found the views, so ticks that arrive earlier are only stored.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.DateUtil;

/**
 * 交卷对话框。type 0：确认交卷，显示未答题数和剩余时间，可取消；type 1：考试时间到，只能交卷。
 * 是否可按返回键或点外部关闭由调用方设置。
 */
public class ExamCommitDialog extends CenterPopupView {
    /**
     * Any other type, such as 0, shows the confirm form.
     */
    public static final int TYPE_TIME_OUT = 1;

    private int mType;
    /**
     * Remaining time in seconds; onTick keeps it current.
     */
    private long mDuration;
    /**
     * Number of unanswered questions as text.
     */
    private String mNumString;
    private ExamDialogCallBack mCallBack;
    private TextView mTitleTV, mContentTV, mTimeTV, mCancelTV;

    /**
     * A single instance, so the countdown can be given it once and keep reporting to this dialog.
     */
    private final TimerCallBack mTimerCallBack = new TimerCallBack() {
        @Override
        public void onTick(long remainingSeconds) {
            mDuration = remainingSeconds;
            showState();
        }

        @Override
        public void onFinish() {
            // Nothing sets the type back, so later ticks leave the time-out form in place.
            mType = TYPE_TIME_OUT;
            showState();
        }
    };

    public ExamCommitDialog(Context context, int type, long duration, String numString) {
        super(context);
        mType = type;
        mDuration = duration;
        mNumString = numString;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_commit;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mTitleTV = findViewById(R.id.tv_commit_title);
        mContentTV = findViewById(R.id.tv_commit_content);
        mTimeTV = findViewById(R.id.tv_commit_time);
        mCancelTV = findViewById(R.id.tv_commit_cancel);
        // Neither button dismisses the dialog; the callback decides what happens, and taps do
        // nothing if no callback is set.
        mCancelTV.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.onCancel();
        });
        findViewById(R.id.tv_commit_confirm).setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.onCommit();
        });
        showState();
    }

    /**
     * Fills the texts for the current type and time. Before the content is set up there is
     * nothing to fill; initPopupContent does it then.
     */
    private void showState() {
        if (mTitleTV == null) return;
        if (mType == TYPE_TIME_OUT) {
            mTitleTV.setText("考试时间到");
            mContentTV.setText("考试时间已到，请交卷");
            mTimeTV.setVisibility(View.GONE);
            // Hiding cancel leaves commit as the only button in the time-out form.
            mCancelTV.setVisibility(View.GONE);
        } else {
            mTitleTV.setText("确认交卷");
            // Compares the text with "0" exactly, so a count written any other way, such as "00",
            // still shows the unanswered message.
            mContentTV.setText("0".equals(mNumString) ? "已完成全部题目，确认交卷吗？"
                    : "还有" + mNumString + "道题未作答，确认交卷吗？");
            mTimeTV.setText("剩余时间：" + DateUtil.getTimeString(mDuration));
        }
    }

    public void setCallBack(ExamDialogCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The exam countdown reports to the dialog through this while the dialog is shown.
     */
    public TimerCallBack getTimerCallBack() {
        return mTimerCallBack;
    }

    public interface ExamDialogCallBack {
        void onCommit();

        void onCancel();
    }

    public interface TimerCallBack {
        void onTick(long remainingSeconds);

        void onFinish();
    }
}
