/*
 * Plain public-field holder for a course's detail data, read and written directly with no
 * accessors or validation.
 */
package com.velteno.auntservice.mvp.model.entity.course;

public class CourseBean {//课程详情基本信息
    public long certificateId;//绑定的证书id
    public String certificateName;//绑定的证书名称
    public int certificateNum;//绑定的证书数量
    public long examinationId;//绑定的考试id
    public String examinationName;//绑定的考试名称
    public String lastWatchCoursePlanId;//最后观看的课程id
    public String promotionLink;
    public String detailUrl;
    /**
     * The flags use mixed types: hasCertificate is a String, while isFree, paidStatus and type are
     * ints.
     */
    public String hasCertificate;
    public int isFree;
    public String cover;
    public String courseId;
    public String courseName;
    public String name;
    public int num;
    public String intro;
    public String companyName;
    public String companyId;
    public String phone;
    public String courseDetail;
    public int paidStatus;//0未支付；1已支付；
    public int learnPeopleCount;
    public int learnProcess;
    /**
     * price and originalPrice are ints, and their unit is not set here.
     */
    public int price;
    public int type;//0 视频；1 文章；
    public String butlerCompanyName;//平台
    public int courseNum;//已分享的课程数量
    public int originalPrice;//原价
}
