/*
 * Holds one course comment as a node for a node-based list adapter. The user name, creation time,
 * text and star count are set once in the constructor and can only be read back through getters,
 * since the class has no setters.
 */
package com.velteno.auntservice.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CommentNode extends BaseNode {//评论节点

    private String userName;
    private String createTime;
    private String content;
    /**
     * Stored as given; nothing here checks its range.
     */
    private int stars;

    public CommentNode(String userName, String createTime, String content, int stars) {
        this.userName = userName;
        this.createTime = createTime;
        this.content = content;
        this.stars = stars;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getStars() {
        return stars;
    }

    /**
     * A comment has no children, so it is always a leaf of the tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
