/*
 * Connects CourseDetailActivity to its layout. The constructor looks up the video player, course
 * text, menu tabs, catalogue, comment and recommendation lists, price bar and exam views by id and
 * stores them in the activity's fields. It then attaches debouncing click listeners to eight
 * views, and all of them route to onViewClick. The eight view fields below keep those views so
 * unbind can detach the listeners after nulling every activity field. unbind runs once, and a
 * second call throws.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.ui.widget.CircleBarView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private CourseDetailActivity target;

    /**
     * Each of these eight fields holds one clickable view only so unbind can call
     * setOnClickListener(null) on it. For btn_buy, tv_course_all_comments and
     * btn_course_add_comment, these fields are the only reference kept to those views.
     */
    private View view7f08031e;
    private View view7f080068;
    private View view7f080129;
    private View view7f080079;
    private View view7f080078;
    private View view7f080073;
    private View view7f08031c;
    private View view7f080077;

    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id throws IllegalStateException whose message names
     * the field or method, and a view of the wrong class makes the cast throw the same way. The
     * layout must therefore contain each id with a compatible view type.
     */
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The player is looked up as SuperPlayerView, so the element at spv_course must be that
        // class or a subclass.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.spv_course, "field 'mVideoPlayer'", SuperPlayerView.class);
        target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mCourseTitle'", TextView.class);
        target.mCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'mCourseDetail'", TextView.class);
        target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mCoursePrice'", TextView.class);
        target.mCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'mCoursePeriod'", TextView.class);
        // mProgress must be a CircleBarView, while mProgressText is a separate TextView.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.pi_course_progress, "field 'mProgress'", CircleBarView.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.tv_course_progress, "field 'mProgressText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCourseLayout = Utils.findRequiredViewAsType(source, R.id.cl_course_detail, "field 'mCourseLayout'", ConstraintLayout.class);
        target.mCourseMenu = Utils.findRequiredViewAsType(source, R.id.tb_course_menu, "field 'mCourseMenu'", TabLayout.class);
        target.mNSVCourseLayout = Utils.findRequiredViewAsType(source, R.id.nsv_course_detail, "field 'mNSVCourseLayout'", NestedScrollView.class);
        target.mMenuDetailLL = Utils.findRequiredViewAsType(source, R.id.ll_course_menu_detail, "field 'mMenuDetailLL'", LinearLayout.class);
        target.mMenuCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_catalogue, "field 'mMenuCatalogue'", TextView.class);
        target.mMenuComment = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_comment, "field 'mMenuComment'", TextView.class);
        // Four separate RecyclerViews are bound here. Each needs its own layout manager and
        // adapter set by the activity, since binding only finds them.
        target.mCatalogueRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_catalogue, "field 'mCatalogueRecyclerView'", RecyclerView.class);
        target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'mCommentRecyclerView'", RecyclerView.class);
        target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
        target.mRvCombinationCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_combination_course_catalogue, "field 'mRvCombinationCourseCatalogue'", RecyclerView.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", RelativeLayout.class);
        target.mCourseOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'mCourseOriginalPrice'", TextView.class);
        // This TextView is both stored as mCommentTotalNum and made clickable, so the same view
        // shows the comment total and forwards its taps to onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_course_comment_number, "field 'mCommentTotalNum' and method 'onViewClick'");
        target.mCommentTotalNum = Utils.castView(view, R.id.tv_course_comment_number, "field 'mCommentTotalNum'", TextView.class);
        view7f08031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The shared onViewClick receives the tapped view, so it must tell the eight
                // sources apart.
                target.onViewClick(p0);
            }
        });
        // The bottom bar has its own price and original-price views, distinct from mCoursePrice
        // and mCourseOriginalPrice bound above.
        target.mBottomPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mBottomPriceTV'", TextView.class);
        target.mBottomOriginalPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_bottom_original_price, "field 'mBottomOriginalPriceTV'", TextView.class);
        // Bound as a plain Button, unlike the exam buttons, which must be MaterialButton.
        view = Utils.findRequiredView(source, R.id.bn_course_start, "field 'mStartBtn' and method 'onViewClick'");
        target.mStartBtn = Utils.castView(view, R.id.bn_course_start, "field 'mStartBtn'", Button.class);
        view7f080068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type at this id is accepted;
        // empty_bottom and mGroupExamV are bound the same way.
        target.mGroupRecommend = Utils.findRequiredView(source, R.id.group_course_recommend, "field 'mGroupRecommend'");
        target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
        // imgPlay is clickable, while videoBg above is not.
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClick'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        view7f080129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.empty_bottom = Utils.findRequiredView(source, R.id.empty_bottom, "field 'empty_bottom'");
        // The app bar is cast to AppBarLayout, so the element at appbar_video must be one.
        target.mVideoToolbar = Utils.findRequiredViewAsType(source, R.id.appbar_video, "field 'mVideoToolbar'", AppBarLayout.class);
        target.mMenuExam = Utils.findRequiredViewAsType(source, R.id.tv_course_menu_exam, "field 'mMenuExam'", TextView.class);
        target.mGroupExamV = Utils.findRequiredView(source, R.id.group_exam, "field 'mGroupExamV'");
        target.mExamTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_title, "field 'mExamTitleTV'", TextView.class);
        target.mExamContentTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_content, "field 'mExamContentTV'", TextView.class);
        target.mExamHintTV = Utils.findRequiredViewAsType(source, R.id.tv_course_exam_hint, "field 'mExamHintTV'", TextView.class);
        // Both exam buttons are cast to MaterialButton and forward taps to onViewClick.
        view = Utils.findRequiredView(source, R.id.btn_course_exam_test, "field 'mExamTestBtn' and method 'onViewClick'");
        target.mExamTestBtn = Utils.castView(view, R.id.btn_course_exam_test, "field 'mExamTestBtn'", MaterialButton.class);
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // mExamStartBtn and mExamTestBtn each get their own listener; view7f080078 and
        // view7f080079 keep them for unbind.
        view = Utils.findRequiredView(source, R.id.btn_course_exam_start, "field 'mExamStartBtn' and method 'onViewClick'");
        target.mExamStartBtn = Utils.castView(view, R.id.btn_course_exam_start, "field 'mExamStartBtn'", MaterialButton.class);
        view7f080078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The element at id player is stored as a FrameLayout, separate from mVideoPlayer.
        target.flPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'flPlayer'", FrameLayout.class);
        target.ivCombinationCourse = Utils.findRequiredViewAsType(source, R.id.iv_combination_course, "field 'ivCombinationCourse'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
        // This button gets a listener but no field on the activity; view7f080073 is the only
        // reference kept, and only unbind uses it.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClick'");
        view7f080073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Like btn_buy, the all-comments link and the add-comment button below are clickable
        // without a field.
        view = Utils.findRequiredView(source, R.id.tv_course_all_comments, "method 'onViewClick'");
        view7f08031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The last of the eight listeners; unbind detaches them in the same order they are
        // attached here.
        view = Utils.findRequiredView(source, R.id.btn_course_add_comment, "method 'onViewClick'");
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second call fail the check above.
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no references to the
        // views after unbinding; code running later must not assume these fields are set.
        target.mVideoPlayer = null;
        target.mCourseTitle = null;
        target.mCourseDetail = null;
        target.mCoursePrice = null;
        target.mCoursePeriod = null;
        target.mProgress = null;
        target.mProgressText = null;
        target.mToolbar = null;
        target.mCourseLayout = null;
        target.mCourseMenu = null;
        target.mNSVCourseLayout = null;
        target.mMenuDetailLL = null;
        target.mMenuCatalogue = null;
        target.mMenuComment = null;
        target.mCatalogueRecyclerView = null;
        target.mCommentRecyclerView = null;
        target.mRecommendRecyclerView = null;
        target.mRvCombinationCourseCatalogue = null;
        target.mBottom = null;
        target.mCourseOriginalPrice = null;
        target.mCommentTotalNum = null;
        target.mBottomPriceTV = null;
        target.mBottomOriginalPriceTV = null;
        target.mStartBtn = null;
        target.mGroupRecommend = null;
        target.videoBg = null;
        target.imgPlay = null;
        target.empty_bottom = null;
        target.mVideoToolbar = null;
        target.mMenuExam = null;
        target.mGroupExamV = null;
        target.mExamTitleTV = null;
        target.mExamContentTV = null;
        target.mExamHintTV = null;
        target.mExamTestBtn = null;
        target.mExamStartBtn = null;
        target.flPlayer = null;
        target.ivCombinationCourse = null;
        target.tvCompanyName = null;

        // Each anonymous listener captures the activity, so removing them stops the views from
        // calling onViewClick after unbinding. Each field is then nulled so the binding itself
        // lets go of the view.
        view7f08031e.setOnClickListener(null);
        view7f08031e = null;
        view7f080068.setOnClickListener(null);
        view7f080068 = null;
        view7f080129.setOnClickListener(null);
        view7f080129 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f080078.setOnClickListener(null);
        view7f080078 = null;
        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f08031c.setOnClickListener(null);
        view7f08031c = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
    }
}
