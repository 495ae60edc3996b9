/*
 * Holds two study counters, total days and total courses, as public ints.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class CourseLearnedBean {
    //学习天数
    public int totalStudyDays;
    //学习课程
    public int totalStudyCourseNum;

}
