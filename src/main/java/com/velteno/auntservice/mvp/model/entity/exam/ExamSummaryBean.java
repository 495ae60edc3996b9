package com.velteno.auntservice.mvp.model.entity.exam;

public class ExamSummaryBean {//考试总览实体类

    private String name;//考试名称
    private int totalQuestionNum;//题目总数
    private long duration;//考试时长，秒
    private long remainingTime;//考试中的剩余时间，秒
    private int totalScore;//总分
    private int passScore;//及格分
    /**
     * 1 not started (the timer runs from duration), 2 in progress (it runs from remainingTime).
     */
    private int examStatus;//考试状态

    public String getName() {
        return name;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public long getDuration() {
        return duration;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getExamStatus() {
        return examStatus;
    }
}
