/*
 * Keeps a row of text tabs and a ViewPager2 in step in both directions. setViewPager sets up a
 * FragmentStateAdapter over the given fragments, builds the tabs inside this scroll view and
 * registers a page callback. After that, a tap calls setCurrentTab, which moves the pager, while a
 * swipe reaches updateTabSelection through the callback. Only updateTabSelection assigns
 * mCurrentTab: it recolours the tabs, centres the chosen one and asks for a redraw, and onDraw
 * reads mCurrentTab to place the indicator.
 */
package com.velteno.auntservice.mvp.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * Description:滑动标签栏（ViewPager2 版）。One text tab per title; the selected tab is coloured and bold
 * with a short bar under it. Tapping a tab shows its page, and a page change moves the selection
 * and scrolls the tab into view.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {

    /**
     * The only direct child of this scroll view; it holds the tabs in title order, so child i is
     * tab i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 mViewPager;
    private OnTabSelectListener mListener;
    /**
     * Starts at 0; if a position past the last tab is passed in, no tab is highlighted and no bar
     * is drawn.
     */
    private int mCurrentTab;
    /**
     * Left and right padding of every tab, in dp.
     */
    private float mTabPadding = 10;

    /**
     * Registered only while this layout is bound to a pager; swipes and programmatic page changes
     * both arrive here.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup such as HorizontalScrollView skips onDraw by default; without this call the
        // indicator bar would never be drawn.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        // A wrap-content width lets the row grow wider than the screen, which is what makes the
        // tabs scroll.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setTabPadding(float tabPadding) {
        mTabPadding = tabPadding;
        // Converts the dp value and applies it to tabs that already exist; tabs built later read
        // mTabPadding in setViewPager.
        int padding = DisplayUtil.dip2px(getContext(), mTabPadding);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Puts the fragments into the pager (page i = fragments[i]) and builds one tab per title in the
     * same order. Calling it again replaces pages and tabs.
     */
    public void setViewPager(ViewPager2 viewPager, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        // Unregisters from the previous pager so its page changes no longer move this layout's
        // selection.
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mViewPager = viewPager;
        viewPager.setAdapter(new FragmentStateAdapter(fa) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the caller's fragment instances; getItemCount reads the list directly,
                // so its size is the page count each time it is asked.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        mTabsContainer.removeAllViews();
        int padding = DisplayUtil.dip2px(getContext(), mTabPadding);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A copy of i made for each tab, because the lambda needs an effectively final value.
            int position = i;
            tab.setOnClickListener(v -> {
                // A tap on another tab selects it and reports onTabSelect; a tap on the tab
                // already selected only reports onTabReselect.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Matches the highlight to the pager's current page, which need not be 0 if the pager was
        // already in use.
        updateTabSelection(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        if (mViewPager != null) {
            // false jumps to the page without the swipe animation; if the page changes, the
            // callback then runs updateTabSelection again with the same position, which only
            // repeats the same work.
            mViewPager.setCurrentItem(currentTab, false);
        }
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorPrimary : R.color.home_black_color_one));
            tab.getPaint().setFakeBoldText(i == position);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the bar. Example: a 400px-wide bar with a 100px tab at left 500
            // scrolls to 500 - (400 - 100) / 2 = 350, leaving 150px on each side. The scroll view
            // clamps values past either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        // The bar is a fixed 16dp by 3dp, centred under the selected tab and flush with the bottom
        // edge. Example: at density 2 a 100px tab gets a 32px bar starting 34px in from the tab's
        // left.
        float width = DisplayUtil.dip2px(getContext(), 16);
        float height = DisplayUtil.dip2px(getContext(), 3);
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), mIndicatorPaint);
    }
}
