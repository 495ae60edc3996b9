package com.velteno.auntservice.mvp.model.entity.home;

/**
 * Course card shown in every course list (home sections, course tab, search, "more" pages, course
 * detail). Prices are in fen, so 9900 shows as 99.00. isFree 1 means free, hasCertificate 1 means
 * the course gives a certificate, and type 2 marks a combination course whose courseNum counts its
 * sub-courses; num is the number of class hours.
 */
public class CommonCourseBean {
    private String courseId;
    private String courseName;
    private String cover;
    private String companyName;
    private int isFree;
    private int price;
    private int originalPrice;
    private int learnPeopleCount;
    private int certPeopleNum;
    private int hasCertificate;
    private int certificateNum;
    private int type;
    private int num;
    private int courseNum;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCover() {
        return cover;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getPrice() {
        return price;
    }

    /**
     * 0 means the course has no original price.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getLearnPeopleCount() {
        return learnPeopleCount;
    }

    public int getCertPeopleNum() {
        return certPeopleNum;
    }

    public int getHasCertificate() {
        return hasCertificate;
    }

    public int getCertificateNum() {
        return certificateNum;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getCourseNum() {
        return courseNum;
    }
}
