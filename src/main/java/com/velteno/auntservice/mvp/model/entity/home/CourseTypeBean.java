package com.velteno.auntservice.mvp.model.entity.home;

import java.io.Serializable;

/**
 * Course category from the dictionary: code is sent back as classificationCode, desc is the
 * label. Serializable because a category tab receives it in its arguments.
 */
public class CourseTypeBean implements Serializable {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
