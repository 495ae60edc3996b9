/*
 * Item provider that renders either one titled, horizontally scrolling course shelf or a vertical
 * teacher list inside a shared mold layout. Its view type comes from the constructor, so the host
 * registers one instance per section type. convert sends TEACHER entities to initTeacherHelper and
 * all others to initCourseHelper, which picks the course list, title and "more" visibility by the
 * holder's view type. The moldName title and the recycler view are fields on the provider,
 * overwritten on each bind and shared by every row it binds.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;
import com.velteno.auntservice.utils.Lists;

public class ProviderItemCommonCourse extends BaseItemProvider<ProviderMultiEntity> {

    /**
     * Returned as the view type, so it must match one of the ProviderMultiEntity constants handled
     * in initCourseHelper or TEACHER.
     */
    private int layoutType;     //区分条目类型

    RecyclerView recyclerViewCourse;

    RecyclerViewSpacesItemDecoration courseItemDecoration;

    String moldName;

    Context mContext;


    public ProviderItemCommonCourse(Context context, int layoutType) {
        this.layoutType = layoutType;
        mContext = context;
        // One decoration instance is built per provider and attached to each course recycler view
        // at most once.
        courseItemDecoration = new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.ALL_HOR);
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
        return R.layout.item_course_mold_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity data) {
        // The entity's own type decides between teacher and course binding, while initCourseHelper
        // switches on the holder's view type. The two agree because the host adapter takes the
        // view type from the entity.
        if (data.getItemType() == ProviderMultiEntity.TEACHER){
            initTeacherHelper(helper,data);
        }else {
            initCourseHelper(helper,data);
        }
    }

    //初始化常规课程
    private void initCourseHelper(BaseViewHolder helper, ProviderMultiEntity data) {
        Lists.newArrayList();
        CourseClassAdapter adapter = null;
        // Each case sets the adapter, the title and the "more" link. For most sections "more"
        // shows only when the total count exceeds 10: a total of 10 hides it and 11 shows it.
        switch (helper.getItemViewType()) {
            case ProviderMultiEntity.COURSE_HOT:  //热门排行
                moldName = "热门排行";
                adapter = new CourseClassAdapter(data.getHotCourseList());
                // The hot section instead shows "more" whenever its list is non-null and
                // non-empty, whatever the total.
                if (data.getHotCourseList() == null || data.getHotCourseList().size() == 0){
                    helper.setGone(R.id.tv_more,true);
                }else {
                    helper.setGone(R.id.tv_more,false);
                }
                break;
            case ProviderMultiEntity.COURSE_SELECT:  //精选好课
                adapter = new CourseClassAdapter(data.getSelectCourseList());
                moldName = "精选好课";
                if (data.getCourseTotalCountSelect() > 10){
                    helper.setGone(R.id.tv_more,false);
                }else {
                    helper.setGone(R.id.tv_more,true);
                }
                break;
            case ProviderMultiEntity.COURSE_LIMIT:  //限时特价
                adapter = new CourseClassAdapter(data.getLimitCourseList());
                moldName = "限时特价";
                if (data.getCourseTotalCountLimit() > 10){
                    helper.setGone(R.id.tv_more,false);
                }else {
                    helper.setGone(R.id.tv_more,true);
                }
                break;
            case ProviderMultiEntity.COURSE_COMBINATION:  //组合好课
                adapter = new CourseClassAdapter(data.getCombinationCourseList());
                moldName = "组合课";
                // Applies the same over-10 rule as the other sections in a single setGone call.
                helper.setGone(R.id.tv_more,data.getCourseCombinationCountLimit() <= 10);
                break;
            case ProviderMultiEntity.COURSE_CERT:  //考证专区
                adapter = new CourseClassAdapter(data.getCertCourseList());
                moldName = "考证专区";
                if (data.getCourseTotalCountCert() > 10){
                    helper.setGone(R.id.tv_more,false);
                }else {
                    helper.setGone(R.id.tv_more,true);
                }
                break;
            case ProviderMultiEntity.COURSE_FREE:  //免费体验
                adapter = new CourseClassAdapter(data.getFreeCourseList());
                moldName = "免费体验";
                if (data.getCourseTotalCountFree() > 10){
                    helper.setGone(R.id.tv_more,false);
                }else {
                    helper.setGone(R.id.tv_more,true);
                }
                break;
            case ProviderMultiEntity.TEACHER:  // 名师讲堂

                break;
        }
        helper.setText(R.id.tv_mold_name,moldName);
        // The section title is made invisible, keeping its space, when the course list is null or
        // empty. The shelf still receives the adapter.
        if (adapter.getData() == null || adapter.getData().size() == 0){
            helper.setVisible(R.id.tv_mold_name,false);
        }else {
            helper.setVisible(R.id.tv_mold_name,true);
        }
        helper.getView(R.id.tv_more).setOnClickListener(view -> HomeMoreActivity.startActivity(mContext,moldName));
        recyclerViewCourse = helper.getView(R.id.course_recycler_view);
        //设置布局方向
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCourse.setLayoutManager(layoutManager);
        // Checking the decoration count stops a recycled recycler view from collecting a duplicate
        // spacing decoration on every bind.
        if (recyclerViewCourse.getItemDecorationCount() == 0){
            recyclerViewCourse.addItemDecoration(courseItemDecoration);
        }
        recyclerViewCourse.setAdapter(adapter);
    }

    //初始化名师讲堂
    private void initTeacherHelper(BaseViewHolder helper, ProviderMultiEntity data) {
        // The teacher section always shows the "more" link, relabelled 查看全部, under a fixed title.
        helper.setGone(R.id.tv_more,false);
        helper.setText(R.id.tv_more,"查看全部");
        helper.setText(R.id.tv_mold_name,"名师讲堂");
        RecyclerView recyclerViewTeacher = helper.getView(R.id.course_recycler_view);
        //默认纵向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewTeacher.setLayoutManager(layoutManager);
        if (recyclerViewTeacher.getItemDecorationCount() == 0){
            recyclerViewTeacher.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_TWO_ITEM));
        }
        helper.getView(R.id.tv_more).setOnClickListener(view -> HomeMoreActivity.startActivity(mContext,"名师讲堂"));
        // A fresh TeacherAdapter over the entity's teacher list replaces the previous adapter on
        // each bind.
        TeacherAdapter teacherAdapter = new TeacherAdapter(data.getTeacherList(),mContext);
        recyclerViewTeacher.setAdapter(teacherAdapter);
    }
}
