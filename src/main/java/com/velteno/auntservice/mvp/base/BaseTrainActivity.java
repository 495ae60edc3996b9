/*
 * Base activity for the app's MVP screens. onCreate forces portrait, sizes the swipe-back
 * threshold and asks the subclass for a layout id through initView. It wraps that layout in a
 * toolbar frame when isShowToolbar is true, then binds views with ButterKnife and calls initData.
 * dispatchTouchEvent drags the whole window root after a rightward swipe from the left edge and
 * finishes the page if the swipe is long enough. The class also supplies the lifecycle subject and
 * per-activity cache the framework reads, plus a loading popup and snackbar for the presenter's
 * IView calls.
 */
package com.velteno.auntservice.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ThirdViewUtil;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.DialogUtil;
import com.velteno.auntservice.utils.ToastUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseTrainActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable, IView {
    /**
     * Replays the latest ActivityEvent to new subscribers; nothing in this class emits into it, it
     * is only handed out through provideLifecycleSubject.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null
    private Unbinder mUnbinder;//butterknife
    private Cache<String, Object> mCache;
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected RelativeLayout back;
    protected Toolbar mToolbar;
    private LoadingPopupView mProgressView;

    /**
     * Raw screen coordinates of the current gesture's down point and latest move point, shared
     * between the cases of dispatchTouchEvent.
     */
    private float xDown, yDown, xMove, yMove;
    //x轴滑动的最小距离
    private static int xMinDistance = 50;
    //x轴允许的最大y轴移动的距离
    private static final int Y_DISTANCE_MAX = 500;
    /**
     * Holds the subclass layout when the toolbar frame is used; stays null when isShowToolbar
     * returns false.
     */
    private FrameLayout frameLayoutContainer;
    /**
     * Window root that the swipe gesture shifts sideways; set in onCreate, which
     * dispatchTouchEvent relies on having run.
     */
    private View decorView;

    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //优先使用 ThirdViewUtil 转换出的 view
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except 26 (Android O), where the request is
        // skipped.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            //强制竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        decorView = getWindow().getDecorView();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The threshold is a quarter of the screen width, e.g. 1080 px wide gives 270 px; the
        // field is static, so it is shared by every instance.
        xMinDistance = (dm.widthPixels / 4);
        // initView runs before any content is set and must return a layout resource id, which is
        // then either inflated into the toolbar frame or set directly.
        int layoutId = initView(savedInstanceState);
        if (isShowToolbar()) {
            setContentView(R.layout.activity_base_train);
            frameLayoutContainer = (FrameLayout) findViewById(R.id.fragment_container_layout);
            // Inflated with a null parent, so layout params on the subclass layout's root are not
            // applied before it joins the frame.
            View view = getLayoutInflater().inflate(layoutId, null);
            frameLayoutContainer.addView(view);
            // Toolbar views are looked up only after activity_base_train is set, and the white
            // styling that follows needs them in place.
            initToolBar();
            setToolbarColorWhite(true);
        } else {
            setContentView(layoutId);
        }
        //绑定 view
        mUnbinder = ButterKnife.bind(this);
        // Views are already bound at this point, so subclasses can use them in initData.
        initData(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When slidingBack returns false, the event goes straight to normal dispatch with no
        // offset changes.
        if (slidingBack()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xDown = event.getRawX();
                    yDown = event.getRawY();
                    //新手势开始，清除上一次手势的移动位置
                    xMove = xDown;
                    yMove = yDown;
                    break;
                case MotionEvent.ACTION_MOVE:
                    xMove = event.getRawX();
                    yMove = event.getRawY();
                    //滑动的距离
                    int distanceX = (int) (xMove - xDown);
                    int distanceY = (int) (yMove - yDown);
                    //从左边缘向右滑动时跟随移动
                    if (xDown < 30 && distanceX > 0 && distanceY < Y_DISTANCE_MAX && distanceY > -Y_DISTANCE_MAX) {
                        decorView.setX(distanceX);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //滑动的距离
                    distanceX = (int) (xMove - xDown);
                    distanceY = (int) (yMove - yDown);
                    // UP uses the last MOVE position. A drag past xMinDistance finishes the page;
                    // a shorter, leftward or too vertical drag snaps back to 0.
                    if (xDown < 30 && distanceY < Y_DISTANCE_MAX && distanceY > -Y_DISTANCE_MAX) {
                        // On a 1080 px screen the threshold is 270, so a drag of 270 px snaps back
                        // and one of 271 px finishes the page.
                        if (distanceX <= xMinDistance) {
                            decorView.setX(0);
                        } else {
                            finish();
                        }
                    } else {
                        decorView.setX(0);
                    }
                    break;
                // A cancelled gesture resets the offset so the window is not left shifted.
                case MotionEvent.ACTION_CANCEL:
                    decorView.setX(0);
                    break;
            }
        }
        // Every event is still passed on, so child views keep receiving touches during a swipe.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
        // The presenter releases its resources first, then the reference is dropped so the
        // destroyed activity holds nothing.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
    }

    /**
     * 沉浸式状态栏
     *
     * @param color
     * @param dark
     */
    private void setBarColor(int color, boolean dark) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(dark)
                .init();
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        back = (RelativeLayout) findViewById(R.id.toolbar_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without toolbar_back no back listener is set; setTitle checks tvTitle and
        // setToolbarColorWhite checks ivBack before using the other lookups.
        if (back == null) {
            return;
        }
        back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * 设置toolbar名字
     *
     * @param title
     */
    protected void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置toolbar颜色和图标，布尔值
     *
     * @param isWhite
     */
    protected void setToolbarColorWhite(boolean isWhite) {
        // White mode pairs a white bar with black icon and title text; otherwise the two colours
        // swap.
        int barColor = isWhite ? R.color.home_white_color_one : R.color.home_black_color_one;
        int colorIcon = isWhite ? R.color.home_black_color_one : R.color.home_white_color_one;
        setBarColor(barColor, isWhite);
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_white);
        // Without the back drawable nothing is tinted, though the status bar colour was already
        // set above.
        if (backIcon == null) {
            return;
        }
        // SRC_ATOP keeps the icon's shape and replaces its colour with the icon colour.
        backIcon.setColorFilter(ContextCompat.getColor(this, colorIcon), PorterDuff.Mode.SRC_ATOP);
        if (ivBack != null) {
            ivBack.setImageDrawable(backIcon);
            tvTitle.setTextColor(ContextCompat.getColor(this, colorIcon));
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, barColor));
        }
    }

    /**
     * 是否使用 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 是否使用 Fragment
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * 显示或隐藏加载框
     */
    public void setProgressVisibility(boolean visible) {
        // The popup is created on the first show and reused after that; hiding before any show
        // does nothing.
        if (visible) {
            if (mProgressView == null) {
                mProgressView = DialogUtil.showLoadingPopup(this, false, null);
            } else {
                mProgressView.show();
            }
        } else {
            if (mProgressView != null) {
                mProgressView.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        setProgressVisibility(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisibility(false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The view is made focusable and focused first because the input method shows the keyboard for
     * the focused view.
     */
    public void openSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        ((InputMethodManager) (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)))
                .showSoftInput(view, 0);
    }

    /**
     * Subclasses return false to use their own layout as the whole content, skipping the toolbar
     * frame and its styling.
     */
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * 是否开启侧滑返回
     */
    protected boolean slidingBack() {
        // Subclasses return false to turn off the left-edge swipe handled in dispatchTouchEvent.
        return true;
    }
}
