/*
 * Serves as a single row model for the multi-type home list. fieldType picks the provider that
 * renders the row and stays fixed after construction. The row carries every possible payload:
 * course lists, banners, work types, teachers and counts. Each provider reads only what its
 * section needs. The learning provider uses the learning and interest lists and
 * CourseTotalCountLearning, while the pro provider uses workTypeList and CourseProCountLimit.
 * compareTo orders rows by their type constant, so sorting a list puts BANNER (1) first and
 * COURSE_COMMON (13) last.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import com.velteno.auntservice.mvp.model.entity.home.BannerBean;
import com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean;
import com.velteno.auntservice.mvp.model.entity.home.TeacherBean;
import com.velteno.auntservice.mvp.model.entity.home.WorkTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: ProviderEntity，实现Comparable接口按类型排序
 */
public class ProviderMultiEntity implements Comparable<ProviderMultiEntity> {
    /**
     * These values serve both as the view type that providers return from getItemViewType and as
     * the sort key in compareTo, so they must stay distinct and their order sets the section
     * order.
     */
    public static final int BANNER = 1;
    public static final int COURSE_HOT = 2;
    public static final int COURSE_SELECT = 3;
    public static final int COURSE_LIMIT = 4;
    /**
     * 推荐课程组合
     */
    public static final int COURSE_COMBINATION = 5;
    /**
     * 证书课程
     */
    public static final int COURSE_CERT = 6;
    /**
     * 免费课程
     */
    public static final int COURSE_FREE = 7;
    /**
     * 专业提升
     */
    public static final int COURSE_PRO = 8;
    public static final int TEACHER = 9;
    /**
     * Both this and COURSE_LEARNING are rendered by ProviderItemLearningCourse, which switches its
     * title, buttons and list on the value.
     */
    public static final int COURSE_INTEREST = 10;
    public static final int COURSE_LEARNING = 11;
    /**
     * 讲师详情
     */
    public static final int TEACHER_DETAIL = 12;
    public static final int COURSE_COMMON = 13;
    /**
     * Set only by the constructor; there is no setter, so a row cannot change its type after
     * creation.
     */
    private int fieldType;
    /**
     * 学习的课程数量
     */
    private int CourseTotalCountLearning;
    /**
     * 精选课程数量
     */
    private int CourseTotalCountSelect;
    /**
     * 课程组合数量
     */
    private int courseCombinationCountLimit;
    private int CourseTotalCountLimit;
    /**
     * 免费课程数量
     */
    private int CourseFreeCountLimit;
    /**
     * 证书课程数量
     */
    private int CourseCertCountLimit;
    /**
     * 专业提升课程数量
     */
    private int CourseProCountLimit;

    /**
     * Apart from bannerDataList, these lists stay null until a setter is called, so readers of
     * other sections may get null.
     */
    private List<CommonCourseBean> combinationCourseList;
    private List<CommonCourseBean> hotCourseList;
    private List<CommonCourseBean> selectCourseList;
    private List<CommonCourseBean> limitCourseList;
    private List<CommonCourseBean> certCourseList;
    private List<CommonCourseBean> freeCourseList;
    private List<CommonCourseBean> proCourseList;
    private List<CommonCourseBean> interestCourseList;
    private List<CommonCourseBean> learningCourseList;
    /**
     * The only list that starts out empty instead of null.
     */
    private List<BannerBean> bannerDataList = new ArrayList<>();
    private List<WorkTypeBean> workTypeList;
    private List<TeacherBean> teacherList;

    public ProviderMultiEntity(int fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Returns the type fixed in the constructor; compareTo sorts on it.
     */
    public int getItemType() {
        return fieldType;
    }

    public int getCourseTotalCountLearning() {
        return CourseTotalCountLearning;
    }

    public void setCourseTotalCountLearning(int courseTotalCountLearning) {
        CourseTotalCountLearning = courseTotalCountLearning;
    }

    public int getCourseTotalCountSelect() {
        return CourseTotalCountSelect;
    }

    public void setCourseTotalCountSelect(int courseTotalCountSelect) {
        CourseTotalCountSelect = courseTotalCountSelect;
    }

    public int getCourseCombinationCountLimit() {
        return courseCombinationCountLimit;
    }

    public void setCourseCombinationCountLimit(int courseCombinationCountLimit) {
        this.courseCombinationCountLimit = courseCombinationCountLimit;
    }

    public int getCourseTotalCountLimit() {
        return CourseTotalCountLimit;
    }

    public void setCourseTotalCountLimit(int courseTotalCountLimit) {
        CourseTotalCountLimit = courseTotalCountLimit;
    }

    public int getCourseProCountLimit() {
        return CourseProCountLimit;
    }

    public void setCourseProCountLimit(int courseProCountLimit) {
        CourseProCountLimit = courseProCountLimit;
    }

    public List<CommonCourseBean> getCombinationCourseList() {
        return combinationCourseList;
    }

    public void setCombinationCourseList(List<CommonCourseBean> combinationCourseList) {
        this.combinationCourseList = combinationCourseList;
    }

    public List<BannerBean> getBannerDataList() {
        return bannerDataList;
    }

    public void setBannerDataList(List<BannerBean> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }

    public List<CommonCourseBean> getHotCourseList() {
        return hotCourseList;
    }

    public void setHotCourseList(List<CommonCourseBean> hotCourseList) {
        this.hotCourseList = hotCourseList;
    }

    public List<CommonCourseBean> getSelectCourseList() {
        return selectCourseList;
    }

    public void setSelectCourseList(List<CommonCourseBean> selectCourseList) {
        this.selectCourseList = selectCourseList;
    }

    public List<CommonCourseBean> getLimitCourseList() {
        return limitCourseList;
    }

    public void setLimitCourseList(List<CommonCourseBean> limitCourseList) {
        this.limitCourseList = limitCourseList;
    }

    public List<CommonCourseBean> getFreeCourseList() {
        return freeCourseList;
    }

    public void setFreeCourseList(List<CommonCourseBean> freeCourseList) {
        this.freeCourseList = freeCourseList;
    }

    public List<WorkTypeBean> getWorkTypeList() {
        return workTypeList;
    }

    public void setWorkTypeList(List<WorkTypeBean> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public List<CommonCourseBean> getProCourseList() {
        return proCourseList;
    }

    public void setProCourseList(List<CommonCourseBean> proCourseList) {
        this.proCourseList = proCourseList;
    }

    public List<CommonCourseBean> getInterestCourseList() {
        return interestCourseList;
    }

    public void setInterestCourseList(List<CommonCourseBean> interestCourseList) {
        this.interestCourseList = interestCourseList;
    }

    public List<CommonCourseBean> getLearningCourseList() {
        return learningCourseList;
    }

    public void setLearningCourseList(List<CommonCourseBean> learningCourseList) {
        this.learningCourseList = learningCourseList;
    }

    public List<TeacherBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherBean> teacherList) {
        this.teacherList = teacherList;
    }

    @Override
    public int compareTo(ProviderMultiEntity o) {
        // Subtracts the two types. With the constants above (1 to 13) the difference cannot
        // overflow: BANNER against TEACHER gives 1 - 9 = -8, so the banner sorts first. Rows of
        // equal type compare as 0.
        return this.getItemType() - o.getItemType();
    }

    public List<CommonCourseBean> getCertCourseList() {
        return certCourseList;
    }

    public void setCertCourseList(List<CommonCourseBean> certCourseList) {
        this.certCourseList = certCourseList;
    }

    public int getCourseTotalCountFree() {
        return CourseFreeCountLimit;
    }

    public void setCourseTotalCountFree(int courseTotalCountFree) {
        CourseFreeCountLimit = courseTotalCountFree;
    }

    public int getCourseTotalCountCert() {
        return CourseCertCountLimit;
    }

    public void setCourseTotalCountCert(int courseTotalCountCert) {
        CourseCertCountLimit = courseTotalCountCert;
    }
}
