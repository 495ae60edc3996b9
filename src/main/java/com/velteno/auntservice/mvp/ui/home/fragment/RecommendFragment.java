/*
 * Builds the home recommendation screen as one RecyclerView of course sections. Each section pairs
 * a ProviderMultiEntity, which holds that section's data and item type, with an item provider in
 * HomeProviderMultiAdapter that renders it. initData wires the listeners, builds every pair and
 * calls initAllData, which fires all presenter requests. The presenter answers through the view
 * callbacks. Each callback stores its data on its entity, refreshes that provider's adapter and
 * calls updateList, which shows or hides the section and re-sorts the list. Pull-to-refresh and
 * the COURSE_OFF_LINE event reset the page counters and reload everything.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerRecommendComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.RecommendContract;
import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;
import com.velteno.auntservice.mvp.presenter.RecommendPresenter;
import com.velteno.auntservice.mvp.ui.activity.MainActivity;
import com.velteno.auntservice.mvp.ui.home.adapter.HomeProviderMultiAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderItemBannerCourse;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderItemCommonCourse;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderItemHotCourse;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderItemLearningCourse;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderItemProCourse;
import com.velteno.auntservice.mvp.ui.home.adapter.ProviderMultiEntity;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RecommendFragment extends BaseTrainFragment<RecommendPresenter> implements RecommendContract.View {
    @BindView(R.id.linear_layout)
    ConstraintLayout linearLayout;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }
    //列表所有的项目
    HomeProviderMultiAdapter homeAdapter = null;

    //广告
    ProviderItemBannerCourse providerItemBannerCourse;
    /**
     * Each section below is a pair: the provider draws rows of one item type, and the entity
     * carries that type plus the data the provider reads.
     */
    ProviderMultiEntity providerBannerEntity;

    //热度降序
    ProviderItemHotCourse providerItemHotCourse;
    ProviderMultiEntity providerHotEntity;

    //在线课,入门精选
    ProviderItemCommonCourse providerItemSelectCourse;
    ProviderMultiEntity providerSelectEntity;
    // 职业进修
    ProviderItemProCourse providerItemProCourse;

    ProviderMultiEntity providerProEntity;
    //限时折扣
    ProviderItemCommonCourse providerItemLimitCourse;
    ProviderMultiEntity providerLimitEntity;
    //名师指导
    ProviderItemCommonCourse providerItemTeacherCourse;
    ProviderMultiEntity providerTeacherEntity;
    //员工培训
    ProviderItemCommonCourse providerItemFreeCourse;
    ProviderMultiEntity providerFreeEntity;
    //组合课程
    ProviderItemCommonCourse providerItemCombinationCourse;
    ProviderMultiEntity providerCombinationEntity;
    // 为你推荐
    ProviderItemLearningCourse providerItemInterestCourse;
    ProviderMultiEntity providerInterestEntity;
    //我的学习
    ProviderItemLearningCourse providerItemLearningCourse;
    ProviderMultiEntity providerLearningEntity;
    //上岗证考培
    ProviderItemCommonCourse providerItemCertCourse;
    ProviderMultiEntity providerCertEntity;


    /**
     * The sections currently shown, shared by every callback; updateList adds, removes and sorts
     * entries here and then hands the list back to the adapter.
     */
    List<ProviderMultiEntity> listProviderMultiEntity;


    /**
     * Set only to 1 in this class, so every paged section request here asks for the first page.
     */
    private int pageNo = 1;//分页索引
    private int pageSize = 10;//分页大小
    private int pageNoLearning = 1;//分页索引,我的学习
    private int pageSizeLearning = 10;//分页大小，我的学习
    /**
     * Advanced by the change callback and wrapped back to 0 by interestCourse after the last page,
     * so the next change asks for page 1 again.
     */
    private int pageNoInterest = 1;//轮换索引，为你推荐
    private int pageSizeInterest = 4;//轮换大小，为你推荐


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which every
        // data request in this class goes through.
        DaggerRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the three ids bound by RecommendFragment_ViewBinding.
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more stays off until the first learningCourse response turns it on.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                initAllData();
                // Tells other observers of the REFRESH_HOME key that the home screen reloaded.
                LiveEventBus
                        .get("REFRESH_HOME")
                        .post(1);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多

                pageNoLearning++;
                mPresenter.getLearningCourse(pageNoLearning, pageSizeLearning);
            }
        });
        initProviderSetting();
        initAllData();
        // Observed with this fragment as lifecycle owner, so the reload only runs while the
        // fragment's lifecycle is active.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class)
                .observe(this, s -> {
                    // 课程下线，重新加载所有数据
                    Timber.d("COURSE_OFF_LINE 刷新了");
                    initAllData();
                });
    }

    /**
     * Must run before initAllData, because every callback dereferences the entities and providers
     * created here. The limit and interest entities are left out of the first list, so they appear
     * only once updateList sees a positive count for them.
     */
    private void initProviderSetting() {
        //初始化数据
        listProviderMultiEntity = Lists.newArrayList();
        //初始化主页
        homeAdapter = new HomeProviderMultiAdapter(getActivity());
        //广告
        providerBannerEntity = new ProviderMultiEntity(ProviderMultiEntity.BANNER);
        //热度降序
        providerHotEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_HOT);
        //在线课,入门精选
        providerSelectEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_SELECT);
        //限时折扣
        providerLimitEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_LIMIT);
        //员工培训
        providerFreeEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_FREE);
        //组合课程
        providerCombinationEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_COMBINATION);
        //名师指导
        providerTeacherEntity = new ProviderMultiEntity(ProviderMultiEntity.TEACHER);
        // 职业培训
        providerProEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_PRO);
        // 为你推荐
        providerInterestEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_INTEREST);
        //我的学习
        providerLearningEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_LEARNING);
        //上岗证考培
        providerCertEntity = new ProviderMultiEntity(ProviderMultiEntity.COURSE_CERT);


        listProviderMultiEntity.add(providerBannerEntity);
        listProviderMultiEntity.add(providerHotEntity);
        listProviderMultiEntity.add(providerSelectEntity);
        listProviderMultiEntity.add(providerFreeEntity);
        listProviderMultiEntity.add(providerCombinationEntity);
        listProviderMultiEntity.add(providerTeacherEntity);
        listProviderMultiEntity.add(providerProEntity);
        listProviderMultiEntity.add(providerLearningEntity);
        listProviderMultiEntity.add(providerCertEntity);
        //广告
        providerItemBannerCourse = new ProviderItemBannerCourse(getActivity());
        //热度降序
        providerItemHotCourse = new ProviderItemHotCourse(getActivity());
        // 限时折扣
        providerItemLimitCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_LIMIT);
        //员工培训
        providerItemFreeCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_FREE);
        //组合课程
        providerItemCombinationCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_COMBINATION);
        //在线课,入门精选
        providerItemSelectCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_SELECT);
        // 名校师资
        providerItemTeacherCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.TEACHER);
        // 职业进修
        providerItemProCourse = new ProviderItemProCourse(getActivity(), ProviderMultiEntity.COURSE_PRO);
        //上岗证考培
        providerItemCertCourse = new ProviderItemCommonCourse(getActivity(), ProviderMultiEntity.COURSE_CERT);

        // Picking a work type reloads that type's courses. The answer goes to proCourse, which
        // refreshes the provider but not the section list.
        providerItemProCourse.setSelectTypeCallBack(code -> mPresenter.getProCourse(code, pageNo, pageSize));

        // 为你推荐
        providerItemInterestCourse = new ProviderItemLearningCourse(getActivity(), ProviderMultiEntity.COURSE_INTEREST);
        // Each change asks for the next block of four recommendations. The result comes back
        // through interestCourse.
        providerItemInterestCourse.setChangeCourseCallBack(() -> {

            pageNoInterest++;
            mPresenter.getInterestCourse(pageNoInterest, pageSizeInterest);
        });
        //我的学习，获取所有的
        providerItemLearningCourse = new ProviderItemLearningCourse(getActivity(), ProviderMultiEntity.COURSE_LEARNING);
        // Assumes the host activity is MainActivity; the cast fails under any other host.
        providerItemLearningCourse.setAllCourseCallBack(() -> ((MainActivity) getActivity()).changeTabAllCourse());


        // One provider is registered per item type, so all eleven entity types have a renderer,
        // including the two that start outside the list.
        homeAdapter.addItemProvider(providerItemBannerCourse);
        homeAdapter.addItemProvider(providerItemHotCourse);
        homeAdapter.addItemProvider(providerItemSelectCourse);
        homeAdapter.addItemProvider(providerItemLimitCourse);
        homeAdapter.addItemProvider(providerItemFreeCourse);
        homeAdapter.addItemProvider(providerItemCombinationCourse);
        homeAdapter.addItemProvider(providerItemProCourse);
        homeAdapter.addItemProvider(providerItemTeacherCourse);
        homeAdapter.addItemProvider(providerItemInterestCourse);
        homeAdapter.addItemProvider(providerItemLearningCourse);
        homeAdapter.addItemProvider(providerItemCertCourse);

        // The nine placeholder sections are shown before any data arrives; later callbacks remove
        // those that come back empty.
        homeAdapter.setList(listProviderMultiEntity);


        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recommendRecyclerView.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.recycler_empty_view);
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
     * The banner section stays only while the list is non-empty.
     */
    @Override
    public void banner(List<BannerBean> beanList) {

        providerBannerEntity.setBannerDataList(beanList);
        providerItemBannerCourse.getAdapter().notifyDataSetChanged();
        updateList(providerBannerEntity, beanList.size());
    }

    /**
     * Null becomes an empty list, and the list is cut to at most ten items. For example, 15
     * courses become the first 10, and 10 is the size passed to updateList.
     */
    @Override
    public void hotCourse(List<CommonCourseBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        if (beanList.size() > 10) {
            beanList = beanList.subList(0, 10);
        }
        providerHotEntity.setHotCourseList(beanList);
        providerItemHotCourse.getAdapter().notifyDataSetChanged();
        updateList(providerHotEntity, beanList.size());

    }

    /**
     * Visibility follows the server total count, not the size of the returned page.
     */
    @Override
    public void selectCourse(List<CommonCourseBean> beanList, int count) {

        providerSelectEntity.setSelectCourseList(beanList);
        providerSelectEntity.setCourseTotalCountSelect(count);
        providerItemSelectCourse.getAdapter().notifyDataSetChanged();
        updateList(providerSelectEntity, count);
    }

    /**
     * Like selectCourse, visibility follows the total count, while a null list is swapped for an
     * empty one so the provider never reads null.
     */
    @Override
    public void limitCourse(List<CommonCourseBean> beanList, int count) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        providerLimitEntity.setLimitCourseList(beanList);
        providerLimitEntity.setCourseTotalCountLimit(count);
        providerItemLimitCourse.getAdapter().notifyDataSetChanged();
        updateList(providerLimitEntity, count);
    }

    /**
     * Here the section is shown by the returned list size; the total count is only stored for
     * display.
     */
    @Override
    public void freeCourse(List<CommonCourseBean> beanList, int count) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        providerFreeEntity.setFreeCourseList(beanList);
        providerFreeEntity.setCourseTotalCountFree(count);
        providerItemFreeCourse.getAdapter().notifyDataSetChanged();
        updateList(providerFreeEntity, beanList.size());
    }

    @Override
    public void combinationCourse(List<CommonCourseBean> beanList, int count) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        providerCombinationEntity.setCombinationCourseList(beanList);
        providerCombinationEntity.setCourseCombinationCountLimit(count);
        providerItemCombinationCourse.getAdapter().notifyDataSetChanged();
        updateList(providerCombinationEntity, beanList.size());
    }

    /**
     * The first type is marked selected and its courses are requested at once. The section's
     * visibility depends on how many work types exist, not on how many courses they hold.
     */
    @Override
    public void workType(List<WorkTypeBean> beanList) {

        if (beanList.size() > 0) {
            beanList.get(0).setSelect(true);
            providerProEntity.setWorkTypeList(beanList);
            mPresenter.getProCourse(beanList.get(0).getCode(), pageNo, pageSize);
            updateList(providerProEntity, beanList.size());
        } else {
            updateList(providerProEntity, 0);
        }

    }


    /**
     * No updateList call here, so the pro section stays or goes only by the workType result.
     */
    @Override
    public void proCourse(List<CommonCourseBean> beanList, int count) {

        providerProEntity.setCourseProCountLimit(count);
        providerItemProCourse.updateData(beanList, count);
    }

    @Override
    public void teacher(List<TeacherBean> beanList) {

        providerTeacherEntity.setTeacherList(beanList);
        providerItemTeacherCourse.getAdapter().notifyDataSetChanged();
        updateList(providerTeacherEntity, beanList.size());
    }

    /**
     * A negative count marks a failed request and undoes the page increment. Otherwise, with 4 per
     * page and count 10, pages 1 and 2 ask for 4 and 8, which are below 10. Page 3 asks for 12,
     * which is at least 10, so the counter drops to 0 and the next change starts at page 1.
     */
    @Override
    public void interestCourse(List<CommonCourseBean> beanList, int count) {
        //错误问题
        if (count >= 0) {
            providerInterestEntity.setInterestCourseList(beanList);
            providerItemInterestCourse.updateInterestData(beanList);
            // 非第一页且没数据时不更新列表
            if (pageNoInterest == 1 || beanList.size() != 0) {
                updateList(providerInterestEntity, beanList.size());
            }
            // 轮换到最后一页后从头开始
            if (pageNoInterest * pageSizeInterest >= count) {
                pageNoInterest = 0;
            }
        } else {
            //减少一页
            pageNoInterest--;
        }
        // The change control is re-enabled on both success and failure.
        providerItemInterestCourse.setChangeViewEnable();
    }

    /**
     * Handles both the first page and appended pages of the learning section.
     */
    @Override
    public void learningCourse(List<CommonCourseBean> beanList, int count) {

        swipeLayout.setEnableLoadMore(true);
        // Ends the running load-more animation before deciding whether more pages exist.
        swipeLayout.finishLoadMore();


        // 已请求的数量
        int num = pageSizeLearning * pageNoLearning;

        //分页判断是否完成了，num  >  count 才算完成
        if (num > count) {
            // With count 15, page 2 gives 20 > 15 and paging stops. With count exactly 20, another
            // page is still allowed, and page 3 gives 30 > 20 and stops it.
            swipeLayout.finishLoadMoreWithNoMoreData();//加载完了
        }
        if (pageNoLearning > 1) {

            providerItemLearningCourse.addCourseList(beanList);

            // The stored total is the requested amount, not the server count.
            providerLearningEntity.setCourseTotalCountLearning(num);
        } else {
            //刷新
            providerLearningEntity.setLearningCourseList(beanList);
            providerLearningEntity.setCourseTotalCountLearning(num);
            providerItemLearningCourse.getAdapter().notifyDataSetChanged();
        }

        //最多加载30条
        if (pageNoLearning * pageSizeLearning >= 30) {
            //不可加载
            swipeLayout.setEnableLoadMore(false);
        }
        // Visibility uses the server total, so the section stays while the user has any courses.
        updateList(providerLearningEntity, count);
    }

    /**
     * Shown by returned list size, with null treated as empty.
     */
    @Override
    public void certCourse(List<CommonCourseBean> beanList, int count) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        providerCertEntity.setCertCourseList(beanList);
        providerCertEntity.setCourseTotalCountCert(count);
        providerItemCertCourse.getAdapter().notifyDataSetChanged();
        updateList(providerCertEntity, beanList.size());
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * A positive count adds the entity once, since contains stops duplicates; zero or less removes
     * it. Sorting by the entity's own ordering keeps the sections in a fixed order, whatever order
     * the responses arrive in. The whole list is then handed back to the adapter.
     */
    private void updateList(ProviderMultiEntity providerMultiEntity, int count) {

        if (count > 0) {
            if (!listProviderMultiEntity.contains(providerMultiEntity)) {
                listProviderMultiEntity.add(providerMultiEntity);
            }
        } else {
            listProviderMultiEntity.remove(providerMultiEntity);
        }
        Collections.sort(listProviderMultiEntity);
        homeAdapter.setList(listProviderMultiEntity);
    }

    /**
     * Resets all three page counters and issues every request without waiting for any answer.
     * Teachers are fixed at two, and recommendations are asked for only when logged in, so
     * logged-out users never see that section. finishRefresh runs as soon as the requests are
     * sent, not when they return.
     */
    private void initAllData() {
        pageNo = 1;
        pageNoInterest = 1;
        pageNoLearning = 1;
        mPresenter.getBanner();
        mPresenter.getHotCourse(1);
        mPresenter.getSelectCourse(pageNo, pageSize);
        mPresenter.getLimitCourse(pageNo, pageSize);
        mPresenter.getFreeCourse(pageNo, pageSize);
        mPresenter.getCombinationCourse(pageNo, pageSize);
        mPresenter.getCertCourse(pageNo, pageSize);
        mPresenter.getWorkType();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        mPresenter.getTeacher(map);
        if (PreferenceUtils.isLogin()) {
            mPresenter.getInterestCourse(pageNoInterest, pageSizeInterest);
        }
        mPresenter.getLearningCourse(pageNoLearning, pageSizeLearning);
        // 设置已经刷新完成
        swipeLayout.finishRefresh();

    }
}
