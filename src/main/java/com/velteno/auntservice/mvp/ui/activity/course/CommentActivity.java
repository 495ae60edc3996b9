/*
 * Shows a paged list of comments for one course. start passes the course id as an intent extra,
 * and initData reads it back, wires the adapter and asks the presenter for page 1. The load-more
 * listener then asks for each following page. The presenter answers through setCommentData, which
 * appends each new page, updates the total and tells the adapter whether more pages remain.
 * mPageNo, mCurrentPage and mPageSize are the state these calls share.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerCommentComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.CommentContract;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.presenter.CommentPresenter;
import com.velteno.auntservice.mvp.ui.adapter.CourseCommentAdapter;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

/**
 * 课程评论列表
 */
public class CommentActivity extends BaseTrainActivity<CommentPresenter> implements CommentContract.View {
    private String mCourseId;
    private CourseCommentAdapter mAdapter;
    /**
     * Next page to request; it is raised before each load-more request, so the second request asks
     * for page 2.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    /**
     * Last page appended to the adapter; it starts at 0 so the first reply, page 1, counts as new.
     */
    private int mCurrentPage = 0;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CommentActivity.class);
        // The key must match the one initData reads.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_comment)
    RecyclerView mCommentRV;
    @BindView(R.id.tv_comment_number)
    TextView mNumberTV;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injecting here sets mPresenter, which initData calls.
        DaggerCommentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("课程评论");
        mCourseId = getIntent().getStringExtra("courseId");
        mAdapter = new CourseCommentAdapter(this, R.layout.item_all_comment);
        mCommentRV.setLayoutManager(new LinearLayoutManager(this));
        mCommentRV.setAdapter(mAdapter);
        mPresenter.getAllComment(mCourseId, mPageNo, mPageSize);
        // Auto load-more fetches the next page when the end of the list comes into view, but not
        // while the loaded items do not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.getAllComment(mCourseId, ++mPageNo, mPageSize));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setCommentData(List<CourseCommentBean> beanList, int pageNo, int totalCount) {
        // totalCount is shown as the total, so 15 gives "(15)".
        mNumberTV.setText(String.format(Locale.CHINA, "(%d)", totalCount));
        // A reply for a page already appended ends paging without adding rows: if page 2 arrives
        // twice, the second copy leaves the list unchanged.
        if (pageNo == mCurrentPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mCurrentPage = pageNo;
            mAdapter.addData(beanList);
            // Paging stops once the pages loaded cover the total. With 15 it stops after page 1,
            // with 45 after page 3.
            if (pageNo * mPageSize >= totalCount) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // loadMoreComplete re-arms the module, so the next scroll to the end calls the
                // listener again.
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
