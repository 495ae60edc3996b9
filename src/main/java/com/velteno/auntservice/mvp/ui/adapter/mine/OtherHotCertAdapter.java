/*
 * Binds each popular certificate to a row showing its name and how many people obtained it.
 */
package com.velteno.auntservice.mvp.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;

import java.util.List;

public class OtherHotCertAdapter extends BaseQuickAdapter<OtherHotCertBean, BaseViewHolder> {
    public OtherHotCertAdapter(List<OtherHotCertBean> data) {
        super(R.layout.item_learning_outcome_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherHotCertBean item) {
        // The count is appended right after the label, so obtainNum 120 gives 获取人数:120.
        helper.setText(R.id.tv_cert_title,item.getCertificateName())
                .setText(R.id.tv_p_num,"获取人数:"+item.getObtainNum());
    }
}
