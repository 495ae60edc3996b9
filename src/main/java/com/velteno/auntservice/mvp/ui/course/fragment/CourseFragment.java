/*
 * Shows a paged, filterable list of courses. The radio group's sort, the screening popup's
 * category and fee filters, pull-to-refresh, load-more and a bus event each change the shared
 * fields intSort, stringClassificationCode, stringFreeType and pageNo, then call getCourseList to
 * build a request map for the presenter. The presenter answers through getAllCourse, which
 * replaces the list on page 1 and appends otherwise, and through getCourseTypeList, which supplies
 * the popup's categories.
 */
package com.velteno.auntservice.mvp.ui.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerCourseComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.CourseContract;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.presenter.CoursePresenter;
import com.velteno.auntservice.mvp.ui.activity.SearchActivity;
import com.velteno.auntservice.mvp.ui.course.view.CourseScreenPopupWindow;
import com.velteno.auntservice.mvp.ui.course.view.TypePopupWindow;
import com.velteno.auntservice.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.LogPrintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CourseFragment extends BaseTrainFragment<CoursePresenter> implements CourseContract.View {

    @BindView(R.id.course_recycler_view)
    RecyclerView recyclerViewCourse;
    @BindView(R.id.view_condition_bg)
    View viewCondition;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private TypePopupWindow typePopupWindow;

    private int intSort = 0; //分类：0综合 1最新 2热门 3销量
    /**
     * Empty means no category filter; otherwise a comma-joined list of codes from the popup, sent
     * as classificationCode.
     */
    private String stringClassificationCode = "";//一级类型code
    /**
     * Empty means no fee filter; the popup may set several values here, joined by commas.
     */
    private String stringFreeType = "";//费用类型：1-收费；2-免费试学;3-免费
    /**
     * 1-based page index; every filter or sort change resets it to 1 so the next response replaces
     * the list instead of appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Category choices for the popup; empty until getCourseTypeList runs, and replaced by a new
     * list each time it does.
     */
    private List<TypePopupWindow.TypeBean> listTypeSelect = Lists.newArrayList();
    CourseScreenPopupWindow courseScreenPopupWindow;

    private List<TypePopupWindow.TypeBean> mSortList = null;
    private List<TypePopupWindow.TypeBean> mFreeList = null;


    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * initViewSetting already sends the first course request, so the category request goes out
     * after it and the popup shows no categories until that answer arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewSetting();
        mPresenter.getCourseTypeList();
    }

    @OnClick({R.id.tv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.startActivity(getActivity(), "课程");
                break;
            case R.id.tv_type:
                showCourseScreenWindow();
                break;
        }
    }

    HomeMoreCourseAdapter courseCommonAdapter;

    private void initViewSetting() {

        // Fires only when the checked button changes, not at setup; each case sets the sort code
        // and restarts at page 1.
        radioGroup.setOnCheckedChangeListener((group, id) -> {
            switch (id) {
                case R.id.rb_comprehensive:
                    intSort = 0;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_newest:
                    intSort = 1;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_learn:
                    intSort = 2;
                    pageNo = 1;
                    getCourseList();
                    break;
                case R.id.rb_sales:
                    intSort = 3;
                    pageNo = 1;
                    getCourseList();
                    break;
            }
        });

        courseCommonAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), getActivity());
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_BOTTOM));
        recyclerViewCourse.setAdapter(courseCommonAdapter);
        courseCommonAdapter.setEmptyView(R.layout.recycler_empty_view);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getCourseList();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getAllCourse sees the page just
                // asked for and appends it.
                pageNo++;
                getCourseList();
            }
        });

        getCourseList();


        // Bound to this fragment's lifecycle; the Integer payload is ignored and any post reloads
        // page 1.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            getCourseList();
        });

    }

    /**
     * The one window keeps the items of listTypeSelect between openings; handing the list over on
     * each open lets categories that arrived later appear.
     */
    private void showCourseScreenWindow() {
        if (courseScreenPopupWindow == null) {
            courseScreenPopupWindow = new CourseScreenPopupWindow(getActivity(), new CourseScreenPopupWindow.EnsureSelectCallBack() {
                @Override
                public void ensure(String stringClassificationCode, String stringFreeType) {
                    // Empty strings from the popup clear the matching filter, since getCourseList
                    // leaves out empty values.
                    CourseFragment.this.stringFreeType = stringFreeType;
                    CourseFragment.this.stringClassificationCode = stringClassificationCode;
                    pageNo = 1;
                    getCourseList();
                }
            });

        }
        courseScreenPopupWindow.setCourseDataList(listTypeSelect);
        courseScreenPopupWindow.showPopWindow(viewCondition);
    }

    /**
     * Builds the request from the current fields: workTypeCode and courseName are always sent
     * empty, while freeType and classificationCode are left out when empty.
     */
    private void getCourseList() {
        LogPrintUtils.i("getCourseList课程");
        Map<String, Object> map = new HashMap<>();
        map.put("sort", intSort);
        map.put("workTypeCode", "");
        if (!TextUtils.isEmpty(stringFreeType)) {
            map.put("freeType", stringFreeType);
        }
        map.put("courseName", "");
        if (!TextUtils.isEmpty(stringClassificationCode)) {
            map.put("classificationCode", stringClassificationCode);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        mPresenter.getAllCourse(map);

    }

    @Override
    public void getAllCourse(List<CommonCourseBean> listCourse, int intTotal) {
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
        // Clears an earlier no-more state first, so a refresh after reaching the end can load more
        // again.
        swipeLayout.setNoMoreData(false);
        // Ends load-more once the pages asked for cover the total: with pageSize 10 and total 25,
        // page 3 gives 30 > 25; with total 20, page 2 gives 20, not more than 20, so one more page
        // is asked for.
        if (pageNo * pageSize > intTotal) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // Page 1 replaces the list so a sort or filter change drops old rows; later pages append.
        if (pageNo == 1) {
            courseCommonAdapter.setList(listCourse);
        } else {
            courseCommonAdapter.addData(listCourse);
        }
    }

    @Override
    public void getCourseTypeList(List<CourseTypeBean> listCourseType) {
        // A new list each time; the popup picks it up at its next open, and selections made in the
        // old list are not carried over.
        listTypeSelect = new ArrayList<>();
        if (listCourseType != null) {
            for (CourseTypeBean data : listCourseType) {
                listTypeSelect.add(new TypePopupWindow.TypeBean(data.getDesc(), data.getCode()));
            }
        }


    }


    @Override
    public void setData(@Nullable Object data) {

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

}
