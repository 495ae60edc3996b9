/*
 * Builds the home screen as paged tabs of course categories. initData asks the presenter for the
 * category list. The answer arrives through getCourseTypeList, and initSetting turns it into a
 * first "全部" tab backed by RecommendFragment, then one CommonCourseFragment per category, all
 * connected to the tab strip. A "REFRESH_HOME" event re-requests the categories only while the
 * pager holds at most one page. The search label opens SearchActivity.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerHomeComponent;
import com.velteno.auntservice.mvp.base.BaseTrainFragment;
import com.velteno.auntservice.mvp.contract.HomeContract;
import com.velteno.auntservice.mvp.model.entity.TextTabEntity;
import com.velteno.auntservice.mvp.model.entity.home.CourseTypeBean;
import com.velteno.auntservice.mvp.presenter.HomePresenter;
import com.velteno.auntservice.mvp.ui.activity.SearchActivity;
import com.velteno.auntservice.mvp.ui.home.view.SlidingTabLayout2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseTrainFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.home_sliding_tab_layout)
    SlidingTabLayout2 homeSlidingTabLayout;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tabs are only built when the presenter calls back getCourseTypeList.
        mPresenter.getCourseTypeList();
        // The event triggers a reload only if an adapter exists and has one page or none, i.e. the
        // category list produced no extra tabs. For example, a count of 1 reloads, while a count
        // of 4 is ignored.
        LiveEventBus.get("REFRESH_HOME",Integer.class).observe(this,it->{
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                int count = adapter.getItemCount();
                if (count <= 1) {
                    mPresenter.getCourseTypeList();
                }
            }

        });
    }



    @Override
    public void setData(Object data) {

    }


    @Override
    public void getCourseTypeList(List<CourseTypeBean> courseTypeList) {
        initSetting(courseTypeList);

    }

    /**
     * Titles holds one more slot than the list, because index 0 is the fixed "全部" tab. Category i
     * becomes title i+1 and fragment i+1, so titles and fragments stay aligned. With 3 categories,
     * both have 4 entries.
     */
    private void initSetting(List<CourseTypeBean> courseTypeList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[courseTypeList.size()+1];
        ArrayList<TextTabEntity> tabEntities = new ArrayList<>();

        titles[0] = "全部";
        fragments.add(RecommendFragment.newInstance());
        for (int i = 0; i < courseTypeList.size(); i++) {
            tabEntities.add(new TextTabEntity(courseTypeList.get(i).getDesc()));
            titles[i+1] = courseTypeList.get(i).getDesc();
            fragments.add(CommonCourseFragment.newInstance(courseTypeList.get(i)));
        }

        //设置 viewPager2
        viewPager.setUserInputEnabled(false);


        homeSlidingTabLayout.setTabPadding(16f);
        homeSlidingTabLayout.setViewPager(viewPager,titles,getActivity(),fragments);

        // 第一次加载,设置默认显示
        homeSlidingTabLayout.setCurrentTab(0);
        homeSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Opens search with "首页" as its argument.
        SearchActivity.startActivity(getActivity(),"首页");
    }
}
