/*
 * Screen where a user writes a short comment and gives a star rating for one course, identified by
 * the course id that start passes in. initData reads that id and attaches a text watcher that
 * trims the input to 50 characters and keeps a counter label up to date. The submit button checks
 * the text and hands the course id, a whole-number rating and the text to the injected presenter.
 * The presenter answers through the View methods showMessage, launchActivity and killMyself.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerNewCommentComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.NewCommentContract;
import com.velteno.auntservice.mvp.presenter.NewCommentPresenter;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.Locale;

public class NewCommentActivity extends BaseTrainActivity<NewCommentPresenter> implements NewCommentContract.View {

    @BindView(R.id.et_new_comment)
    EditText mContentET;

    @BindView(R.id.tv_new_comment_et)
    TextView mContentTV;

    @BindView(R.id.rb_new_comment)
    RatingBar mStartsRB;

    /**
     * Read from the launching Intent in initData and passed to the presenter as it is. It is null
     * if the extra was never put.
     */
    private String mCourseId;

    /**
     * The extra key must match the one initData reads.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, NewCommentActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("课程评论");
        mCourseId = getIntent().getStringExtra("courseId");
        mContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limit the comment to 50 characters and show the current count
                if (s.length() > 50) {
                    // Deleting from the Editable inside afterTextChanged triggers the watcher
                    // again, and that second pass sees length 50 and only refreshes the counter.
                    // For example, pasting 60 characters deletes the last 10 and the label reads
                    // 50/50.
                    s.delete(50, s.length());
                }
                mContentTV.setText(String.format(Locale.CHINA, "%d/50", s.length()));
            }
        });
    }

    @OnClick(R.id.btn_new_comment)
    public void onViewClick() {
        // TextUtils.isEmpty checks length only, so text made only of spaces still gets through to
        // the presenter.
        if (!TextUtils.isEmpty(mContentET.getText())) {
            // getRating returns a float and the cast truncates it, so a rating of 3.5 stars is
            // sent as 3.
            mPresenter.sendCommend(mCourseId, (int) mStartsRB.getRating(), mContentET.getText().toString());
        } else {
            showMessage("评论不能为空");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages from this screen appear as a snackbar, while the exam screen uses a toast.
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
