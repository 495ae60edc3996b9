package com.velteno.auntservice.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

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
        // detailUrl holds comma-separated URLs. Every URL is loaded into the same single
        // ImageView, so each load targets the view the previous one did. An empty value starts no
        // load, and the view keeps its current image.
        if(!TextUtils.isEmpty(node.getDetailUrl())){
            String[] imgArray = node.getDetailUrl().split(",");
            for(String url:imgArray){
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                                .url(url)
                                .imageView(imageView)
                                .build());
            }
        }
    }
}
