/*
 * Builds a two-level course catalogue list in which CatalogueNode and ChapterNode rows each get
 * their own view type, and the provider registered for that type draws the row.
 */
package com.velteno.auntservice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velteno.auntservice.mvp.model.entity.course.CatalogueNode;
import com.velteno.auntservice.mvp.model.entity.course.ChapterNode;
import com.velteno.auntservice.mvp.ui.adapter.provider.CatalogueProvider;
import com.velteno.auntservice.mvp.ui.adapter.provider.ChapterProvider;

import java.util.List;

/**
 * 课程目录：分组(CatalogueNode)下排列章节(ChapterNode)。The types returned here are the view
 * types the two providers report: 1 for a group row, 2 for a chapter row.
 */
public class CourseCatalogueAdapter extends BaseNodeAdapter {
    public static final int TYPE_CATALOGUE = 1;
    public static final int TYPE_CHAPTER = 2;

    /**
     * Each type that getItemType returns needs a registered provider that reports the same type,
     * so these two providers and the constants must stay in step.
     */
    public CourseCatalogueAdapter() {
        addNodeProvider(new CatalogueProvider());
        addNodeProvider(new ChapterProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof CatalogueNode) {
            return TYPE_CATALOGUE;
        } else if (node instanceof ChapterNode) {
            return TYPE_CHAPTER;
        }
        // Any other kind of node gets -1, which matches neither constant.
        return -1;
    }
}
