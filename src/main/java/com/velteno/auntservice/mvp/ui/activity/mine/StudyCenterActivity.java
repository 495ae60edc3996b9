/*
 * Study center screen with two tabs, learned and bought. Each tab shows the user's own courses
 * above a paged list of recommended courses. The own-course list sits inside a header of the
 * recommendation adapter, so both scroll as one list. On start and on each tab change it asks the
 * presenter for both lists; the presenter answers through setContentData and setRecommendData,
 * which replace, append or end paging using per-tab page counters. A COURSE_OFF_LINE event reloads
 * recommendations, and tapping a course opens its detail screen.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerStudyCenterComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.StudyCenterContract;
import com.velteno.auntservice.mvp.model.entity.mine.StudyCenterCourseBean;
import com.velteno.auntservice.mvp.presenter.StudyCenterPresenter;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.adapter.StudyCenterCourseAdapter;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;

import timber.log.Timber;

/**
 * @description 学习中心
 */
public class StudyCenterActivity extends BaseTrainActivity<StudyCenterPresenter> implements StudyCenterContract.View {
    /**
     * The tab position is used directly as the state, so tab 0 must be learned and tab 1 bought.
     */
    @BindView(R.id.tl_center)
    TabLayout mCenterTL;

    @BindView(R.id.rv_center_recommend)
    RecyclerView mRecommendRecyclerView;
    /**
     * Not bound from the activity layout. addRecyclerViewHead assigns it from the header view, so
     * it is null until then.
     */
    RecyclerView mContentRecyclerView;
    /**
     * Also taken from the header; restUIByState sets its caption.
     */
    TextView mRecommendTV;
    private StudyCenterCourseAdapter mContentAdapter;
    private StudyCenterCourseAdapter mRecommendAdapter;
    /**
     * Holds STATE_LEARNED or STATE_BOUGHT and is passed to every presenter load, so requests match
     * the visible tab.
     */
    private int mCurrentState = STATE_LEARNED;
    /**
     * Last recommendation page shown on the learned tab. 0 means no page yet, so the next result
     * replaces the list instead of appending to it.
     */
    private int mLearnedRecommendPageNo = 0;
    /**
     * Same role as the learned counter, for the bought tab.
     */
    private int mBoughtRecommendPageNo = 0;
    private static final int STATE_LEARNED = 0;
    private static final int STATE_BOUGHT = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_study_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("学习中心");
        mLearnedRecommendPageNo = 0;
        mBoughtRecommendPageNo = 0;
        mContentAdapter = new StudyCenterCourseAdapter();
        mRecommendAdapter = new StudyCenterCourseAdapter();
        // Must run before the content RecyclerView is configured, because that view exists only
        // once the header is inflated.
        addRecyclerViewHead();
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setAdapter(mContentAdapter);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendRecyclerView.setNestedScrollingEnabled(false);
        // The content adapter is still empty here, so the caption starts as the empty-state text
        // for the current tab.
        restUIByState(mCurrentState);
        // Both loads go out together; their answers arrive through setContentData and
        // setRecommendData.
        mPresenter.loadContentData(mCurrentState);
        mPresenter.loadRecommendData(mCurrentState);
        mCenterTL.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 becomes STATE_LEARNED and position 1 becomes STATE_BOUGHT.
                mCurrentState = tab.getPosition();
                restUIByState(mCurrentState);
                mPresenter.loadContentData(mCurrentState);
                mPresenter.loadRecommendData(mCurrentState);
                // Both counters are zeroed, so a recommendation result handled after this point
                // replaces the list instead of being appended to the other tab's items.
                mLearnedRecommendPageNo = 0;
                mBoughtRecommendPageNo = 0;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mContentAdapter.setOnItemClickListener((adapter, view, i) -> {
            StudyCenterCourseBean data = (StudyCenterCourseBean) adapter.getData().get(i);
            CourseDetailActivity.startActivity(StudyCenterActivity.this, data.courseId);
        });
        mRecommendAdapter.setOnItemClickListener((adapter, view, i) -> {
            StudyCenterCourseBean data = (StudyCenterCourseBean) adapter.getData().get(i);
            CourseDetailActivity.startActivity(StudyCenterActivity.this, data.courseId);
        });
        // Auto load-more, with the not-full-page option, asks the presenter for the next page as
        // the end is reached, even when the first page does not fill the screen.
        mRecommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mRecommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        mRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPresenter.loadMoreRecommendData(mCurrentState);
        });
        // Observed with this activity as lifecycle owner, so delivery follows the activity's
        // lifecycle.
        LiveEventBus.get("COURSE_OFF_LINE",Integer.class).observe(this,integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            // Only recommendations reload; the own-course list and its caption stay as they are.
            mPresenter.loadRecommendData(mCurrentState);
            mLearnedRecommendPageNo = 0;
            mBoughtRecommendPageNo = 0;
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    /**
     * The caption depends on both the tab and whether the content adapter is empty, so it is rerun
     * after new content arrives. A state other than the two constants leaves the text unchanged.
     */
    private void restUIByState(int state) {
        if (state == STATE_LEARNED) {
            if (mContentAdapter.getData().size() == 0) {
                mRecommendTV.setText(R.string.center_learn_empty);
            } else {
                mRecommendTV.setText(R.string.center_learn_recommend);
            }
        } else if (state == STATE_BOUGHT) {
            if (mContentAdapter.getData().size() == 0) {
                mRecommendTV.setText(R.string.center_bought_empty);
            } else {
                mRecommendTV.setText(R.string.center_keep_learn);
            }
        }
    }

    private void addRecyclerViewHead() {
        // Inflated with no parent. setHeaderWithEmptyEnable keeps this header visible even when
        // there are no recommendations.
        View headView = getLayoutInflater().inflate(R.layout.layout_study_center_head, null);
        mRecommendAdapter.setHeaderView(headView);
        mRecommendAdapter.setHeaderWithEmptyEnable(true);
        mContentRecyclerView = headView.findViewById(R.id.rv_center_content);
        mRecommendTV = headView.findViewById(R.id.tv_center_recommend);
    }

    @Override
    public void setContentData(List<StudyCenterCourseBean> contentBeans) {
        // Replaces the whole content list; it does not append.
        mContentAdapter.setList(contentBeans);
        // Re-evaluated because the content count may have changed to or from zero.
        restUIByState(mCurrentState);
    }

    @Override
    public void setRecommendData(List<StudyCenterCourseBean> recommendDataBeans, int pageNo) {

        // Learned-tab trace: counter 0 and page 1 arrives, so the list is replaced and the counter
        // becomes 1. Page 2 arrives, so it is appended, the counter becomes 2 and load-more
        // completes. Page 2 arrives again, so it is treated as no more data and load-more ends.
        if (mCurrentState == STATE_LEARNED) {
            if (mLearnedRecommendPageNo == pageNo) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if (mLearnedRecommendPageNo == 0) {
                    mLearnedRecommendPageNo = pageNo;
                    // The first page replaces the list but does not call loadMoreComplete.
                    mRecommendAdapter.setList(recommendDataBeans);
                } else {
                    mRecommendAdapter.addData(recommendDataBeans);
                    mLearnedRecommendPageNo = pageNo;
                    mRecommendAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (mCurrentState == STATE_BOUGHT) {
            // Follows the same rules as the learned tab, but with its own counter so each tab
            // tracks its own page.
            if (mBoughtRecommendPageNo == pageNo) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if (mBoughtRecommendPageNo == 0) {
                    mRecommendAdapter.setList(recommendDataBeans);
                    mBoughtRecommendPageNo = pageNo;
                } else {
                    mRecommendAdapter.addData(recommendDataBeans);
                    mBoughtRecommendPageNo = pageNo;
                    mRecommendAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }
}
