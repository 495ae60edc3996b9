/*
 * Binds one home-page section that shows a two-column grid of courses, using either the "aunts are
 * all learning" list or the "you may be interested" list, chosen by the row's view type. convert
 * hands every bind to initCourseLearningHelper, which sets the title, shows or hides the "all" and
 * "change" buttons, and attaches a new CourseClassLearningAdapter over courseBeanList. The host
 * registers the two callbacks. Tapping "change" disables that view and keeps it in changeView, so
 * the host must call setChangeViewEnable afterwards to make it tappable again.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.utils.Lists;

import java.util.List;

public class ProviderItemLearningCourse extends BaseItemProvider<ProviderMultiEntity> {
    /**
     * Only the initial value; the constructor overwrites it with the caller's type, which
     * getItemViewType then reports.
     */
    private int layoutType = ProviderMultiEntity.COURSE_LEARNING;
    private AllCourseCallBack allCourseCallBack;
    private ChangeCourseCallBack changeCourseCallBack;
    private List<CommonCourseBean> courseBeanList = Lists.newArrayList();
    /**
     * Starts true, so the "all" button may appear until the host turns it off with
     * setShowAll(false).
     */
    private boolean isShowAll = true;
    private Context mContext;
    String moldName = "";
    /**
     * The "change" view last tapped, kept so setChangeViewEnable can undo the disable done in the
     * click handler; it stays null until the first tap.
     */
    private View changeView;

    public ProviderItemLearningCourse(Context context, int layoutType) {
        this.layoutType = layoutType;
        this.mContext = context;
    }

    public void setShowAll(boolean showAll) {
        this.isShowAll = showAll;
    }

    public void addCourseList(List<CommonCourseBean> courseList) {
        courseBeanList.addAll(courseList);
        // Refreshes the whole outer adapter, so this row is rebound and a new grid adapter is
        // built.
        getAdapter().notifyDataSetChanged();
    }

    public void updateInterestData(List<CommonCourseBean> list) {
        courseBeanList = list;
        getAdapter().notifyDataSetChanged();
    }

    public void setChangeViewEnable() {
        if (changeView != null) {
            changeView.setEnabled(true);
        }
    }

    public interface AllCourseCallBack {
        void allCourse();
    }

    public interface ChangeCourseCallBack {
        void changeCourse();
    }

    public void setAllCourseCallBack(AllCourseCallBack allCourseCallBack) {
        this.allCourseCallBack = allCourseCallBack;
    }

    public void setChangeCourseCallBack(ChangeCourseCallBack changeCourseCallBack) {
        this.changeCourseCallBack = changeCourseCallBack;
    }

    public int getLayoutType() {
        return layoutType;
    }

    @Override
    public int getItemViewType() {
        return getLayoutType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_learning_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity item) {
        initCourseLearningHelper(baseViewHolder, item);
    }

    /**
     * 学习展示阿姨们都在学+可能感兴趣的布局
     */
    private void initCourseLearningHelper(BaseViewHolder helper, ProviderMultiEntity data) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case ProviderMultiEntity.COURSE_LEARNING:
                // setGone(id, false) makes the view visible. The button appears only with a total
                // of 30 or more, so 30 shows it and 29 does not.
                if (isShowAll && data.getCourseTotalCountLearning() >= 30) {
                    helper.setGone(R.id.tv_all, false);
                }
                helper.setGone(R.id.tv_change, true);
                moldName = "阿姨们都在学";
                // The grid's data is reloaded from the row entity on each bind, replacing whatever
                // list this provider held before.
                courseBeanList = data.getLearningCourseList();
                break;
            case ProviderMultiEntity.COURSE_INTEREST:
                moldName = "您可能感兴趣";
                helper.setGone(R.id.tv_all, true);
                courseBeanList = data.getInterestCourseList();
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_mold_name, moldName);
        helper.getView(R.id.tv_change).setOnClickListener(view -> {
            this.changeView = view;
            // Disabled until setChangeViewEnable is called, so repeated taps can't fire
            // changeCourse again while a change is running.
            view.setEnabled(false);
            if (null != changeCourseCallBack) {
                changeCourseCallBack.changeCourse();
            }
        });
        helper.getView(R.id.tv_all).setOnClickListener(view -> allCourseCallBack.allCourse());
        RecyclerView courseRecyclerView = helper.getView(R.id.course_recycler_view);
        // A new two-column manager is set on every bind; VER_TWO_COLUMNS spacing below relies on
        // these two columns.
        courseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Recycled views keep their decorations, so adding one on every bind would stack the
        // spacing; a count of zero marks a view not yet set up.
        if (courseRecyclerView.getItemDecorationCount() == 0) {
            courseRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_TWO_COLUMNS));
        }
        CourseClassLearningAdapter courseClassLearningAdapter = new CourseClassLearningAdapter(courseBeanList);
        courseRecyclerView.setAdapter(courseClassLearningAdapter);
    }
}
