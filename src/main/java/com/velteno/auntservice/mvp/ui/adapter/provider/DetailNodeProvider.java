package com.velteno.auntservice.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.course.CourseDetailNode;

/**
 * @desc   图片详情Provider
 */
public class DetailNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // The view type must be unique among the providers in the same node adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_image;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CourseDetailNode node = (CourseDetailNode)item;
        ImageView imageView = helper.findView(R.id.image_detail);
        // detailUrl holds comma-separated URLs, shown in order: the first in image_detail, each
        // further one in an ImageView added below it. Views added for an earlier node are removed
        // first. An empty value starts no load, and the view keeps its current image.
        LinearLayout images = (LinearLayout) helper.itemView;
        images.removeViews(1, images.getChildCount() - 1);
        if(!TextUtils.isEmpty(node.getDetailUrl())){
            String[] imgArray = node.getDetailUrl().split(",");
            for(int i = 0; i < imgArray.length; i++){
                if (i > 0) {
                    imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    images.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                                .url(imgArray[i])
                                .imageView(imageView)
                                .build());
            }
        }
    }
}
