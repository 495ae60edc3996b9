/*
 * Holds a certificate's detail as read-only data: its name, intro, image URL and status, plus the
 * courses tied to the certificate as nested ListBean rows. Neither class has setters or
 * constructors, so all values are filled from outside. A caller reads the outer fields for the
 * certificate itself and walks getList() for the course rows. Each row carries that course's
 * price, purchase state and exam state.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

import java.util.List;

/**
 * 证书详情: the certificate, its image state and the courses that lead to it. status 5 means the
 * certificate image has been generated.
 */
public class CertDetailBean {

    private String certificateName;
    private String certificateIntro;//证书介绍
    private String certificateUrl;//证书图片
    /**
     * Only the value 5 has a meaning given in this class; certificateUrl is read together with it.
     */
    private int status;
    /**
     * Nothing here gives the list a default, so it is null when no value was filled in, and
     * callers should check before iterating.
     */
    private List<ListBean> list;//证书关联的课程

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateIntro() {
        return certificateIntro;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course of the certificate, with its purchase and exam state. Prices are in cents and
     * examDuration is in seconds.
     */
    public static class ListBean {
        private String courseId;
        private String courseName;
        private String companyName;
        private String cover;
        private int planNum;//课时数
        private int learnPeopleCount;
        private int price;
        /**
         * Uses the same unit as price.
         */
        private int originalPrice;
        private boolean hasPay;//是否已购买
        private boolean hasExam;//是否已考试
        /**
         * Read against passGrade to show the exam outcome, next to hasExam, which says whether an
         * exam was taken at all.
         */
        private int examGrade;
        private int passGrade;
        /**
         * Kept as a plain string; no date parsing happens in this class.
         */
        private String examTime;
        private long examDuration;
        private int questionNum;
        /**
         * A long id, the same type as the examId parameter that ExamPresenter takes.
         */
        private long examinationId;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCover() {
            return cover;
        }

        public int getPlanNum() {
            return planNum;
        }

        public int getLearnPeopleCount() {
            return learnPeopleCount;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public boolean isHasPay() {
            return hasPay;
        }

        public boolean isHasExam() {
            return hasExam;
        }

        public int getExamGrade() {
            return examGrade;
        }

        public int getPassGrade() {
            return passGrade;
        }

        public String getExamTime() {
            return examTime;
        }

        public long getExamDuration() {
            return examDuration;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public long getExaminationId() {
            return examinationId;
        }
    }
}
