/*
 * Shows one course's detail screen: cover or video player, price, a catalogue or sub-course list,
 * certificate exam, comments and recommendations, plus share and purchase popups. initData reads
 * the course id and asks the presenter for data; results come back through the contract View
 * setters. setCourseDetail stores mCourseData and fires the follow-up requests for chapters or
 * sub-courses and for the certificate. Player callbacks post messages to SyncHandler, which
 * reports the watch position every 15 seconds while playing and once on pause or stop. A scroll
 * listener and a tab listener keep the section tabs and the NestedScrollView in step, using a
 * shared flag so neither triggers the other.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.FullScreenBtnCallBack;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerCourseDetailComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;
import com.velteno.auntservice.mvp.model.entity.course.CertBean;
import com.velteno.auntservice.mvp.model.entity.course.ChapterNode;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseChapterBean;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.presenter.CourseDetailPresenter;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.MyInfoActivity;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;
import com.velteno.auntservice.mvp.ui.adapter.CourseCatalogueAdapter;
import com.velteno.auntservice.mvp.ui.adapter.CourseCommentAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.HomeMoreCourseAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.mvp.ui.widget.CircleBarView;
import com.velteno.auntservice.mvp.ui.widget.ShareFullView;
import com.velteno.auntservice.mvp.ui.widget.SharePopupView;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.DateUtil;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.velteno.auntservice.utils.PriceUtil;
import com.velteno.auntservice.utils.QRCodeUtil;
import com.velteno.auntservice.utils.ToastUtils;
import com.velteno.auntservice.utils.WXShareUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

import static com.velteno.auntservice.constant.CommonConstants.LOGIN_ACTIVITY;
import static com.velteno.auntservice.constant.CommonConstants.LOGIN_SUCCESS;

/**
 * Serves two callers: the presenter drives it through CourseDetailContract.View, and the video
 * player reports full-screen and float-window changes through OnSuperPlayerViewCallback.
 */
public class CourseDetailActivity extends BaseTrainActivity<CourseDetailPresenter> implements CourseDetailContract.View, SuperPlayerView.OnSuperPlayerViewCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_course_progress)
    TextView mProgressText;
    @BindView(R.id.pi_course_progress)
    CircleBarView mProgress;
    @BindView(R.id.tv_course_title)
    TextView mCourseTitle;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_course_detail)
    TextView mCourseDetail;
    @BindView(R.id.tv_course_price)
    TextView mCoursePrice;
    @BindView(R.id.tv_course_original_price)
    TextView mCourseOriginalPrice;
    @BindView(R.id.tv_course_period)
    TextView mCoursePeriod;
    @BindView(R.id.rv_course_catalogue)
    RecyclerView mCatalogueRecyclerView;
    /**
     * Holds the chapter tree as BaseNode items; only ChapterNode rows react to clicks, in
     * initListener.
     */
    private CourseCatalogueAdapter mCatalogueAdapter;
    @BindView(R.id.tv_course_comment_number)
    TextView mCommentTotalNum;
    @BindView(R.id.rv_course_comment)
    RecyclerView mCommentRecyclerView;
    private CourseCommentAdapter mCommentAdapter;
    @BindView(R.id.rv_course_recommend)
    RecyclerView mRecommendRecyclerView;
    @BindView(R.id.rv_combination_course_catalogue)
    RecyclerView mRvCombinationCourseCatalogue;
    @BindView(R.id.group_course_recommend)
    View mGroupRecommend;
    @BindView(R.id.group_exam)
    View mGroupExamV;
    /**
     * The first adapter lists recommended courses. The second lists the sub-courses of a
     * combination course (type 2) and is filled by setCombinationCatalogs.
     */
    private HomeMoreCourseAdapter mRecommendAdapter, mCombinationCourseCatalogsAdapter;
    @BindView(R.id.spv_course)
    SuperPlayerView mVideoPlayer;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottom;
    @BindView(R.id.tv_bottom_price)
    TextView mBottomPriceTV;
    @BindView(R.id.tv_bottom_original_price)
    TextView mBottomOriginalPriceTV;
    @BindView(R.id.empty_bottom)
    View empty_bottom;
    @BindView(R.id.bn_course_start)
    Button mStartBtn;
    @BindView(R.id.ll_course_menu_detail)
    LinearLayout mMenuDetailLL;
    @BindView(R.id.tv_course_menu_catalogue)
    TextView mMenuCatalogue;
    @BindView(R.id.tv_course_menu_comment)
    TextView mMenuComment;
    @BindView(R.id.tv_course_menu_exam)
    TextView mMenuExam;
    @BindView(R.id.nsv_course_detail)
    NestedScrollView mNSVCourseLayout;
    @BindView(R.id.tb_course_menu)
    TabLayout mCourseMenu;
    @BindView(R.id.appbar_video)
    AppBarLayout mVideoToolbar;
    @BindView(R.id.cl_course_detail)
    ConstraintLayout mCourseLayout;
    private ShareFullView mShareFullDialog;
    /**
     * Tab position read at the start of each scroll callback; the bottom-of-content check restores
     * it.
     */
    private int tabIndex = 0;
    /**
     * True only while the scroll listener runs, so onTabSelected can tell a scroll-driven
     * selection from a user tap.
     */
    private boolean scrollviewFlag = false;
    @BindView(R.id.tv_course_exam_title)
    TextView mExamTitleTV;
    @BindView(R.id.tv_course_exam_content)
    TextView mExamContentTV;
    @BindView(R.id.tv_course_exam_hint)
    TextView mExamHintTV;
    @BindView(R.id.btn_course_exam_test)
    MaterialButton mExamTestBtn;
    @BindView(R.id.btn_course_exam_start)
    MaterialButton mExamStartBtn;
    @BindView(R.id.iv_combination_course)
    ImageView ivCombinationCourse;
    @BindView(R.id.player)
    FrameLayout flPlayer;
    /**
     * Set in setCertDetail when passExam is 1; it makes the exam start button open the certificate
     * instead of the exam.
     */
    private boolean isPassExam = false;
    private CertBean mCertData;
    /**
     * Interval in milliseconds between watch-record syncs while a video plays: 15 * 1000 = 15000.
     */
    private static final int DELAYED_TIME = 15 * 1000;
    /**
     * Chapter last handed to the player; syncWatchRecord reads its coursePlanId.
     */
    private CourseChapterBean mChapterData;
    /**
     * Section header views in on-screen order after the detail block. The scroll mapping relies on
     * this order; the exam view is removed when the course has no examination.
     */
    private List<TextView> mTabItems = new ArrayList<>(5);
    /**
     * Set once a share is launched; the next onResume reloads the course detail once and clears
     * it.
     */
    private boolean isRefreshCourseDetail = false;


    private Context mContext;
    @Inject
    RxPermissions mRxPermissions;
    private SharePopupView mShareDialog;
    private String mCodeUrl;
    /**
     * Message codes understood by SyncHandler; only VIDEO_SEND_REPEAT is ever posted delayed.
     */
    private static final int VIDEO_PLAYING = 101;
    private static final int VIDEO_PAUSE = 102;
    private static final int VIDEO_END = 103;
    private static final int VIDEO_SEND_REPEAT = 104;
    private SyncHandler mSyncHandler = new SyncHandler(this);

    /**
     * Holds the activity through a WeakReference, so queued delayed messages do not keep a
     * finished activity reachable; onDestroy also clears the queue.
     */
    private static class SyncHandler extends Handler {
        WeakReference<CourseDetailActivity> weakReference;

        public SyncHandler(CourseDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Drops any queued repeat before queuing the next, so at most one repeat message
                // is pending. Each tick reschedules itself 15 s ahead and then syncs.
                case VIDEO_SEND_REPEAT:
                    Timber.d("VIDEO_SEND_REPEAT");
                    removeMessages(VIDEO_SEND_REPEAT);
                    sendEmptyMessageDelayed(VIDEO_SEND_REPEAT, DELAYED_TIME);
                    weakReference.get().syncWatchRecord();
                    break;
                // The first sync comes 15 s after playback starts, not at once. The next repeat
                // tick clears any extra copies queued by repeated playing events.
                case VIDEO_PLAYING:
                    Timber.d("VIDEO_PLAYING");
                    sendEmptyMessageDelayed(VIDEO_SEND_REPEAT, DELAYED_TIME);
                    break;
                // Pause and end stop the repeat cycle and send one final sync with the current
                // position. The fall-through into default only breaks.
                case VIDEO_END:
                case VIDEO_PAUSE:
                    Timber.d("VIDEO_PAUSE & VIDEO_END");
                    removeMessages(VIDEO_SEND_REPEAT);
                    weakReference.get().syncWatchRecord();
                default:
                    break;
            }
        }
    }


    /**
     * 跳转到课程详情
     *
     * @param context
     */
    public static void startActivity(Context context, String courseId) {
        // Repeated taps within the fast-click window are dropped, so one tap opens only one detail
        // screen.
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        // Read back under the same key in initData.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCourseDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolBarColorWhite();
        // Keeps the screen on for as long as this window is shown, for example while a video
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCourseId = getIntent().getStringExtra("courseId");
        mContext = this;
        mToolbar.inflateMenu(R.menu.menu_toolbar_share);
        // Adapters and layout managers are attached before getInitData is called, so every
        // presenter result has a list ready to receive it.
        mCatalogueAdapter = new CourseCatalogueAdapter();
        mCombinationCourseCatalogsAdapter = new HomeMoreCourseAdapter(null, this, true);
        mCommentAdapter = new CourseCommentAdapter(this);
        mRecommendAdapter = new HomeMoreCourseAdapter(R.layout.item_detail_recommend, new ArrayList<>(), this);
        mCatalogueRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRvCombinationCourseCatalogue.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCatalogueRecyclerView.setAdapter(mCatalogueAdapter);
        mRvCombinationCourseCatalogue.setAdapter(mCombinationCourseCatalogsAdapter);
        mCommentRecyclerView.setAdapter(mCommentAdapter);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        mRvCombinationCourseCatalogue.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        // The purchase bar stays hidden until setCourseDetail knows the paid and free status.
        mBottom.setVisibility(View.GONE);
        initListener();
        mPresenter.getInitData(mCourseId);
        // Order matters: catalogue, exam, comment must match the section order on screen for the
        // tab index math in initListener.
        mTabItems.add(mMenuCatalogue);
        mTabItems.add(mMenuExam);
        mTabItems.add(mMenuComment);
    }

    /**
     * Wires the scroll/tab sync, the chapter clicks, the player events, the event-bus refreshes
     * and the sub-course and recommendation clicks; it runs once, from initData.
     */
    private void initListener() {
        // Keeps the tab bar in step with the scroll position. scrollviewFlag is set while this
        // runs so onTabSelected, fired by selectTab here, does not scroll back. Section i in
        // mTabItems maps to tab i + first, where first is 1 while the "课程详情" tab is there and
        // 0 once it is removed; tab 0 covers everything above the first section. With the detail
        // tab and three sections, a scrollY between the catalogue top and the exam top selects
        // tab 1.
        mNSVCourseLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            scrollviewFlag = true;
            tabIndex = mCourseMenu.getSelectedTabPosition();
            // Guards the index math below while no sections are registered.
            if (mTabItems.size() == 0) return;
            // With four tabs and three sections this gives 1. After the detail tab is removed it
            // gives 3 - 3 = 0. After the exam tab is also removed it gives 2 - 2 = 0.
            int first = mCourseMenu.getTabCount() - mTabItems.size();
            if (scrollY < mTabItems.get(0).getTop()) {
                if (tabIndex != 0) {
                    mCourseMenu.selectTab(mCourseMenu.getTabAt(0));
                }

            } else {
                // Each pass tests one band between adjacent section tops; at most one band matches
                // a given scrollY.
                for (int i = 0; i < mTabItems.size() - 1; i++) {
                    if (scrollY >= mTabItems.get(i).getTop() && scrollY < mTabItems.get(i + 1).getTop()) {
                        if (tabIndex != i + first) {
                            mCourseMenu.selectTab(mCourseMenu.getTabAt(i + first));
                        }
                    }
                }
            }
            // The last section has no next top to bound it, so it is checked on its own. Its tab
            // is the last one: 3 with the detail tab and three sections.
            if (scrollY >= mTabItems.get(mTabItems.size() - 1).getTop()) {
                if (tabIndex != mTabItems.size() - 1 + first) {
                    mCourseMenu.selectTab(mCourseMenu.getTabAt(mTabItems.size() - 1 + first));
                }
            }
            // At the very bottom, for example content 3000 px tall in a 1000 px viewport at
            // scrollY 2000, this re-selects the tab captured at the start of the callback. That
            // undoes any selection made above during this same callback.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                mCourseMenu.selectTab(mCourseMenu.getTabAt(tabIndex));
            }

            // Cleared only after all selectTab calls, so later taps by the user scroll again.
            scrollviewFlag = false;

        });


        mCourseMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only user taps scroll the content. The tab is matched by its title, so removing
                // the detail or exam tab does not change which section each remaining tab scrolls
                // to.
                if (!scrollviewFlag) {
                    // Collapses the video app bar first, then jumps the scroll view so the chosen
                    // section header's top sits at the top of the view.
                    mVideoToolbar.setExpanded(false);
                    switch (tab.getText().toString()) {
                        case "课程详情":
                            mNSVCourseLayout.scrollTo(0, mMenuDetailLL.getTop());
                            break;
                        case "目录":
                            mNSVCourseLayout.scrollTo(0, mMenuCatalogue.getTop());
                            break;
                        case "考证":
                            mNSVCourseLayout.scrollTo(0, mMenuExam.getTop());
                            break;
                        case "评论":
                            mNSVCourseLayout.scrollTo(0, mMenuComment.getTop());
                            break;
                        default:
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A chapter can be played only when logged in, when the course has loaded, and when the
        // course is paid or the chapter is trialable. Non-chapter rows are ignored.
        mCatalogueAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!PreferenceUtils.isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                if (!ClickUtil.isFastClick()) startActivityForResult(intent, LOGIN_ACTIVITY);
                return;
            }
            if (adapter.getData().get(position) instanceof ChapterNode) {
                ChapterNode chapterNode = (ChapterNode) adapter.getData().get(position);
                if (mCourseData == null) return;
                if (mCourseData.paidStatus == 1 || chapterNode.getTrialable() == 1) {
                    // Builds a CourseChapterBean from the node so a tapped chapter goes through
                    // the same play path as a presenter-resolved resume (setNotFinishedVideoUrl),
                    // then scrolls up to show the player.
                    CourseChapterBean bean = new CourseChapterBean();
                    bean.coursePlanId = chapterNode.getCoursePlanId();
                    bean.videoUrl = chapterNode.getVideoUrl();
                    bean.coursePlanName = chapterNode.getTitle();
                    bean.trialable = chapterNode.getTrialable();
                    bean.learnProcess = chapterNode.getLearnProcess();
                    bean.duration = chapterNode.getDuration();
                    setNotFinishedVideoUrl(bean);
                    mNSVCourseLayout.smoothScrollTo(0, 0);
                } else {
                    showMessage("未解锁该课程");
                }
            }

        });

        // Turns player state changes into SyncHandler messages. playing also hides the cover image
        // and play icon that sit over the player.
        mPlayEvent = new SuperPlayerView.OnVideoPlayEvent() {
            @Override
            public void playing() {
                if (videoBg != null) videoBg.setVisibility(View.GONE);
                if (imgPlay != null) imgPlay.setVisibility(View.GONE);
                mSyncHandler.sendEmptyMessage(VIDEO_PLAYING);

            }

            @Override
            public void pause() {
                mSyncHandler.sendEmptyMessage(VIDEO_PAUSE);
            }

            @Override
            public void stop() {
                mSyncHandler.sendEmptyMessage(VIDEO_END);
            }
        };
        mVideoPlayer.setPlayEvent(mPlayEvent);
        mVideoPlayer.setPlayerViewCallback(this);
        // Makes the app bar fill the parent for full screen; onStopFullScreenPlay puts back
        // WRAP_CONTENT height.
        mVideoPlayer.setFullScreenClick(new FullScreenBtnCallBack() {
            @Override
            public void onFullScreenClick() {
                mVideoToolbar.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });


        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens another detail screen for the tapped course on top of this one, through the
            // static starter with its fast-click guard.
            startActivity(this, ((CommonCourseBean) adapter.getData().get(position)).getCourseId());
        });


        // Sticky observer, so a value posted before this screen subscribed is still delivered. It
        // reloads the first comment page of 5 items.
        LiveEventBus
                .get("REFRESH_COMMENT", String.class)
                .observeSticky(this, content -> {
                    if (!TextUtils.isEmpty(mCourseId)) {
                        mPresenter.getCourseComment(mCourseId, 1, 5);
                    }

                });

        LiveEventBus
                .get("REFRESH_EXAM", Integer.class)
                .observeSticky(this, content -> {
                    // Needs both the course and a previous certificate result. It re-queries using
                    // the certificate id from that result, not the course's certificateId.
                    if (mCertData != null && mCourseData != null) {
                        mPresenter.getCertDetail(mCourseData.examinationId, mCertData.getCertificateId(), mCourseData.courseId);
                    }

                });

        // Not sticky: only reacts to posts while this screen observes. It reloads all initial data
        // for the course.
        LiveEventBus
                .get("COURSE_OFF_LINE", Integer.class)
                .observe(this, content -> {
                    Timber.d("COURSE_OFF_LINE 刷新了");
                    if (!TextUtils.isEmpty(mCourseId)) {
                        mPresenter.getInitData(mCourseId);
                    }

                });


        // A child-view click in a sub-course row opens that sub-course's own detail screen.
        mCombinationCourseCatalogsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                startActivity(this, mCombinationCourseCatalogsAdapter.getData().get(position).getCourseId()));
    }

    @OnClick({R.id.img_play, R.id.tv_course_comment_number, R.id.bn_course_start, R.id.btn_buy
            , R.id.btn_course_add_comment, R.id.btn_course_exam_test, R.id.btn_course_exam_start
            , R.id.tv_course_all_comments})
    public void onViewClick(View view) {
        // Shared gates for every bound click, in this order: fast-click filter, login (opens login
        // for a result), then course data loaded. Later cases can assume mCourseData is non-null.
        if (ClickUtil.isFastClick()) return;
        if (!PreferenceUtils.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_ACTIVITY);
            return;
        }
        if (mCourseData == null) return;
        switch (view.getId()) {
            case R.id.img_play:
                //课程的第一个视频开始播放
                mPresenter.getNotFinishedVideoUrl(mCourseId, mCourseData.paidStatus == 1 ? true : false, mCourseData.lastWatchCoursePlanId);
                break;
            case R.id.tv_course_all_comments:
            case R.id.tv_course_comment_number:
                CommentActivity.start(this, mCourseId);
                break;
            case R.id.btn_buy:
                //购买
                mPresenter.getOrderUrl(mCourseId);
                break;
            case R.id.btn_course_exam_test:
                // Both exam buttons need a certificate result. Practice also needs the course to
                // be paid.
                if (mCertData == null) return;
                if (mCourseData.paidStatus != 1) {
                    ToastUtils.showToast(this, "请先购买课程");
                    break;
                }
                PracticeActivity.startActivity(this, mCourseData.examinationId, mCourseData.examinationName, mCourseId);
                break;
            case R.id.btn_course_exam_start:
                //开始考试
                if (mCertData == null) return;
                // After a pass this opens the certificate. Otherwise canStartExam checks payment,
                // identity and certificate photo, in that order, before the exam opens with the
                // current exam status.
                if (isPassExam) {
                    CertInfoActivity.startActivity(this, String.valueOf(mCertData.getCertificateId()),
                            mCertData.getCertificateName(), 3);
                } else {
                    if (!canStartExam()) return;
                    //开始考试
                    ExaminationActivity.startActivity(this, mCourseData.examinationId, mCertData.getExamStatus(), mCourseData.examinationName, mCourseId);
                }
                break;
            case R.id.btn_course_add_comment:
                NewCommentActivity.start(this, mCourseId);
                break;
            case R.id.bn_course_start:
                //开始学习
                if (mCourseData == null) return;
                checkCourseStartState();
                break;
            default:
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

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message, then shows it as a snackbar rather than a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Supplies the share item that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_toolbar_share, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the player reports state 1, and then moves mode 3 to mode 1.
        if (mVideoPlayer.getPlayState() == 1) {
            //恢复继续播放
            mVideoPlayer.onResume();
            if (mVideoPlayer.getPlayMode() == 3) {
                //切换到竖屏模式
                mVideoPlayer.requestPlayMode(1);
            }
        }
        //全屏模式下隐藏系统栏
        if (mVideoPlayer.getPlayMode() == 2) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Set by either share path. The flag is cleared only when a course id exists, so the
        // reload is retried on a later resume otherwise.
        if (isRefreshCourseDetail) {
            if (!TextUtils.isEmpty(mCourseId)) {
                mPresenter.getCourseDetail(mCourseId);
                isRefreshCourseDetail = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In mode 3 the player is left running when the activity pauses; every other mode is
        // paused.
        if (mVideoPlayer.getPlayMode() != 3) {
            //暂停播放
            mVideoPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy() unbinds the views and clears mVideoPlayer.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            // A player in mode 3 is released but not reset.
            if (mVideoPlayer.getPlayMode() != 3) {
                mVideoPlayer.resetPlayer();
            }
        }
        super.onDestroy();
        // Clears every pending message, including the 15 s repeat, so no sync runs against a
        // destroyed activity.
        if (mSyncHandler != null) {
            mSyncHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * SuperPlayerView 的播放状态回调
     */
    private SuperPlayerView.OnVideoPlayEvent mPlayEvent;

    @Override
    public void onStartFullScreenPlay() {
        // Scroll flags 0 pins the app bar's first child so it cannot collapse during full-screen
        // play; the rest of the page is hidden.
        View child = mVideoToolbar.getChildAt(0);
        if (child != null) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
            layoutParams.setScrollFlags(0);
        }
        mNSVCourseLayout.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);
        mCourseLayout.setVisibility(View.GONE);
        mBottom.setVisibility(View.GONE);
        empty_bottom.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        // Undoes onFullScreenClick and onStartFullScreenPlay. It restores the wrap-content height
        // and the scroll plus exit-until-collapsed flags.
        mVideoToolbar.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View child = mVideoToolbar.getChildAt(0);
        if (child != null) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            // Reassigning the params requests a new layout, so the changed flags take effect.
            child.setLayoutParams(layoutParams);
        }
        mNSVCourseLayout.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mCourseLayout.setVisibility(View.VISIBLE);
        // Same rule as setCourseDetail: the purchase bar returns only for a loaded course that is
        // neither paid nor free.
        if (mCourseData != null && mCourseData.paidStatus != 1 && mCourseData.isFree != 1){
            mBottom.setVisibility(View.VISIBLE);
        }
        empty_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickFloatCloseBtn() {
        // Resets the player before finishing, so the floating player does not outlive the screen.
        mVideoPlayer.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    /**
     * Course id from the launching intent; mCourseData stays null until the first setCourseDetail,
     * and most handlers return early until then.
     */
    private String mCourseId;
    private CourseBean mCourseData;

    /**
     * Called with each course load, including reloads after login, a share, or an offline event.
     * It also picks the follow-up request: sub-course list or chapter tree.
     */
    @Override
    public void setCourseDetail(CourseBean data) {
        mCourseData = data;
        // Normalised once so every later getNotFinishedVideoUrl call passes "" instead of null.
        if (mCourseData.lastWatchCoursePlanId == null) {
            mCourseData.lastWatchCoursePlanId = "";
        }
        // Type 2 is a combination course: it loads its sub-course list and never the chapter tree.
        // Other types load chapters with the free flag.
        if (mCourseData.type == 2) {
            mPresenter.getCombinationCourseCatalogs(mCourseData.courseId);
        } else {
            mPresenter.getCourseChapter(mCourseData.courseId, mCourseData.lastWatchCoursePlanId, mCourseData.isFree == 1);
        }
        mCourseTitle.setText(data.courseName);
        tvCompanyName.setText(data.companyName);
        mCourseDetail.setText(data.intro);
        if (data.isFree == 1) {
            mCoursePrice.setTextColor(ArmsUtils.getColor(this, R.color.course_free_text_color));
            mCoursePrice.setText(ArmsUtils.getString(this, R.string.course_free));
        } else {
            mCoursePrice.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(data.price)));
        }
        // An originalPrice of 0 hides the struck-through price; any other value is shown crossed
        // out next to the price.
        if (data.originalPrice != 0) {
            mCourseOriginalPrice.setVisibility(View.VISIBLE);
            mCourseOriginalPrice.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(data.originalPrice)));
            mCourseOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mCourseOriginalPrice.setVisibility(View.GONE);
        }
        mCoursePeriod.setText(data.type == 2 ? getString(R.string.combination_course_time, data.courseNum, data.num) : getString(R.string.common_course_time, data.num));
        // With no detail images, the 课程详情 tab is removed, which makes first in the scroll mapping
        // drop from 1 to 0. Otherwise detailUrl is comma-separated, so "a.png,b.png" gives two
        // stacked full-width images.
        if (TextUtils.isEmpty(data.detailUrl)) {
            for (int i = 0; i < mCourseMenu.getTabCount(); i++) {
                if ("课程详情".equals(mCourseMenu.getTabAt(i).getText().toString())) {
                    mCourseMenu.removeTabAt(i);
                    break;
                }
            }
        } else {
            String[] urls = data.detailUrl.split(",");
            // Clears images from an earlier load so a reload does not append duplicates.
            mMenuDetailLL.removeAllViews();
            for (String url : urls) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(param);
                mMenuDetailLL.addView(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
                appComponent.imageLoader().loadImage(this, ImageConfigImpl.builder()
                        .url(url)
                        .imageView(imageView)
                        .build());
            }
        }

        // The bottom purchase bar shows only when the course is neither paid nor free; its
        // original price hides at 0, as above.
        if (data.paidStatus != 1 && data.isFree != 1) {
            mBottom.setVisibility(View.VISIBLE);
            mBottomPriceTV.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(data.price)));
            mBottomOriginalPriceTV.setVisibility(data.originalPrice == 0 ? View.GONE : View.VISIBLE);
            mBottomOriginalPriceTV.setText(String.format("￥%s", PriceUtil.formatTotal(data.originalPrice)));
            mBottomOriginalPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mBottom.setVisibility(View.GONE);
        }
        mProgress.setProgressNum(data.learnProcess, 500);
        // For example, learnProcess 40 shows "40%". Only 0 shows the start-learning label; any
        // other value shows keep-learning.
        mProgressText.setText(String.format(Locale.CHINA, "%d%%", data.learnProcess));
        mStartBtn.setText(data.learnProcess == 0 ?
                R.string.course_start_learn : R.string.course_keep_learn);
        //视频播放前的回调
        mVideoPlayer.setInitPlayCallBack(() -> {
            if (!PreferenceUtils.isLogin()) {
                Intent intent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                startActivityForResult(intent, LOGIN_ACTIVITY);
                return;
            }
            mPresenter.getNotFinishedVideoUrl(mCourseId, data.paidStatus == 1 ? true : false, mCourseData.lastWatchCoursePlanId);
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout for combination
        // courses.
        mStartBtn.setVisibility(data.type != 2 ? View.VISIBLE : View.INVISIBLE);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_course_default)
                .placeholder(R.drawable.ic_course_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        String cover = "";
        if (mCourseData != null) {
            if (!TextUtils.isEmpty(mCourseData.cover)) {
                cover = mCourseData.cover;
            }
        }


        // A combination course shows its cover in the large image view; other courses show it
        // behind the player, which is itself hidden for type 2.
        Glide.with(mContext).load(cover).apply(requestOptions).into(mCourseData.type == 2 ? ivCombinationCourse :videoBg);
        flPlayer.setVisibility(mCourseData.type != 2 ? View.VISIBLE : View.INVISIBLE);
        ivCombinationCourse.setVisibility(mCourseData.type == 2 ? View.VISIBLE : View.GONE);
        // examinationId 0 means no exam. The tab, the section entry and the group are removed, so
        // the scroll mapping has only catalogue and comment. On a reload the tab and entry are
        // already gone, so both removals do nothing.
        if (mCourseData.examinationId == 0) {
            for (int i = 0; i < mCourseMenu.getTabCount(); i++) {
                if ("考证".equals(mCourseMenu.getTabAt(i).getText().toString())) {
                    mCourseMenu.removeTabAt(i);
                    break;
                }
            }
            mTabItems.remove(mMenuExam);
            mGroupExamV.setVisibility(View.GONE);
        } else {
            // Otherwise this loads the certificate for the course's own certificateId; the result
            // arrives in setCertDetail.
            mPresenter.getCertDetail(mCourseData.examinationId, mCourseData.certificateId, mCourseData.courseId);
        }

        // A badge is shown when either the flag is the string "1" or the course awards at least
        // one certificate.
        if ("1".equals(mCourseData.hasCertificate) || mCourseData.certificateNum > 0) {
            showCert();
        }

    }

    /**
     * Rebuilds the title with a badge. The appended space is the slot for the icon, and the colour
     * and 13dp size spans start at that space. For "ABC", str is "ABC " of length 4: the icon
     * covers index 3 to 4, and the appended text from 3 to the end is coloured and resized.
     * Combination courses get no icon, only a certificate-count text.
     */
    private void showCert() {
        String str = mCourseData.courseName + " ";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        if (mCourseData.type != 2) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_cert);
            drawable.setBounds(0, 0, ArmsUtils.dip2px(this, 18), ArmsUtils.dip2px(this, 18));
            ImageSpan span = new ImageSpan(drawable);
            builder.setSpan(span, str.length() - 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(mCourseData.type == 2 ? getString(R.string.give_cert_num, mCourseData.certificateNum) : getString(R.string.give_cert));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), str.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字大小（13dp）
        builder.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mCourseTitle.setText(builder);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sharing needs login and a loaded course. The link is the course's promotionLink with the
        // user id and course id added as query parameters.
        if (item.getItemId() == R.id.menu_share) {
            if (!PreferenceUtils.isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                if (!ClickUtil.isFastClick()) startActivityForResult(intent, LOGIN_ACTIVITY);
                return super.onOptionsItemSelected(item);
            }
            if (!TextUtils.isEmpty(mCourseId) && (mCourseData != null)) {
                String url = mCourseData.promotionLink + String.format(Locale.CHINA, "?sharerId=%s&sharerType=2&shareSource=3&courseId=%s", PreferenceUtils.getUserId(), mCourseId);
                mShareFullDialog = new ShareFullView(this, mCourseData.cover, url, mCourseData.courseName, mCourseData.price,mCourseData.originalPrice);
                mShareFullDialog.setShareListener(new ShareFullView.BottomShareListener() {


                    @Override
                    public void onShareImgFriend() {
                        // Image shares go through a presenter permission request. Target 0 or 1
                        // picks the share target, and false makes share2WX screenshot this full
                        // share view.
                        mPresenter.requestPermissionToShare(0, false);
                    }

                    @Override
                    public void onShareImgTimeLine() {
                        mPresenter.requestPermissionToShare(1, false);
                    }

                    @Override
                    public void onShareTextFriend() {
                        // Uses whatever the cover view shows right now. A bitmap drawable is used
                        // as is, a vector is rendered at its intrinsic size, and the result is
                        // scaled to a 150x150 thumbnail for the web-link share.
                        ImageView iv = mCourseData.type == 2 ? ivCombinationCourse :videoBg ;
                        Drawable drawable = iv.getDrawable();
                        Bitmap bitmap = null;
                        if (drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                        }
                        Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap,150,150,true);
                        String url = mCourseData.promotionLink + String.format(Locale.CHINA, "?sharerId=%s&sharerType=2&shareSource=3&courseId=%s", PreferenceUtils.getUserId(), mCourseId);
                        share2WX(url, mCourseData.courseName, mCourseData.intro, bitmapScaled);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(mShareFullDialog)
                        .show();
            } else {
                // Reached when the course id or course data is missing.
                showMessage("网络不可用");
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCourseChapter(List<BaseNode> beanList) {
        // The catalogue list is made visible only once chapters arrive.
        mCatalogueRecyclerView.setVisibility(View.VISIBLE);
        mCatalogueAdapter.setList(beanList);
    }

    @Override
    public void setCourseComment(List<CourseCommentBean> data, int total) {
        mCommentAdapter.setList(data);
        // The total is shown in brackets, for example "(12)", even though only a first page of
        // comments is listed.
        mCommentTotalNum.setText(String.format(Locale.CHINA, "(%d)", total));
    }

    @Override
    public void setCourseRecommend(List<CommonCourseBean> data) {
        // An empty recommendation list hides the whole recommendation group.
        mGroupRecommend.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        mRecommendAdapter.setList(data);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Screenshots the content of one of two dialogs: the purchase popup when currentIsPopDialog is
     * true, the full share view otherwise. The saved image is shared once the dialog is dismissed.
     * An empty path shares nothing and leaves the refresh flag untouched.
     */
    @Override
    public void share2WX(int shareTarget, boolean currentIsPopDialog) {
        BasePopupView shareDialog = currentIsPopDialog ? mShareDialog : mShareFullDialog;
        final View contentView = currentIsPopDialog ? mShareDialog.getContentView() : mShareFullDialog.getContentView();
        hideLoading();
        QRCodeUtil.viewShot(contentView, "", (bitmap, path) -> {
            hideLoading();
            if (shareDialog.isShow()) {
                shareDialog.dismiss();
            }
            if (!TextUtils.isEmpty(path)) {
                Timber.d("path" + "%s", path);
                if (!QRCodeUtil.isWXinInstalled()) {
                    showMessage("请先安装微信");
                    return;
                }
                new WXShareUtil(this).share2WX(shareTarget, path);
                // The detail is reloaded on the next resume.
                isRefreshCourseDetail = true;
            }
        });
    }

    /**
     * Shares a web link with a thumbnail instead of a screenshot. The full share view is closed
     * first, and nothing is shared when the URL is empty.
     */
    public void share2WX(String shareWebUrl, String shareWebTitle, String shareWebContent, Bitmap bitmap) {
        hideLoading();
        if (mShareFullDialog != null && mShareFullDialog.isShow()) {
            mShareFullDialog.dismiss();
        }
        if (!TextUtils.isEmpty(shareWebUrl)) {
            if (!QRCodeUtil.isWXinInstalled()) {
                showMessage("请先安装微信");
                return;
            }
            new WXShareUtil(this).webShare(shareWebUrl, shareWebTitle, shareWebContent,bitmap);
            isRefreshCourseDetail = true;
        }
    }

    /**
     * Plays one chapter. The app bar is expanded so the player is visible, and the start offset
     * comes from progress: 40 percent of a 600 duration gives 240. Progress of 100 or more
     * restarts from 0.
     */
    @Override
    public void setNotFinishedVideoUrl(CourseChapterBean courseChapter) {
        mVideoToolbar.setExpanded(true);
        mChapterData = courseChapter;
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = mChapterData.coursePlanName;
        model.url = mChapterData.videoUrl;
        if (mChapterData.learnProcess >= 100) {
            model.process = 0;
        } else {
            model.process = mChapterData.learnProcess * 0.01f * mChapterData.duration;
        }
        // A play failure is only logged, and the button text and cover still switch to the playing
        // layout.
        try {
            mVideoPlayer.playWithModel(model);
        } catch (Exception e) {
            Timber.e("videoPlayer play error");
        }
        mVideoPlayer.setPlayerViewCallback(this);
        mStartBtn.setText("继续学习");
        if (videoBg != null) videoBg.setVisibility(View.GONE);
        if (imgPlay != null) imgPlay.setVisibility(View.GONE);
    }

    @Override
    public void setOrderUrl(String url) {
        mCodeUrl = url;
        // Shows the purchase popup built from the order URL. Its action requests permission and
        // shares with target 0 and true, so share2WX screenshots this popup.
        SharePopupView sharePopupView = new SharePopupView(this, mCourseData.cover, url, mCourseData.courseName, mCourseData.price,mCourseData.originalPrice);
        sharePopupView.setListener(() -> mPresenter.requestPermissionToShare(0, true));
        mShareDialog = sharePopupView;
        new XPopup.Builder(this)
                .maxWidth(ArmsUtils.dip2px(this, 285))
                .asCustom(mShareDialog)
                .show();
    }

    @Override
    public void setCertDetail(CertBean data) {
        mCertData = data;
        // The intro line is hidden when the certificate has no intro text.
        mExamTitleTV.setText(mCertData.getCertificateName());
        if (!TextUtils.isEmpty(mCertData.getCertificateIntro())) {
            mExamContentTV.setText(mCertData.getCertificateIntro());
        } else {
            mExamContentTV.setVisibility(View.GONE);
        }

        // Hint shows the exam length in minutes, the number of questions and the pass score, all
        // from the certificate.
        mExamHintTV.setText(String.format(Locale.CHINA, "考试时长%s分钟,共%d题，%d分以上通过考试", DateUtil.getTimeStringOnlyMinute(mCertData.getDuration()), mCertData.getTotalQuestionNum(), mCertData.getPassScore()));

        // passExam 1 means passed: practice is hidden and the start button shows the score with a
        // certificate icon. passExam 2 with a grade keeps both buttons and shows the failing
        // score.
        isPassExam = mCertData.getPassExam() == 1;
        if (isPassExam) {
            mExamTestBtn.setVisibility(View.GONE);
            mExamStartBtn.setText(String.format(Locale.CHINA, "%s分通过，查看证书", mCertData.getGrade()));
            mExamStartBtn.setIcon(getDrawable(R.mipmap.ic_cert_withe));
        } else if ((mCertData.getPassExam() == 2) && !TextUtils.isEmpty(mCertData.getGrade())) {
            mExamStartBtn.setText(String.format(Locale.CHINA, "%s分未过，我要考试", mCertData.getGrade()));
        }

    }

    /**
     * 组合课程的课程目录
     */
    @Override
    public void setCombinationCatalogs(List<CommonCourseBean> list) {
        mRvCombinationCourseCatalogue.setVisibility(View.VISIBLE);
        mCombinationCourseCatalogsAdapter.setList(list);
    }


    private void setToolBarColorWhite() {
        Window window = getActivity().getWindow();
        // System-bar backgrounds must be drawn by the window for setStatusBarColor to apply, and
        // translucent status is cleared so the white colour is not overridden.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ArmsUtils.getColor(this, R.color.white));
        mToolbar.setBackgroundResource(R.color.white);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("课程详情");
        tvTitle.setTextColor(ArmsUtils.getColor(this, R.color.black));
    }

    /**
     * 同步观课记录
     */
    private void syncWatchRecord() {
        // Returns early when logged out or when the player is gone. Otherwise it reports the
        // course, the current chapter's plan id and the player's current time cast to int.
        if (mVideoPlayer==null||!PreferenceUtils.isLogin()){
            return;
        }
        mPresenter.syncWatchRecord(mCourseId, mChapterData.coursePlanId, (int) mVideoPlayer.getCurrentPlayTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录返回后刷新
        if (requestCode == LOGIN_ACTIVITY && resultCode == LOGIN_SUCCESS) {
            mPresenter.getInitData(mCourseId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 2 a back press only leaves full screen. Returning before super means the
        // activity does not start tracking this press, so it is not closed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //横屏状态下，仅退出全屏
            if (mVideoPlayer != null && mVideoPlayer.getPlayMode() == 2) {
                //切换到竖屏模式
                mVideoPlayer.requestPlayMode(1);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 是否可以开始考试
     */
    private boolean canStartExam() {
        if (mCourseData.paidStatus != 1) {
            ToastUtils.showToast(this, "请先购买课程");
            return false;
        }
        if (!PreferenceUtils.getIdentify()) {
            new XPopup.Builder(this)
                    .asConfirm("提示", "请先进行实名认证", () -> {
                        if (ClickUtil.isFastClick()) return;
                        startActivity(new Intent(this, AuthentificationActivity.class));
                    })
                    .show();
            return false;
        } else if (TextUtils.isEmpty(PreferenceUtils.getUserCerImg())) {
            new XPopup.Builder(this)
                    .asConfirm("提示", "请先上传证书照片", () -> {
                        if (ClickUtil.isFastClick()) return;
                        startActivity(new Intent(this, MyInfoActivity.class));
                    })
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断课程的播放状态
     */
    private void checkCourseStartState() {
        //课程未开始播放
        if (TextUtils.isEmpty(mVideoPlayer.getCurrentPlayVideoURL())) {
            mPresenter.getNotFinishedVideoUrl(mCourseId, mCourseData.paidStatus == 1 ? true : false, mCourseData.lastWatchCoursePlanId);
            return;
        }
        switch (mVideoPlayer.getPlayState()) {
            case 2:
            case 4:
                mVideoPlayer.getControllerWindow().togglePlayState();
                break;
            case 1:
                ToastUtils.showToast(this, "视频正处于播放中。。。");
        }

    }
}
