/*
 * Hosts the bottom-tab shell with three tabs, 首页, 课程 and 我的, each backed by a fragment that
 * initData creates and hands to CommonTabLayout, which shows them in fragment_container_layout.
 * The tab listener guards the 我的 tab behind login and remembers the last 首页 or 课程 tab so it can
 * return to it. Exiting with the back key needs two presses within 2000 ms.
 */
package com.velteno.auntservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerMainComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.MainContract;
import com.velteno.auntservice.mvp.model.entity.TabEntity;
import com.velteno.auntservice.mvp.presenter.MainPresenter;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.course.fragment.CourseFragment;
import com.velteno.auntservice.mvp.ui.fragment.mine.MineFragment;
import com.velteno.auntservice.mvp.ui.home.fragment.HomeFragment;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseTrainActivity<MainPresenter>  implements MainContract.View {

    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long exitTime = 0;
    /**
     * Only ever holds 0 or 1, because selecting the 我的 tab never updates it; it is the tab
     * restored when a logged-out user picks 我的.
     */
    private int lastSelectedIndex = 0;//上一次页面的位置
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * mTitles, iconSelectIds and iconUnSelectIds are read by the same index, so all three must
     * keep the same length and order.
     */
    private String[] mTitles = {"首页", "课程", "我的"};
    //菜单选择样式
    private int[] iconSelectIds = {
        R.drawable.ic_home_select, R.drawable.ic_course_select, R.drawable.ic_mine_select};
    //菜单未选择样式
    private int[] iconUnSelectIds = {
        R.drawable.ic_home_un_select, R.drawable.ic_course_un_select, R.drawable.ic_mine_un_select};
    /**
     * Kept separately so the tab listener can reach it when the 我的 tab is selected.
     */
    private MineFragment mineFragment;

    @Override
    protected boolean slidingBack() {
        return false;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //移除已存在的fragment
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction trans = sfm.beginTransaction();
        List<Fragment> existingFragments = sfm.getFragments();
        // Removes fragments the FragmentManager already holds, such as ones restored when the
        // activity is recreated, so the new set below is not added on top of them; commit
        // schedules the removal rather than running it at once.
        if (!existingFragments.isEmpty()) {
            for (Fragment fragment : existingFragments) {
                trans.remove(fragment);
            }
            trans.commit();
        }

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(CourseFragment.newInstance());
        mineFragment = MineFragment.newInstance();
        fragments.add(mineFragment);

        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], iconSelectIds[i], iconUnSelectIds[i]));
        }

        // The fragment order must match mTitles, since the tab layout pairs them by index.
        commonTabLayout.setTabData(tabEntities, this, R.id.fragment_container_layout, fragments);
        commonTabLayout.setCurrentTab(0);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                //未登录时进入登录页，并切回上一个tab
                if (position == 2) {// 我的
                    // When logged out, this bounces back to the last home or course tab and,
                    // unless it is a fast click, opens login.
                    if (!PreferenceUtils.isLogin()) {
                        if (!ClickUtil.isFastClick()) startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        commonTabLayout.setCurrentTab(lastSelectedIndex);
                    } else {
                        // When logged in, every selection of this tab passes null to
                        // MineFragment.setData.
                        mineFragment.setData(null);
                    }
                } else {
                    lastSelectedIndex = position;
                }
            }
            @Override
            public void onTabReselect(int position) { }
        });
    }


    @Override
    public void killMyself() {
        finish();
    }

    //切换底部导航到课程
    public void changeTabAllCourse(){
        // Switches to the 课程 tab, which is index 1.
        commonTabLayout.setCurrentTab(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because exitTime starts at 0, the first press always shows the toast, records the time
        // and returns false. A second press within 2000 ms, for example 1500 ms later, calls
        // appExit and then still passes the event on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this,"再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return false;
            } else {
                AppManager.getAppManager().appExit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
