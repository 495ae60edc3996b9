/*
 * Shows one course category as a single list and keeps two tab buttons, free and excellent, in
 * step with that list. initData reads the category passed in through newInstance, wires the
 * buttons and the list, then asks the presenter for the courses. The presenter answers through
 * getCourseByType, which refills the list, and through courseSize, which enables the buttons and
 * checks one of them. Checking a button smooth-scrolls the list to its section. When scrolling
 * stops, the button styles follow whatever is on screen. The shared flag mIsChecked keeps a
 * tap-driven scroll from being read back as a user scroll.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerCommonCourseComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.CommonCourseContract;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.presenter.CommonCoursePresenter;
import com.velteno.auntservice.mvp.presenter.CommonCourseSectionBean;
import com.velteno.auntservice.mvp.ui.home.adapter.CourseCommonAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.TopSmoothScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 首页公共的Fragment
 */
public class CommonCourseFragment extends BaseTrainFragment<CommonCoursePresenter> implements CommonCourseContract.View {


    /**
     * These views are assigned by CommonCourseFragment_ViewBinding from the inflated layout and
     * are set back to null when it unbinds.
     */
    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.rb_excellent_course)
    RadioButton rbExcellentCourse;
    @BindView(R.id.rb_free_course)
    RadioButton rbFreeCourse;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    /**
     * Read from the arguments in initData; its code is sent as the classification filter on every
     * request.
     */
    private CourseTypeBean tabCourseTypeBean;
    /**
     * Sent as the selected filter on every request; this class never reassigns it, so it stays 1.
     */
    private int selectFlag = 1;
    /**
     * Only ever set to 1 here, on refresh or on the offline event, so each request asks for the
     * first page of pageSize items.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Built over courseList in initViewSetting; getCourseByType refills that same list and then
     * notifies this adapter.
     */
    CourseCommonAdapter courseCommonAdapter;
    List<CommonCourseSectionBean> courseList = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;

    /**
     * The category must come in through this factory: initData reads the same "tab_type" key and
     * would fail if the arguments were absent.
     */
    public static CommonCourseFragment newInstance(CourseTypeBean tabCourseTypeBean) {

        CommonCourseFragment fragment = new CommonCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab_type", tabCourseTypeBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Injection fills mPresenter, which getCourseList relies on.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCommonCourseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_course, container, false);
    }

    /**
     * The order matters: the category must be read before getCourseList builds its request, and
     * the adapter and listeners must exist before any response arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tabCourseTypeBean = (CourseTypeBean) getArguments().getSerializable("tab_type");

        setRadioGroupClick();

        initViewSetting();

        getCourseList();

        // The observer is tied to this fragment's lifecycle; each "COURSE_OFF_LINE" event reloads
        // the first page.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            getCourseList();
        });

    }

    /**
     * 初始化RecyclerView的基本设置
     */
    private void initViewSetting() {


        //设置 RecyclerView
        courseCommonAdapter = new CourseCommonAdapter(courseList, getActivity());

        // Kept in a field because the scroll listener asks it for visible positions and the button
        // listeners start smooth scrolls through it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        commonRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds a 12-unit vertical gap between rows.
        commonRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER));
        commonRecyclerView.setAdapter(courseCommonAdapter);

        // Shown by the adapter whenever courseList is empty.
        courseCommonAdapter.setEmptyView(R.layout.recycler_empty_view);


        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the flag so that the next idle scroll state is treated as a user scroll.
                mIsChecked = false;
                pageNo = 1;
                getCourseList();
            }
        });


        // Syncs the buttons only once the list stops moving, not on every scroll frame.
        commonRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当页面停止滑动的时候
                    if (mIsChecked) {
                        //是点击跳转的 不影响
                        mIsChecked = false;
                    } else {


                        // Both positions index straight into courseList, so the rows on screen are
                        // read from the same data the adapter holds.
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                        // If the top visible row is a free course (getIsFree() == 1), the free
                        // button gets the selected style and the excellent button is unchecked.
                        if (courseList.size() > 0 && courseList.get(firstVisibleItemPosition).getCourseBean() != null && courseList.get(firstVisibleItemPosition).getCourseBean().getIsFree() == 1) {
                            rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                            rbFreeCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));
                            rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                            rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));
                            rbExcellentCourse.setChecked(false);
                        } else if ((courseList.size() > 0 && courseList.get(lastVisibleItemPosition).getCourseBean() != null && courseList.get(lastVisibleItemPosition).getCourseBean().getIsFree() != 1) ||
                                firstVisibleItemPosition == 1) {
                            // Reached when the top row is not a free course and either the bottom
                            // visible row is a non-free course or the top visible position is
                            // exactly 1; the excellent button then gets the selected style.
                            rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                            rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));
                            rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                            rbFreeCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));
                            rbFreeCourse.setChecked(false);
                        }
                    }
                    // Resets the flag on every idle state, so it never carries past one scroll.
                    mIsChecked = false;
                }

            }
        });

    }

    /**
     * Set to true just before a button starts a smooth scroll. The idle callback for that scroll
     * then skips re-syncing the buttons.
     */
    private boolean mIsChecked;

    /**
     * Each listener acts only on becoming checked: it restyles both buttons and scrolls the list
     * to that button's section.
     */
    private void setRadioGroupClick() {
        rbFreeCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                    rbFreeCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));
                    rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                    rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));


                    // Looks for the first row whose course is free. For example, if the first free
                    // course sits at index 5, the scroller targets index 4, one row above it.
                    if (courseList.size() > 0) {
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseList.get(i).getCourseBean() != null && courseList.get(i).getCourseBean().getIsFree() == 1) {
                                mIsChecked = true;
                                LinearSmoothScroller smoothScroller = new TopSmoothScroller(getContext());
                                smoothScroller.setTargetPosition(i - 1);
                                linearLayoutManager.startSmoothScroll(smoothScroller);
                                break;
                            }
                        }
                    }
                }
            }
        });

        rbExcellentCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbExcellentCourse.setBackgroundResource(R.drawable.home_professional_type_select_bg);
                    rbExcellentCourse.setTextColor(getResources().getColor(R.color.home_white_color_one));

                    rbFreeCourse.setBackgroundResource(R.drawable.home_professional_type_unselect_bg);
                    rbFreeCourse.setTextColor(getResources().getColor(R.color.home_black_color_one));

                    // The excellent section is scrolled to from the top of the list, position 0.
                    if (courseList.size() > 0) {
                        mIsChecked = true;
                        LinearSmoothScroller smoothScroller = new TopSmoothScroller(getContext());
                        smoothScroller.setTargetPosition(0);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                    }
                }
            }
        });
    }


    /**
     * Every response ends both refresh and load-more, and marks load-more as having no more data.
     * The list object held by the adapter is cleared and refilled in place.
     */
    @Override
    public void getCourseByType(List<CommonCourseSectionBean> courseList) {
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMoreWithNoMoreData();

        this.courseList.clear();
        this.courseList.addAll(courseList);
        courseCommonAdapter.notifyDataSetChanged();

    }

    /**
     * A button is disabled when its count is 0. Checking a button fires its listener, which
     * scrolls the list. Example: free=3, pay=0 checks the free button; free=2, pay=4 checks
     * excellent; free=0, pay=0 also checks excellent, though it is disabled.
     */
    @Override
    public void courseSize(int freeCourseSum, int payCourseSum) {
        rbFreeCourse.setEnabled(freeCourseSum != 0);
        rbExcellentCourse.setEnabled(payCourseSum != 0);

        if (payCourseSum == 0 && freeCourseSum > 0) {
            rbFreeCourse.setChecked(true);
        } else {
            rbExcellentCourse.setChecked(true);
        }


    }


    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 获取课程
     */
    private void getCourseList() {

        // Request parameters: category code, the fixed selected flag, page number and page size
        // (10).
        Map<String, Object> map = new HashMap<>();
        map.put("classificationCode", tabCourseTypeBean.getCode());
        map.put("selected", selectFlag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        // Results come back through getCourseByType and courseSize.
        mPresenter.getCourseByType(map);
    }

}
