/*
 * Binds the "professional improvement" section: a horizontal strip of work types above a
 * horizontal course list. One CourseClassAdapter is created in the constructor and reused across
 * binds. updateData swaps its list and sets the "more" link's visibility through the cached
 * moreTV, without rebinding the row. Picking a work type marks it selected and sends its code to
 * selectTypeCallBack. getSelectedWorkType reads that same selection flag to tell the "more" page
 * which type to open.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.utils.Lists;

import java.util.List;

public class ProviderItemProCourse extends BaseItemProvider<ProviderMultiEntity> {
    private int layoutType;
    Context mContext;
    /**
     * Created once in the constructor, so updateData can feed it before or after the first bind.
     */
    CourseClassAdapter courseClassAdapter;
    SelectTypeCallBack selectTypeCallBack;
    /**
     * The list last given to updateData; course clicks index into it, so it must match what
     * courseClassAdapter shows.
     */
    List<CommonCourseBean> proCourseList;
    TextView moreTV;
    RecyclerView recyclerViewType;
    RecyclerView recyclerViewCourse;
    List<WorkTypeBean> workTypeList;

    public void setSelectTypeCallBack(SelectTypeCallBack selectTypeCallBack) {
        this.selectTypeCallBack = selectTypeCallBack;
    }

    public interface SelectTypeCallBack {
        void select(String code);
    }

    public ProviderItemProCourse(Context context, int layoutType) {
        this.layoutType = layoutType;
        this.mContext = context;
        courseClassAdapter = new CourseClassAdapter(Lists.newArrayList());
    }

    public void updateData(List<CommonCourseBean> courseBeans, int proCountLimit) {
        // A count above 10 shows "more": 11 makes it visible and 10 hides it. moreTV is null
        // before the first bind, so only the list is updated then.
        proCourseList = courseBeans;
        courseClassAdapter.setList(proCourseList);
        if (moreTV != null) {
            moreTV.setVisibility(proCountLimit > 10 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return layoutType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_pro_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity item) {
        initProHelper(baseViewHolder, item);
    }

    /**
     * 专业提升：工种选择和课程列表
     */
    private void initProHelper(BaseViewHolder helper, ProviderMultiEntity data) {
        // Cached so updateData can change its visibility later without a rebind.
        moreTV = helper.getView(R.id.tv_more);
        helper.getView(R.id.tv_more).setOnClickListener(view -> HomeMoreActivity.startActivityProCourse(mContext, "专业提升", getSelectedWorkType()));
        recyclerViewType = helper.getView(R.id.type_recycler_view);
        // The decoration count marks first setup, so the layout manager and the 16dp left-only
        // spacing are attached once per view.
        if (recyclerViewType.getItemDecorationCount() == 0) {
            RecyclerView.LayoutManager typeLayoutManager = new GridLayoutManager(mContext, 1);
            ((GridLayoutManager) typeLayoutManager).setOrientation(GridLayoutManager.HORIZONTAL);
            recyclerViewType.addItemDecoration(new RecyclerViewSpacesItemDecoration(16, RecyclerViewSpacesItemDecoration.HOR));
            recyclerViewType.setLayoutManager(typeLayoutManager);
        }
        workTypeList = data.getWorkTypeList();
        ProTypeListAdapter proTypeListAdapter = new ProTypeListAdapter(workTypeList);
        proTypeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选中item 的操作
            for (int i = 0; i < proTypeListAdapter.getData().size(); i++) {
                proTypeListAdapter.getData().get(i).setSelect(position == i);
                proTypeListAdapter.notifyDataSetChanged();
                if (selectTypeCallBack != null && proTypeListAdapter.getData().get(i).isSelect()) {
                    selectTypeCallBack.select(proTypeListAdapter.getData().get(i).getCode());
                }
            }
        });
        recyclerViewType.setAdapter(proTypeListAdapter);
        recyclerViewCourse = helper.getView(R.id.course_recycler_view);
        if (recyclerViewCourse.getItemDecorationCount() == 0) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewCourse.setLayoutManager(layoutManager);
            recyclerViewCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.ALL_HOR));
        }
        recyclerViewCourse.setAdapter(courseClassAdapter);
        // The position is looked up in proCourseList, not in the adapter's own data, so both must
        // hold the same list.
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> CourseDetailActivity.startActivity(mContext, proCourseList.get(position).getCourseId()));
        // Uses the same rule as updateData (more than 10 shows the link), taken from the entity's
        // count at bind time.
        if (data.getCourseProCountLimit() > 10) {
            helper.setGone(R.id.tv_more, false);
        } else {
            helper.setGone(R.id.tv_more, true);
        }
    }

    /**
     * Returns the code of the first work type whose select flag is set, or an empty string when
     * none is selected.
     */
    private String getSelectedWorkType() {
        for (WorkTypeBean workTypeBean : workTypeList) {
            if (workTypeBean.isSelect()) {
                return workTypeBean.getCode();
            }

        }
        return "";
    }
}
