/*
 * Mutable tally of one practice run for an exam. It holds the counts of right, wrong and
 * unanswered questions, their total, and the id of the last question practised.
 */
package com.velteno.auntservice.mvp.model.entity.exam;

public class PracticeSummaryBean {//练习统计实体类

    private long examinationId;
    private int rightAnswerNum;//正确数量
    private int wrongAnswerNum;//错误数量
    private int noAnswerNum;//未答数量
    private int totalQuestion;//练习总数 = 正确数量+错误数量+未答数量
    private long lastPracticeQuestionId;//最后练习的id

    public long getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(long examinationId) {
        this.examinationId = examinationId;
    }

    public int getRightAnswerNum() {
        return rightAnswerNum;
    }

    public void setRightAnswerNum(int rightAnswerNum) {
        this.rightAnswerNum = rightAnswerNum;
    }

    public int getWrongAnswerNum() {
        return wrongAnswerNum;
    }

    public void setWrongAnswerNum(int wrongAnswerNum) {
        this.wrongAnswerNum = wrongAnswerNum;
    }

    public int getNoAnswerNum() {
        return noAnswerNum;
    }

    public void setNoAnswerNum(int noAnswerNum) {
        this.noAnswerNum = noAnswerNum;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    /**
     * The setters do not keep the total equal to the three counts. For 5 right, 2 wrong and 3
     * unanswered, the caller must also set 10 here.
     */
    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * The string form leaves out lastPracticeQuestionId.
     */
    @Override
    public String toString() {
        return "PracticeSummaryBean{" +
                "examinationId=" + examinationId +
                ", rightAnswerNum=" + rightAnswerNum +
                ", wrongAnswerNum=" + wrongAnswerNum +
                ", noAnswerNum=" + noAnswerNum +
                ", totalQuestion=" + totalQuestion +
                '}';
    }

    public long getLastPracticeQuestionId() {
        return lastPracticeQuestionId;
    }

    /**
     * The id is a long, the same type as QuestionBean's practiceQuestionId.
     */
    public void setLastPracticeQuestionId(long lastPracticeQuestionId) {
        this.lastPracticeQuestionId = lastPracticeQuestionId;
    }
}
