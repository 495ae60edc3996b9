/*
 * One comment's author, avatar URL, int star rating, text, time and id.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class CourseCommentBean {//课程评论内容 个人信息，评分，评价时间
    public String headImageUrl;
    public String userName;
    public int stars;
    public String content;
    public String createTime;
    public String courseCommentId;
}
