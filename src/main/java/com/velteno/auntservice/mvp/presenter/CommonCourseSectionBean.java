/*
 * One row of the sectioned course list. It is either a header row, with the header flag and a head
 * type naming the charge or free group, or a course row that holds its course.
 */
package com.velteno.auntservice.mvp.presenter;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;

public class CommonCourseSectionBean extends JSectionEntity {

    private boolean isHeader;
    /**
     * This is only set on header rows. On course rows it stays 0.
     */
    private int headType;
    private CommonCourseBean courseBean;


    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public CommonCourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CommonCourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
