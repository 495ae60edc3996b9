/*
 * Mutable exam or practice question. It holds its type, order, stem, explanation and options, the
 * option id the user chose, the remaining time and an answered-state flag. Separate id fields
 * serve practice questions and exam questions. The int constants give the meaningful values of
 * isRight and questionType, but no setter checks against them.
 */
package com.velteno.auntservice.mvp.model.entity.exam;

import java.util.List;

public class QuestionBean {//问题实体类

    /**
     * isRight defaults to 0, so a freshly built question counts as NO_ANSWER.
     */
    public static final int NO_ANSWER = 0;//未做过
    public static final int RIGHT_ANSWER = 1;//回答正确
    public static final int WRONG_ANSWER = 2;//回答错误

    /**
     * Types start at 1, so a questionType left at its default 0 matches none of SINGLE, MULTIPLE
     * or JUDGMENT.
     */
    public static final int SINGLE = 1;//单选
    public static final int MULTIPLE = 2;//多选
    public static final int JUDGMENT = 3;//判断

    //成员变量
    private long practiceQuestionId;
    private long examQuestionId;//试题id,结果页面使用
    private long examinationId;
    private int questionType;//题目类型
    private int sort;
    private String questionContent;//题干
    private String answerParse;//解析
    /**
     * The chosen option id is a String while option ids in QuestionOptionBean are longs, so one
     * must be converted before they can be compared.
     */
    private String chooseOptionId;//选中的选项ID
    /**
     * remainingTime is a long whose unit is not fixed in this class.
     */
    private long remainingTime;//剩余答题时间
    private int isRight; // 0未做过 1 回答正确  2 回答错误

    public long getPracticeQuestionId() {
        return practiceQuestionId;
    }

    public void setPracticeQuestionId(long practiceQuestionId) {
        this.practiceQuestionId = practiceQuestionId;
    }

    public long getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(long examinationId) {
        this.examinationId = examinationId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getAnswerParse() {
        return answerParse;
    }

    public void setAnswerParse(String answerParse) {
        this.answerParse = answerParse;
    }

    public String getChooseOptionId() {
        return chooseOptionId;
    }

    public void setChooseOptionId(String chooseOptionId) {
        this.chooseOptionId = chooseOptionId;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * optionList is null until set. getOptionList hands back the stored list itself, so changes
     * made through it change this question.
     */
    private List<QuestionOptionBean> optionList;


    public List<QuestionOptionBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestionOptionBean> optionList) {
        this.optionList = optionList;
    }

    public long getExamQuestionId() {
        return examQuestionId;
    }

    public void setExamQuestionId(long examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    /**
     * The string form also prints each option through QuestionOptionBean's own toString.
     */
    @Override
    public String toString() {
        return "QuestionBean{" +
                "practiceQuestionId=" + practiceQuestionId +
                ", examQuestionId=" + examQuestionId +
                ", examinationId=" + examinationId +
                ", questionType=" + questionType +
                ", sort=" + sort +
                ", questionContent='" + questionContent + '\'' +
                ", answerParse='" + answerParse + '\'' +
                ", chooseOptionId='" + chooseOptionId + '\'' +
                ", remainingTime=" + remainingTime +
                ", isRight=" + isRight +
                ", optionList=" + optionList +
                '}';
    }

    public int getIsRight() {
        return isRight;
    }

    /**
     * Any int is accepted, but only 0, 1 and 2 have a meaning through the constants above.
     */
    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
