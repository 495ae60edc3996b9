/*
 * Shows one "more" list, chosen by the layoutType extra that the static starters put in the
 * intent. initData reads that extra, builds the list UI, adjusts it for the type and calls
 * loadData. loadData sends the presenter request that matches layoutType. The presenter answers
 * through the contract callbacks: course lists all go to loadCourse, and teacher lists get their
 * own adapter. pageNo, hotCourseType and teacherBean are shared state that loadData reads, so each
 * trigger (pull-to-refresh, a popup choice, a COURSE_OFF_LINE event) sets them before calling it.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.velteno.auntservice.di.component.DaggerHomeMoreComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.HomeMoreContract;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.presenter.HomeMorePresenter;
import com.velteno.auntservice.mvp.ui.course.view.TypePopupWindow;
import com.velteno.auntservice.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.mvp.ui.home.adapter.TeacherAdapter;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.GlideUtils;
import com.velteno.auntservice.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/*
 * 首页更多数据列表，按传入的 layoutType 加载对应列表
 * */
public class HomeMoreActivity extends BaseTrainActivity<HomeMorePresenter> implements HomeMoreContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;


    /**
     * Never null or empty once loadData can run, because initData returns before any setup when
     * the extra is missing; every per-type branch compares against this label.
     */
    String layoutType;
    /**
     * Built lazily by getSelectData; it holds the selection flags the type popup shows.
     */
    private List<TypePopupWindow.TypeBean> mHotSelectList;
    HomeMoreCourseAdapter moreCourseAdapter;
    TeacherAdapter teacherAdapter;
    /*讲师详情数据*/
    private TeacherBean teacherBean;
    //讲师详情头部中的在售课程标题和分割线
    TextView tvOnSaleCourseTxt;
    View viewLine;
    /**
     * One-based page number; loadCourse and teacher treat 1 as replace and any higher value as
     * append.
     */
    private int pageNo = 1;
    /**
     * Each request asks for up to 10000 rows.
     */
    private int pageSize = 10000;
    /**
     * Holds the type value of the chosen popup entry; the default 1 matches the 全部 entry, which
     * starts selected.
     */
    private int hotCourseType = 1;//热门排行类型
    TypePopupWindow typePopupWindow; //下拉弹窗

    /**
     * Each starter returns without starting anything when ClickUtil.isFastClick returns true.
     */
    public static void startActivity(Context context,String layoutType){
        if(ClickUtil.isFastClick()){ // 防止快速重复点击
            return;
        }
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", layoutType);
        context.startActivity(intent);
    }

    //跳转讲师
    public static void startActivityTeacher(Context context, String layoutType, TeacherBean teacherBean){
        if(ClickUtil.isFastClick()){ // 防止快速重复点击
            return;
        }
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", layoutType);
        intent.putExtra("teacherBean", teacherBean);
        context.startActivity(intent);
    }


    //带工种类型跳转
    public static void startActivityProCourse(Context context,String layoutType,String workType){
        if(ClickUtil.isFastClick()){ // 防止快速重复点击
            return;
        }
        Intent intent = new Intent(context, HomeMoreActivity.class);
        intent.putExtra("layoutType", layoutType);
        intent.putExtra("workType", workType);
        context.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_more;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeMoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        layoutType = getIntent().getStringExtra("layoutType");
        // Without a type nothing is set up (no adapter, no refresh listeners, no COURSE_OFF_LINE
        // observer), so the list stays empty.
        if (TextUtils.isEmpty(layoutType)) return;
        setTitle(layoutType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every type gets this decoration; the 名师讲堂 type gets a second one added below.
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        // Starts empty and is filled by loadCourse; the 讲师详情 header is also attached to this
        // adapter.
        moreCourseAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this);
        recyclerView.setAdapter(moreCourseAdapter);


        swipeLayout.setEnableLoadMore(false);
        // Pull-to-refresh resets to page 1 so the callbacks replace the rows instead of appending.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }
        });
        if (layoutType.equals("名师讲堂")) {
            tvSearch.setVisibility(View.VISIBLE);
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 7));
        }
        if (layoutType.equals("讲师详情")) {
            // Read before initTeacherInfo and before the first loadData, both of which use it.
            teacherBean = getIntent().getParcelableExtra("teacherBean");
            initTeacherInfo();
        }
        if (layoutType.equals("热门排行")) {
            tvType.setVisibility(View.VISIBLE);
        }

        // First request for the chosen type, with pageNo still 1.
        loadData();
        //课程下线时刷新列表
        LiveEventBus.get("COURSE_OFF_LINE",Integer.class).observe(this, (it) -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            loadData();
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.tv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.startActivity(this,layoutType);
                break;
            case R.id.tv_type: //类型点击
                showPopWindow(tvType,3);
                break;
        }
    }

    //类型下拉菜单弹窗
    private void showPopWindow(View view, int type) {
        // Built once and reused; the callback updates the label and hotCourseType, reloads page 1,
        // then rewrites the selection flags.
        if (typePopupWindow == null) {
            typePopupWindow = new TypePopupWindow(this, new TypePopupWindow.TypeSelectCallBack() {
                @Override
                public void selected(TypePopupWindow.TypeBean bean) {
                    tvType.setText(bean.getName());
                    hotCourseType =  bean.getType();
                    pageNo =1;
                    loadData();
                    // mHotSelectList is non-null here because getSelectData runs before the popup
                    // is first shown. Only the entry whose name equals the chosen one is flagged:
                    // choosing 付费 sets it true and sets 全部 and 免费 false.
                    for (TypePopupWindow.TypeBean typeBean : mHotSelectList) {
                        if (typeBean.getName().equals(bean.getName())) {
                            typeBean.setSelected(true);
                        } else {
                            typeBean.setSelected(false);
                        }
                    }
                }
            });
        }
        // Passes the same list each time, so the popup shows the flags left by the last choice.
        typePopupWindow.setData(getSelectData());
        typePopupWindow.showPopWindow(view, type, null);
    }

    /*
     * 首页各个标题下各自的数据接口
     * */
    private void loadData() {
        // layoutType must equal one of these labels; any other value sends no request and only
        // stops the refresh indicators.
        switch (layoutType) {
            case "免费体验":
                // Only this type and 考证专区 set the adapter's course type; the other types leave it
                // unchanged.
                moreCourseAdapter.setCourseType("免费体验");
                mPresenter.getFreeCourse(pageNo, pageSize);
                break;
            case "考证专区":
                moreCourseAdapter.setCourseType("考证专区");
                mPresenter.getCertCourse(pageNo, pageSize);
                break;
            case "专业提升":
                mPresenter.getProCourse(getIntent().getStringExtra("workType"), pageNo, pageSize);
                break;
            case "组合课":
                mPresenter.getCombinationCourse(pageNo, pageSize);
                break;
            case "精选好课":
                mPresenter.getSelectCourse(pageNo, pageSize);
                break;
            case "名师讲堂":
                // The teacher request takes its paging as a map with the keys pageNo and pageSize
                // instead of two ints.
                Map<String, Object> map = new HashMap<>();
                map.put("pageNo", pageNo);
                map.put("pageSize", pageSize);
                mPresenter.getTeacher(map);
                break;
            case "热门排行":
                // The ranking request sends only hotCourseType, with no paging.
                swipeLayout.setEnableLoadMore(false);
                mPresenter. getHotCourse(hotCourseType);
                break;
            case "限时特价":
                mPresenter.getLimitCourse(pageNo, pageSize);
                break;
            case "讲师详情":
                // Depends on teacherBean from initData; a 讲师详情 start without the extra fails here.
                mPresenter.getTeacherCourse(teacherBean.getTeacherId(),pageNo,pageSize);
                break;
        }
        // Both indicators stop as soon as the request is issued, not when its result arrives.
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void hotCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }
    @Override
    public void selectCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    @Override
    public void limitCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    @Override
    public void freeCourse(List<CommonCourseBean> commonCourseBeanList) {
        loadCourse(commonCourseBeanList);
    }
    @Override
    public void combinationCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    @Override
    public void proCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    @Override
    public void teacher(List<TeacherBean> result) {
        // On page 1 the RecyclerView switches to a new TeacherAdapter, which replaces
        // moreCourseAdapter for this type; later pages append to that adapter.
        if (pageNo == 1) {
            teacherAdapter = new TeacherAdapter(result, this);
            recyclerView.setAdapter(teacherAdapter);
        } else {
            teacherAdapter.addData(result);
        }
        // Set after every result, so an empty page 1 shows the empty layout.
        teacherAdapter.setEmptyView(R.layout.recycler_empty_view);
    }

    @Override
    public void teachCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    @Override
    public void certCourse(List<CommonCourseBean> result) {
        loadCourse(result);
    }

    private void loadCourse(List<CommonCourseBean> result) {
        // Page 1 replaces the rows, so an empty result shows the empty view. Later pages append.
        if (pageNo == 1) {
            moreCourseAdapter.setList(result);
        } else {
            moreCourseAdapter.addData(result);
        }
        // Only the 讲师详情 type skips the empty view. There, the on-sale title and divider appear
        // once a result has at least one course, and nothing here hides them again.
        if (!layoutType.equals("讲师详情")) {
            moreCourseAdapter.setEmptyView(R.layout.recycler_empty_view);

        } else {
            if (result.size() > 0){
                showOnSaleCourseView();
            }
        }
    }

    /*讲师信息view添加到header*/
    private void initTeacherInfo() {
        // Inflated without a parent and added as an adapter header, so it scrolls with the course
        // rows.
        View view = getLayoutInflater().inflate(R.layout.layout_teacher_detail, null);
        ImageView headView = view.findViewById(R.id.iv_teacher_head);
        TextView nameView = view.findViewById(R.id.tv_teacher_name);
        TextView introView = view.findViewById(R.id.tv_teacher_info);
        // Kept in fields so showOnSaleCourseView can reveal them after courses arrive.
        tvOnSaleCourseTxt = view.findViewById(R.id.tv_on_sale_course);
        viewLine = view.findViewById(R.id.view_line);
        GlideUtils.loadCircleImageWithPlaceHolder(this, teacherBean.getImageUrl(), headView,R.drawable.ic_teacher_default);

        nameView.setText(teacherBean.getTeacherName());
        introView.setText(teacherBean.getIntro());
        // The header is added once, in initData, before any course result has come back.
        moreCourseAdapter.addHeaderView(view);
    }

    //设置在售课程title显示状态
    private void showOnSaleCourseView() {
        tvOnSaleCourseTxt.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    /*热门排行的类型选择*/
    public List<TypePopupWindow.TypeBean> getSelectData() {
        // Built once; later calls return the same list with whatever flags the popup callback
        // left. Its type values 1, 2 and 3 are the values hotCourseType can take.
        if (null == mHotSelectList) {
            mHotSelectList = new ArrayList<>();
            mHotSelectList.add(new TypePopupWindow.TypeBean("全部", 1,true));
            mHotSelectList.add(new TypePopupWindow.TypeBean("付费", 2));
            mHotSelectList.add(new TypePopupWindow.TypeBean("免费", 3));
        }
        return mHotSelectList;
    }


}
