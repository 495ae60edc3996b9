/*
 * Holds one banner entry with plain getters and setters and no logic: an image URL, a redirect
 * URL, a course id, a long rotation id, an int link type and an int sort value. Nothing here
 * orders entries by sort or acts on the link type.
 */
package com.velteno.auntservice.mvp.model.entity.home;

public class BannerBean {
    /**
     * A primitive int, so it reads 0 until set; the class gives no meaning to any value.
     */
    private int jumpLinkType;

    private String courseId;
    private long picRotationId;
    private String picUrl;
    private String picRedirectUrl;
    private int sort;


    public int getJumpLinkType() {
        return jumpLinkType;
    }

    public void setJumpLinkType(int jumpLinkType) {
        this.jumpLinkType = jumpLinkType;
    }


    public long getPicRotationId() {
        return picRotationId;
    }

    public void setPicRotationId(long picRotationId) {
        this.picRotationId = picRotationId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicRedirectUrl() {
        return picRedirectUrl;
    }

    public void setPicRedirectUrl(String picRedirectUrl) {
        this.picRedirectUrl = picRedirectUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
