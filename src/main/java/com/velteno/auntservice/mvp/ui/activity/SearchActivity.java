/*
 * Runs a search screen in one of two modes, chosen by the "activityName" extra: "名师讲堂" searches
 * teachers by name, and any other value searches courses with an optional category filter, hot
 * keywords and a fallback list. Typed text, keyword taps, history taps, refresh, load-more,
 * category changes and the "COURSE_OFF_LINE" event all go through searchContent. It builds a paged
 * request for the presenter and records the term in history. The presenter answers through the
 * SearchContract.View callbacks, which fill the adapters and drive the SmartRefreshLayout footer.
 * Each entry point sets the shared pageNo before calling searchContent.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerSearchComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.SearchContract;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;
import com.velteno.auntservice.mvp.presenter.SearchPresenter;
import com.velteno.auntservice.mvp.ui.course.view.TypePopupWindow;
import com.velteno.auntservice.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.MyLayoutManager;
import com.velteno.auntservice.mvp.ui.home.adapter.ProTypeListAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.mvp.ui.home.adapter.TeacherAdapter;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.DisplayUtil;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * @desc 搜索界面
 */
public class SearchActivity extends BaseTrainActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.recycler_view_data)
    RecyclerView recyclerViewData;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Assigned only in teacher mode, so it stays null while searching courses.
     */
    TeacherAdapter teacherAdapter;
    private TypePopupWindow typePopupWindow;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recycler_view_work_type)
    RecyclerView recyclerViewWorkType;
    @BindView(R.id.tv_history_txt)
    TextView tvHistoryTxt;
    @BindView(R.id.tv_hot_txt)
    TextView tvHotTxt;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    /**
     * Backs the history chip row and is built over historyList.
     */
    ProTypeListAdapter historyAdapter;
    /**
     * Page index that starts at 1; new searches reset it to 1 and only load-more increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Trimmed text last read by searchContent; a category change re-runs the search only when this
     * is non-empty.
     */
    String strSearchContent;
    List<WorkTypeBean> listWorkTypeData;//关键字

    /**
     * Course-mode adapter shared by search results and the fallback learning-course list.
     */
    HomeMoreCourseAdapter courseCommonAdapter;
    private String activityType;

    /**
     * Delay in milliseconds before the SHOW_INPUT message opens the keyboard.
     */
    private static final int START_DELAYED = 500;
    private static final int SHOW_INPUT = 10001;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //选中的课程分类
    private String strSelectCourseType = "0";
    //课程分类列表
    private List<TypePopupWindow.TypeBean> listTypeSelect = Lists.newArrayList();

    //启动搜索界面
    public static void startActivity(Context context, String activityName) {
        // Returns without starting anything when ClickUtil.isFastClick() reports true; the
        // activityName extra picks the mode in initData.
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("activityName", activityName);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarColorWhite(true);
    }

    //搜索历史
    private String strHistory;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The mode is fixed for the activity's lifetime, and every later branch compares
        // activityType with "名师讲堂".
        activityType = getIntent().getStringExtra("activityName");
        initHistory();
        recyclerViewData.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewData.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        // Course mode sets up the keyword row, the category list and the course adapter; here the
        // keyboard opens only after getKeyWords or getCourseTypeList responds.
        if (!activityType.equals("名师讲堂")) {
            MyLayoutManager layoutManager = new MyLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewWorkType.addItemDecoration(new RecyclerViewSpacesItemDecoration(10, 5));
            recyclerViewWorkType.setLayoutManager(layoutManager);
            mPresenter.getKeyWords();
            mPresenter.getCourseTypeList();
            etSearch.setHint("搜索课程名称、培训机构");
            tvType.setVisibility(View.VISIBLE);
            courseCommonAdapter = new HomeMoreCourseAdapter(Lists.newArrayList(), this);
            recyclerViewData.setAdapter(courseCommonAdapter);

            // Focusing the box brings back history and hot keywords and hides the results until
            // the next search.
            etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        isShowHistoryView(true);
                        recyclerViewWorkType.setVisibility(View.VISIBLE);
                        tvHotTxt.setVisibility(View.VISIBLE);
                        recyclerViewData.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //名师讲堂
            teacherAdapter = new TeacherAdapter(Lists.newArrayList(), this);
            recyclerViewData.setAdapter(teacherAdapter);
            etSearch.setHint("搜索讲师姓名");
            // Teacher mode has no initial request to wait for, so the keyboard is scheduled
            // directly, 500 ms after setup.
            handler.sendEmptyMessageDelayed(SHOW_INPUT, START_DELAYED);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key starts a new search at page 1; blank input only shows a
                // toast, and both cases return true so the action counts as handled, while other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtils.showToast(SearchActivity.this, "搜索内容不能为空");
                        return true;
                    }
                    pageNo = 1;
                    searchContent();
                    return true;
                }
                return false;
            }
        });
        // Load-more starts disabled, and only getCourseByType and learningCourse turn it on, so
        // teacher results are never paged by load-more in this class.
        swipeLayout.setEnableLoadMore(false);
        //刷新
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                searchContent();
            }
        });
        //加载
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; isLoadLearning routes it to the
                // fallback list when the search found nothing.
                pageNo++;
                if (isLoadLearning) {
                    mPresenter.getLearningCourse(pageNo, pageSize);
                } else {
                    searchContent();
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box has text.
                if (s.length() == 0) {
                    ivSearchDel.setVisibility(View.GONE);
                } else {
                    ivSearchDel.setVisibility(View.VISIBLE);
                }
            }
        });
        // The observer is bound to this activity's lifecycle; each event reloads page 1 of
        // whichever list is currently shown.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            pageNo = 1;
            if (isLoadLearning) {
                mPresenter.getLearningCourse(pageNo, pageSize);
            } else {
                searchContent();
            }
        });
    }

    /**
     * True while the course list shows fallback learning courses because page 1 of a search came
     * back empty; it steers load-more and the event reload.
     */
    private boolean isLoadLearning;

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.iv_clear_history, R.id.iv_search_del, R.id.tv_cancel, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the in-memory history and the stored history for the current mode only.
            case R.id.iv_clear_history:
                strHistory = "";
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                if (!activityType.equals("名师讲堂")) {
                    PreferenceUtils.setCourseHistory("");
                } else {
                    PreferenceUtils.setTeacherHistory("");
                }
                ToastUtils.showToast(this, "历史记录已清空");
                break;
            case R.id.iv_search_del:
                etSearch.getText().clear();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_type:
                // Ignored until getCourseTypeList has filled the category list.
                if (listTypeSelect.size() < 1) return;
                showPopWindow();
                break;
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    /**
     * Hides the keyboard using the focused view's window token; does nothing when no view has
     * focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showPopWindow() {
        // The popup is created once and reused; the list is passed again on every show so it
        // reflects the current selection flags.
        if (typePopupWindow == null) {
            typePopupWindow = new TypePopupWindow(this, new TypePopupWindow.TypeSelectCallBack() {
                @Override
                public void selected(TypePopupWindow.TypeBean typeBean) {
                    tvType.setText(typeBean.getName());
                    strSelectCourseType = typeBean.getCourseType();
                    // Marks as selected each entry whose name equals the chosen one and clears the
                    // rest.
                    for (TypePopupWindow.TypeBean typeItem : listTypeSelect) {
                        typeItem.setSelected(typeItem.getName().equals(typeBean.getName()));
                    }
                    // A category change restarts at page 1 and searches only if some term was
                    // searched before.
                    pageNo = 1;
                    if (!TextUtils.isEmpty(strSearchContent)) {
                        searchContent();
                    }
                }
            });
        }
        typePopupWindow.setData(listTypeSelect);
        typePopupWindow.showPopWindow(tvType, 4, null);
    }


    @Override
    public void getTeacherList(List<TeacherBean> data) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNo == 1) {
            teacherAdapter.setList(data);
        } else {
            teacherAdapter.addData(data);
        }
    }

    @Override
    public void getCourseByType(List<CommonCourseBean> data, int total) {
        // Re-enables load-more and clears any no-more state left by a previous search.
        swipeLayout.setEnableLoadMore(true);
        swipeLayout.setNoMoreData(false);
        recyclerViewData.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            courseCommonAdapter.setList(data);
        } else {
            courseCommonAdapter.addData(data);
        }
        // An empty first page switches to the learning-course fallback; for example, a term with
        // no matches sets isLoadLearning and calls getLearningCourse(1, 10).
        if (pageNo == 1 && data.size() < 1) {
            isLoadLearning = true;
            mPresenter.getLearningCourse(pageNo, pageSize);
        } else {
            isLoadLearning = false;
            // Drops the empty-result header that learningCourse may have added for an earlier
            // search.
            courseCommonAdapter.removeAllHeaderView();
            // Example: with total 25 and pageSize 10, page 2 gives 20 > 25, which is false, so
            // paging continues; page 3 gives 30 > 25, which stops the footer.
            if (pageNo * pageSize > total) {
                swipeLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }



    @Override
    public void getCourseTypeList(List<CourseTypeBean> listCourseType) {
        // getKeyWords also schedules this message, so two keyboard openings may be queued in
        // course mode.
        handler.sendEmptyMessageDelayed(SHOW_INPUT, START_DELAYED);
        // "全部" with code "0" comes first and starts selected; searchContent treats "0" as no
        // category filter. Entries are appended without clearing the list first.
        listTypeSelect.add(new TypePopupWindow.TypeBean("全部", "0", true));
        for (CourseTypeBean courseTypeBean : listCourseType) {
            listTypeSelect.add(new TypePopupWindow.TypeBean(courseTypeBean.getDesc(), courseTypeBean.getCode()));
        }
    }

    @Override
    public void learningCourse(List<CommonCourseBean> data, int total) {
        swipeLayout.setEnableLoadMore(true);
        swipeLayout.setNoMoreData(false);
        // Ends the refresh and load indicators before deciding whether more pages exist.
        swipeLayout.finishLoadMore();
        swipeLayout.finishRefresh();
        if (pageNo * pageSize > total) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
        // The hasHeaderLayout check keeps a single empty-result header across pages and repeated
        // calls.
        if (!courseCommonAdapter.hasHeaderLayout()) {
            View emptyView = getLayoutInflater().inflate(R.layout.layout_search_empty_view, null);
            courseCommonAdapter.addHeaderView(emptyView);
        }
        if (pageNo == 1) {
            courseCommonAdapter.setList(data);
        } else {
            courseCommonAdapter.addData(data);
        }
    }

    @Override
    public void getKeyWords(List<String> data) {
        handler.sendEmptyMessageDelayed(SHOW_INPUT, START_DELAYED);
        // An empty keyword list leaves the hot-keyword row without an adapter.
        if (data.size() > 0) {
            List<WorkTypeBean> listData = Lists.newArrayList();
            for (String keyword : data) {
                WorkTypeBean workTypeBean = new WorkTypeBean();
                workTypeBean.setDesc(keyword);
                listData.add(workTypeBean);
            }
            ProTypeListAdapter proTypeListAdapter = new ProTypeListAdapter(listData);
            // Tapping a keyword fills the box and searches from page 1.
            proTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pageNo = 1;
                    etSearch.setText(listData.get(position).getDesc());
                    searchContent();
                }
            });
            recyclerViewWorkType.setAdapter(proTypeListAdapter);
        }
    }

    private void searchContent() {
        // Teacher mode clears its list on every call; course mode clears only for page 1, so
        // load-more appends.
        if (activityType.equals("名师讲堂")) {
            teacherAdapter.getData().clear();
            teacherAdapter.notifyDataSetChanged();
        } else {
            if (pageNo == 1) {
                courseCommonAdapter.getData().clear();
                courseCommonAdapter.notifyDataSetChanged();
            }
        }
        strSearchContent = etSearch.getText().toString().trim();
        // A blank term stops the indicators and returns before any request or history write;
        // refresh can reach here with an empty box.
        if (TextUtils.isEmpty(strSearchContent)) {
            swipeLayout.finishLoadMore();
            swipeLayout.finishRefresh();
            return;
        }
        // Hides the history and hot-keyword sections once a real search runs.
        isShowHistoryView(false);
        recyclerViewWorkType.setVisibility(View.GONE);
        tvHotTxt.setVisibility(View.GONE);
        if (activityType.equals("名师讲堂")) {
            Map<String, Object> request = new HashMap<>();
            request.put("pageNo", pageNo);
            request.put("pageSize", pageSize);
            request.put("teacherName", strSearchContent);
            mPresenter.searchTeacher(request);
        } else {
            Map<String, Object> request = new HashMap<>();
            // The "0" (all) category leaves classificationCode out of the request.
            if (!strSelectCourseType.equals("0")) {
                request.put("classificationCode", strSelectCourseType);
            }
            request.put("courseName", strSearchContent);
            request.put("pageNo", pageNo);
            request.put("pageSize", pageSize);
            mPresenter.searchCourse(request);
        }
        // The indicators are finished right after the request is sent, not when the response
        // arrives.
        swipeLayout.finishLoadMore();
        swipeLayout.finishRefresh();
        hideSoftKeyboard(SearchActivity.this);
        // Records the term for every non-blank search, including load-more pages.
        saveHistory();
    }

    /**
     * Newest entry first; saveHistory caps it at 10 entries.
     */
    private List<WorkTypeBean> historyList = Lists.newArrayList();

    /**
     * @desc 初始化历史数据
     */
    private void initHistory() {
        MyLayoutManager layoutManager = new MyLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHistory.addItemDecoration(new RecyclerViewSpacesItemDecoration(10, 5));
        recyclerViewHistory.setLayoutManager(layoutManager);
        historyAdapter = new ProTypeListAdapter(historyList);
        recyclerViewHistory.setAdapter(historyAdapter);
        // Placeholder the adapter shows when there is no history.
        TextView tvEmptyView = new TextView(this);
        tvEmptyView.setText("暂无搜索历史数据");
        tvEmptyView.setTextSize(DisplayUtil.dip2px(this, 5));
        tvEmptyView.setTextColor(getResources().getColor(R.color.home_black_color_two));
        historyAdapter.setEmptyView(tvEmptyView);
        // The tapped entry is removed first; searchContent then calls saveHistory, which adds it
        // back at the front.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageNo = 1;
            etSearch.setText(historyAdapter.getData().get(position).getDesc());
            historyList.remove(historyAdapter.getData().get(position));
            searchContent();
        });
        if (!activityType.equals("名师讲堂")) {
            // Each mode reads its own stored history, kept as one comma-joined string.
            strHistory = PreferenceUtils.getCourseHistory();
        } else {
            strHistory = PreferenceUtils.getTeacherHistory();
        }
        if (!TextUtils.isEmpty(strHistory)) {
            // Each comma-separated piece becomes one history chip, in stored order.
            String[] arrayHistory = strHistory.split(",");
            for (int i = 0; i < arrayHistory.length; i++) {
                WorkTypeBean workTypeBean = new WorkTypeBean();
                workTypeBean.setDesc(arrayHistory[i]);
                historyList.add(workTypeBean);
            }
            historyAdapter.notifyDataSetChanged();
        } else {
            // Without stored history, the history section starts hidden.
            isShowHistoryView(false);
        }
    }

    private void isShowHistoryView(boolean isShow) {
        int visible = View.GONE;
        if (isShow) visible = View.VISIBLE;
        tvHistoryTxt.setVisibility(visible);
        recyclerViewHistory.setVisibility(visible);
        ivClearHistory.setVisibility(visible);
    }

    /**
     * @desc 保存搜索历史
     */
    private void saveHistory() {
        WorkTypeBean workTypeBean = new WorkTypeBean();
        workTypeBean.setDesc(strSearchContent);
        // Removes any existing copy so the term appears only once.
        for (Iterator<WorkTypeBean> it = historyList.iterator(); it.hasNext(); ) {
            if (strSearchContent.equals(it.next().getDesc())) it.remove();
        }
        // Reverse, append, reverse puts the new term at the front: for [a, b, c] and term b, the
        // removal gives [a, c], reversing gives [c, a], appending gives [c, a, b], and the final
        // reverse gives [b, a, c].
        Collections.reverse(historyList);
        historyList.add(workTypeBean);
        Collections.reverse(historyList);
        // Only one entry is added per call, so the size is at most 11; removing index 10 drops the
        // oldest.
        if (historyList.size() > 10) {
            historyList.remove(10);
        }
        historyAdapter.notifyDataSetChanged();
        // Joins the entries with commas and strips the trailing one; for example, [b, a] is stored
        // as "b,a".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < historyList.size(); i++) {
            stringBuffer.append(historyList.get(i).getDesc() + ",");
        }
        String strContent = stringBuffer.toString();
        if (!TextUtils.isEmpty(strContent)) {
            strContent = strContent.substring(0, strContent.length() - 1);
        }
        if (!activityType.equals("名师讲堂")) {
            PreferenceUtils.setCourseHistory(strContent);
        } else {
            PreferenceUtils.setTeacherHistory(strContent);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // SHOW_INPUT opens the keyboard on the search box once the delay passes.
            if (msg.what == SHOW_INPUT) {
                openSoftInput(etSearch);
            }
        }
    };

    @Override
    public void workType(List<WorkTypeBean> data) {

    }
}
