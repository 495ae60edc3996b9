/*
 * Mutable watch record for one chapter of a course, used to sync how long it has been watched.
 * Creating and updating a record use the same object and differ only in whether watchRecordId is
 * filled in. Every field starts as null or 0 until it is set.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class SyncBean {
    /**
     * watchRecordId	String	观看记录id，创建的时候不需要，修改的时候需要。
     * courseId	String	课程id
     * courseName	String	课程名称
     * coursePlanId	String	计划章id
     * coursePlanName	String	章节名称
     * duration	int	时长
     * watchDuration	int	观看时长（请求同步时，传入当前已观看时间）
     * createTime	String	创建时间
     **/
    private String watchRecordId;
    /**
     * courseId and coursePlanId are Strings, matching the String coursePlanId used by ChapterNode.
     */
    private String courseId;
    private String courseName;
    private String coursePlanId;
    private String coursePlanName;
    /**
     * Nothing here keeps watchDuration between 0 and duration, so callers must pass sensible
     * values.
     */
    private int duration;
    private int watchDuration;
    /**
     * createTime is a plain String and this class never parses it.
     */
    private String createTime;

    public String getWatchRecordId() {
        return watchRecordId;
    }

    public void setWatchRecordId(String watchRecordId) {
        this.watchRecordId = watchRecordId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(String coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getCoursePlanName() {
        return coursePlanName;
    }

    public void setCoursePlanName(String coursePlanName) {
        this.coursePlanName = coursePlanName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWatchDuration() {
        return watchDuration;
    }

    public void setWatchDuration(int watchDuration) {
        this.watchDuration = watchDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
