/*
 * Item provider for the COURSE_HOT row type. It shows the hot course list as a carousel whose
 * pages hold two courses each, plus a link to the full ranking. convert pairs the list, builds a
 * BannerHotAdapter on the pairs, and turns auto looping off.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProviderItemHotCourse extends BaseItemProvider<ProviderMultiEntity> {

    private Context mContext;

    public ProviderItemHotCourse(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType() {
        return ProviderMultiEntity.COURSE_HOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_hot_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity data) {
        Banner bannerHot = helper.getView(R.id.banner_hot);

        List<CommonCourseBean> bannerCourseBeans = data.getHotCourseList();  //轮播图数据

        List<Pair<CommonCourseBean, CommonCourseBean>> pagerCourseBeanList = new ArrayList<>();  //轮播图处理后的数据
        if (bannerCourseBeans != null) {
            // Courses are paired by stepping two at a time, and an odd count leaves the last right
            // side null; 5 courses give the pairs (0,1), (2,3) and (4,null). A null list yields no
            // pages.
            for (int i = 0; i < bannerCourseBeans.size(); i += 2) {
                CommonCourseBean left = bannerCourseBeans.get(i);
                CommonCourseBean right = (i + 1) < (bannerCourseBeans.size()) ? bannerCourseBeans.get(i + 1) : null;
                pagerCourseBeanList.add(Pair.create(left, right));
            }
        }
        BannerHotAdapter bannerHotAdapter = new BannerHotAdapter(pagerCourseBeanList, mContext);
        // With auto loop off, pages change only when the user swipes.
        bannerHot.setAdapter(bannerHotAdapter).setIndicator(new RectangleIndicator(mContext)).setIndicatorGravity(2).isAutoLoop(false);

        TextView moreView = helper.getView(R.id.tv_hot_more);
        // Opens the listing titled 热门排行, the same title the common provider uses for its hot
        // shelf.
        moreView.setOnClickListener(view -> HomeMoreActivity.startActivity(mContext,"热门排行"));

    }
}
