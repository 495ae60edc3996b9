/*
 * Mutable holder for one certificate and its linked exam. It carries the name and intro, the exam
 * length, the question count, the pass mark, the user's grade, and two 0/1 flags for whether the
 * exam was taken and passed. Every field starts as 0 or null until it is set.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class CertBean {//证书信息
    private long certificateId;
    private String certificateName;
    private String certificateIntro;
    private long duration;
    private int totalQuestionNum;
    /**
     * Nothing here checks passScore against totalQuestionNum or against any maximum score.
     */
    private int passScore;
    /**
     * grade is kept as a String, not a number, so this class never compares it with passScore.
     */
    private String grade;
    private int passExam;// 是否通过考试：1代表已通过，0否
    /**
     * The two flags are set independently: a failed attempt would be examStatus 1 with passExam 0,
     * and nothing stops passExam 1 with examStatus 0.
     */
    private int examStatus;// （1代表已参考，0否）

    public long getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(long certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateIntro() {
        return certificateIntro;
    }

    public void setCertificateIntro(String certificateIntro) {
        this.certificateIntro = certificateIntro;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getPassExam() {
        return passExam;
    }

    public void setPassExam(int passExam) {
        this.passExam = passExam;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }
}
