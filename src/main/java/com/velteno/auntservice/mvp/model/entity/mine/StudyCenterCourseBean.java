/*
 * Holds one study-center course entry in public fields. Flags such as hasCertificate and isFree
 * are ints rather than booleans, and prices are ints.
 */
package com.velteno.auntservice.mvp.model.entity.mine;

public class StudyCenterCourseBean {
    public String cover;

    public String companyName;
    public String companyId;
    public String courseName;
    public String courseId;

    public int num;
    public int courseNum;
    public int watchProcess;
    public int hasCertificate;
    public int certificateNum;
    public int type;
    public int isFree;
    public int learnPeopleCount;//学习人数
    public int price;//价格
    public int originalPrice;//原价





}
