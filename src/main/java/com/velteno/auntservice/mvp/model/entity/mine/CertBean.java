/*
 * Describes one certificate with its course: course name, an int learning progress, certificate id
 * and name, whether an exam exists, the exam time as a string, and the pass grade and obtained
 * grade as ints. It has only accessors and never compares examGrade with passGrade.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class CertBean {

    private String courseName;
    private int learnProcess;
    private String certificateId;//证书id
    private String certificateName;

    /**
     * Because the field is a boolean, its getter is named isHasExam rather than getHasExam.
     */
    private boolean hasExam;//是否有考试
    private String examTime;
    /**
     * Both grades are primitive ints that default to 0, so an unset grade cannot be told apart
     * from a real 0.
     */
    private int passGrade;
    private int examGrade;



    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getLearnProcess() {
        return learnProcess;
    }

    public void setLearnProcess(int learnProcess) {
        this.learnProcess = learnProcess;
    }

    public boolean isHasExam() {
        return hasExam;
    }

    public void setHasExam(boolean hasExam) {
        this.hasExam = hasExam;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getExamGrade() {
        return examGrade;
    }

    public void setExamGrade(int examGrade) {
        this.examGrade = examGrade;
    }

    public int getPassGrade() {
        return passGrade;
    }

    public void setPassGrade(int passGrade) {
        this.passGrade = passGrade;
    }
}
