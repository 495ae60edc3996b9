/*
 * Base fragment for the app's MVP screens, matching the activity base. onCreateView delegates to
 * the subclass's initView, onAttach and onDetach keep mContext set only while attached, and
 * onDestroy releases the presenter. It also supplies the lifecycle subject and a lazily built
 * fragment cache for the framework, a loading popup and snackbar for IView calls, and a status bar
 * setup that setToolbarColorWhite prepares in mImmersionBar.
 */
package com.velteno.auntservice.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.DialogUtil;
import com.velteno.auntservice.utils.ToastUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseTrainFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable, IView {
    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Replays the latest FragmentEvent to new subscribers; this class only hands it out through
     * provideLifecycleSubject.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    protected Context mContext;
    private LoadingPopupView mProgressView;
    //沉浸式状态栏
    protected ImmersionBar mImmersionBar;
    /**
     * 沉浸式状态栏
     *
     */
    private void setBarColor(int color,boolean dark) {
        // Only configures the builder and stores it; init() is not called here, so the settings
        // take effect only when a subclass applies mImmersionBar.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(dark);
    }
    /**
     * 设置toolbar颜色和图标，布尔值
     *
     * @param isWhite
     */
    protected void setToolbarColorWhite(boolean isWhite) {
        // Only the status bar is configured here; this class has no toolbar views to tint.
        int barColor = isWhite ? R.color.home_white_color_one : R.color.home_black_color_one;
        setBarColor(barColor,isWhite);
    }
    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Built from the host activity on first call, so this must run while the fragment is
        // attached and getActivity() is non-null.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * 是否使用 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only between onAttach and onDetach; code running outside that window sees null.
        this.mContext = context;
    }
    /**
     * 布局由 {@link #initView(LayoutInflater, ViewGroup, Bundle)} 提供
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass's initView builds and returns the root view; no layout id is handled here.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
    /**
     * 显示或隐藏加载框
     */
    public void setProgressVisibility(boolean visible) {
        if (visible) {
            if (mProgressView == null) {
                // The popup attaches to the host activity and is reused on later shows; hiding
                // before any show does nothing.
                mProgressView = DialogUtil.showLoadingPopup(getActivity(), false, null);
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
        Preconditions.checkNotNull(message);
        // Uses getContext() rather than mContext; a null message throws before reaching the
        // snackbar.
        ToastUtils.showSnackBar(getContext(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
