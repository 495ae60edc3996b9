/*
 * Holds three learning outcome counts: certificates obtained, exams passed and certificates that
 * need an exam. They are primitive ints with accessors, each 0 until set, and nothing here checks
 * how they relate.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class LearningOutComeBean {
    private int obtainCertNum;
    private int passExamNum;
    private int needExamCertNum;

    public int getPassExamNum() {
        return passExamNum;
    }

    public void setPassExamNum(int passExamNum) {
        this.passExamNum = passExamNum;
    }

    public int getObtainCertNum() {
        return obtainCertNum;
    }

    public void setObtainCertNum(int obtainCertNum) {
        this.obtainCertNum = obtainCertNum;
    }

    public int getNeedExamCertNum() {
        return needExamCertNum;
    }

    public void setNeedExamCertNum(int needExamCertNum) {
        this.needExamCertNum = needExamCertNum;
    }
}
