/*
 * One chapter entry. Its plan id, trialable flag, video URL, duration and progress mirror
 * ChapterNode's fields.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class CourseChapterBean {//课程章节
    public String coursePlanId;
    public int sort;
    public int trialable;
    public String coursePlanName;
    public String createTime;
    public String videoUrl;
    public int duration;
    public int learnProcess;
}
