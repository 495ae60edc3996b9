package com.velteno.auntservice.mvp.model.entity.home;

/**
 * One course name listed under a famous teacher.
 */
public class TeacherCourseBean {
    private String courseId;
    private String courseName;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
