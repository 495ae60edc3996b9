/*
 * Binds a list of WorkTypeBean options as selectable labels, showing each bean's description and
 * switching text colour and background on its select flag.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import java.util.List;

public class ProTypeListAdapter extends BaseQuickAdapter<WorkTypeBean, BaseViewHolder> {

    private Context mContext;

    public ProTypeListAdapter(List<WorkTypeBean> data) {
        super(R.layout.item_professional_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkTypeBean item) {
        // The context comes from the adapter at bind time because the constructor takes none.
        mContext = getContext();
        holder.setText(R.id.tv_pro_model,item.getDesc());
        // Both branches set colour and background, so a recycled label never keeps the other
        // state. A changed select flag shows only after that row is rebound.
        if (item.isSelect()){
            holder.setTextColor(R.id.tv_pro_model, ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.getView(R.id.tv_pro_model).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_professional_type_select_bg));
        }else {
            holder.setTextColor(R.id.tv_pro_model,ContextCompat.getColor(mContext, R.color.home_black_color_one));
            holder.getView(R.id.tv_pro_model).setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_professional_type_unselect_bg));
        }
    }
}
