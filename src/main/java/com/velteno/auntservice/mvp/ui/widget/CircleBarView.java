/*
 * Draws two stroked rings inside the padded bounds: a full background ring, and over it a
 * round-capped progress arc whose sweep comes from mProgress. setProgressNum clamps the target and
 * animates mProgress toward it from wherever it is now. Every frame calls invalidate, so onDraw
 * redraws the arc as the value moves.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出 0-100 的进度，setProgressNum 以动画走到目标值。
 */
public class CircleBarView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Progress now drawn, 0 to 100.
     */
    private float mProgress = 0;
    private ValueAnimator mAnimator;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp stroke converted to pixels and shared by both rings, so the progress arc lies
        // exactly over the background.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(0xFFEEEEEE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFFB9F4A);
    }

    /**
     * 设置进度
     *
     * @param progressNum 目标进度，百分比 0-100；NaN（0/0）按 0 处理
     * @param time        动画时长，毫秒
     */
    public void setProgressNum(float progressNum, int time) {
        // Anything not above 0 becomes 0, including NaN because NaN > 0 is false; values above 100
        // become 100, so 130 gives 100.
        float target = progressNum > 0 ? Math.min(progressNum, 100) : 0;
        if (mAnimator != null) {
            // Cancelling first stops an older animation from writing mProgress alongside the new
            // one. The new animation starts from the value reached so far, so the arc does not
            // jump.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(time);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so insetting by half the stroke keeps the ring inside
        // the view. Example: a 100px-wide view with an 8px stroke gives a rect from 4 to 96.
        float half = mBgPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // -90 degrees is the top of the ring, and a positive sweep runs clockwise; each percent is
        // 3.6 degrees, so 25 sweeps 90 degrees.
        canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mProgressPaint);
    }
}
