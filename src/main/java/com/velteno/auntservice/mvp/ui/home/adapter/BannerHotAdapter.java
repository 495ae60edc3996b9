/*
 * Shows one page of the hot-ranking banner per Pair of courses. Each holder inflates
 * item_home_banner_hot once, and both of its course cards are filled through
 * CourseClassAdapter.bindCourse, the same code the course lists use.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Description:热门排行轮播，每页左右两门课程。The right side is null on the last page of an odd
 * count, and its card is then hidden. Tapping a card opens that course's detail page.
 */
public class BannerHotAdapter extends BannerAdapter<Pair<CommonCourseBean, CommonCourseBean>, BannerHotAdapter.HotHolder> {

    /**
     * Used only to inflate page layouts.
     */
    private Context mContext;

    public BannerHotAdapter(List<Pair<CommonCourseBean, CommonCourseBean>> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public HotHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the page itself; parent
        // is still passed so the layout's own size parameters apply.
        return new HotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_hot, parent, false));
    }

    @Override
    public void onBindView(HotHolder holder, Pair<CommonCourseBean, CommonCourseBean> data, int position, int size) {
        // The left course is bound unconditionally, so every pair must carry a non-null first.
        CourseClassAdapter.bindCourse(holder.leftCard, data.first);
        // INVISIBLE rather than GONE keeps the empty right slot's space in the layout.
        holder.rightCard.setVisibility(data.second == null ? View.INVISIBLE : View.VISIBLE);
        if (data.second != null) {
            CourseClassAdapter.bindCourse(holder.rightCard, data.second);
        }
    }

    /**
     * Finds the two card views once at creation, so each bind only searches inside a card.
     */
    public static class HotHolder extends RecyclerView.ViewHolder {
        View leftCard;
        View rightCard;

        HotHolder(View view) {
            super(view);
            leftCard = view.findViewById(R.id.layout_course_left);
            rightCard = view.findViewById(R.id.layout_course_right);
        }
    }
}
