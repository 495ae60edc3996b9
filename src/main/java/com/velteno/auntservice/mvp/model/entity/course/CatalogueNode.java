/*
 * Top-level node of a two-level tree for the BaseRecyclerViewAdapterHelper node adapter, holding a
 * group title whose children are chapter nodes.
 */
package com.velteno.auntservice.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CatalogueNode extends BaseNode {//目录节点

    private String title;
    private List<BaseNode> chapterNode;

    /**
     * The list is kept by reference, not copied.
     */
    public CatalogueNode(String title, List<BaseNode> chapterNode) {
        this.title = title;
        this.chapterNode = chapterNode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return chapterNode;
    }
}
