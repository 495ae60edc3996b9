/*
 * Node provider that renders catalogue nodes as a single title row in a node-based course list.
 */
package com.velteno.auntservice.mvp.ui.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.course.CatalogueNode;

/**
 * @desc   目录Provider
 */
public class CatalogueProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 1 routes catalogue nodes to this provider. It has to differ from the other
        // providers in the same adapter, such as 2 for chapters and 4 for comments.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalogue_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast throws ClassCastException if a node of another class is routed to this view
        // type.
        CatalogueNode node = (CatalogueNode)item;
        helper.setText(R.id.tv_node_title,node.getTitle());
    }
}
