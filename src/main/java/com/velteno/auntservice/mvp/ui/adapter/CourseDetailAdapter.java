/*
 * Shows a course detail page as one tree list of detail, catalogue, chapter and comment nodes. The
 * constructor registers one provider per kind of row. getItemType maps each node's class to one of
 * the four type constants, and the node adapter uses that number to pick the provider that draws
 * the row.
 */
package com.velteno.auntservice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velteno.auntservice.mvp.model.entity.course.CatalogueNode;
import com.velteno.auntservice.mvp.model.entity.course.ChapterNode;
import com.velteno.auntservice.mvp.model.entity.course.CommentNode;
import com.velteno.auntservice.mvp.model.entity.course.CourseDetailNode;
import com.velteno.auntservice.mvp.ui.adapter.provider.CatalogueProvider;
import com.velteno.auntservice.mvp.ui.adapter.provider.ChapterProvider;
import com.velteno.auntservice.mvp.ui.adapter.provider.CommentNodeProvider;
import com.velteno.auntservice.mvp.ui.adapter.provider.DetailNodeProvider;

import java.util.List;

public class CourseDetailAdapter extends BaseNodeAdapter {
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_MENU_CATALOGUE = 2;
    public static final int TYPE_MENU_CHAPTER = 3;
    public static final int TYPE_COMMENT = 4;

    public CourseDetailAdapter() {
        // Each provider reports which type constant it draws, so the four classes checked in
        // getItemType each need one provider registered here.
        addNodeProvider(new DetailNodeProvider());
        addNodeProvider(new CatalogueProvider());
        addNodeProvider(new ChapterProvider());
        addNodeProvider(new CommentNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // Stays -1 for a node of none of the four classes, so no registered type matches it.
        int type = -1;
        if (node instanceof CourseDetailNode) {
            // 详情
            type = TYPE_DETAIL;
        } else if (node instanceof CatalogueNode) {
            // 目录
            type = TYPE_MENU_CATALOGUE;
        } else if (node instanceof ChapterNode) {
            // 章节
            type = TYPE_MENU_CHAPTER;
        } else if (node instanceof CommentNode) {
            //评论
            type = TYPE_COMMENT;
        }
        return type;
    }
}
