/*
 * Groups course entries into two separate lists, charge and free, with plain accessors. Either
 * list stays null until its setter is called, so readers must handle null as well as empty.
 */
package com.velteno.auntservice.mvp.model.entity.home;

import java.util.List;

public class CommonCourseGroupBean {
    private List<CommonCourseBean> chargeCourseList;
    private List<CommonCourseBean> freeCourseList;

    public List<CommonCourseBean> getChargeCourseList() {
        return chargeCourseList;
    }

    public void setChargeCourseList(List<CommonCourseBean> chargeCourseList) {
        this.chargeCourseList = chargeCourseList;
    }

    public List<CommonCourseBean> getFreeCourseList() {
        return freeCourseList;
    }

    public void setFreeCourseList(List<CommonCourseBean> freeCourseList) {
        this.freeCourseList = freeCourseList;
    }
}
