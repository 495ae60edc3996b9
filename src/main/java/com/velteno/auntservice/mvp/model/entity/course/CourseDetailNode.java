package com.velteno.auntservice.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CourseDetailNode extends BaseNode {//课程详情图片节点

    /**
     * Comma-separated image URLs, the same form as CourseBean.detailUrl.
     */
    private String detailUrl;

    public CourseDetailNode(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * The detail images are one leaf row with no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
