/*
 * Mutable answer option of a question. It holds its order, its text, whether it is correct, and
 * two flags: one for whether it is checked and one for whether its question already has a choice.
 * Separate id fields serve practice options and exam options.
 */
package com.velteno.auntservice.mvp.model.entity.exam;

public class QuestionOptionBean {//选项实体类

    //成员变量
    private long practiceQuestionOptionId;
    private long examQuestionOptionId;//试题选项id,结果页面使用
    /**
     * optionSort is an int order key, and nothing here sorts a list of options by it.
     */
    private int optionSort;
    private String optionContent;
    /**
     * This int marks the option itself, unlike QuestionBean's isRight, which uses 0, 1 and 2 for
     * the answer result.
     */
    private int isRight;//选项是否正确
    private boolean isCheck;//是否选中
    /**
     * hasCheck and isCheck are set separately, and nothing here keeps them consistent.
     */
    private boolean hasCheck;//是否已被选选中了内容了

    public long getExamQuestionOptionId() {
        return examQuestionOptionId;
    }

    public void setExamQuestionOptionId(long examQuestionOptionId) {
        this.examQuestionOptionId = examQuestionOptionId;
    }

    public long getPracticeQuestionOptionId() {
        return practiceQuestionOptionId;
    }

    public void setPracticeQuestionOptionId(long practiceQuestionOptionId) {
        this.practiceQuestionOptionId = practiceQuestionOptionId;
    }

    public int getOptionSort() {
        return optionSort;
    }

    public void setOptionSort(int optionSort) {
        this.optionSort = optionSort;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The string form leaves out hasCheck.
     */
    @Override
    public String toString() {
        return "QuestionOptionBean{" +
                "examQuestionOptionId=" + examQuestionOptionId +
                ", practiceQuestionOptionId=" + practiceQuestionOptionId +
                ", optionSort=" + optionSort +
                ", optionContent='" + optionContent + '\'' +
                ", isRight=" + isRight +
                ", isCheck=" + isCheck +
                '}';
    }

    public boolean isHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }
}
