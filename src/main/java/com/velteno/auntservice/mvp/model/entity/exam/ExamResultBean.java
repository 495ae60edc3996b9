/*
 * Read-only exam result: the score, the pass flag and the certificate that was earned. The class
 * has no constructor or setters, so its fields can only be filled from outside the class.
 */
package com.velteno.auntservice.mvp.model.entity.exam;

public class ExamResultBean {//考试成绩实体类

    private int grade;//考试得分
    private int hasPass;//1 通过，其他未通过
    private long certificateId;//通过后获得的证书id
    private String certificateName;//证书名称

    public int getGrade() {
        return grade;
    }

    public int getHasPass() {
        return hasPass;
    }

    public long getCertificateId() {
        return certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }
}
