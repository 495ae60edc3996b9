/*
 * A named group of course chapters with an int ordering key.
 */
package com.velteno.auntservice.mvp.model.entity.course;

import java.util.List;

public class CourseCatalogueBean {//课程列表
    public String groupName;
    public int groupSort;
    public List<CourseChapterBean> coursePlanList;
}
