/*
 * Names the LiveEventBus channels that screens use to signal each other. Every value is spelled
 * exactly like its constant name, which keeps the keys unique as long as the names are.
 * COURSE_OFF_LINE here is the bus key, separate from CommonConstants.COURSE_OFF_LINE, which holds
 * the server code "90011".
 */
package com.velteno.auntservice.constant;

/**
 * TrainApplication sets lifecycleObserverAlwaysActive(true), so observers of these keys also
 * receive posts while their screen is in the background.
 */
public class LiveEventBusKey {
    /**
     * 课程详情点击评论刷新当前列表
     */
    public static final String REFRESH_COMMENT = "REFRESH_COMMENT";

    /**
     * 标签登录手机回调
     */
    public static final String REFRESH_LOGIN_TEL = "REFRESH_LOGIN_TEL";

    /**
     * 小节完成后修改首页的选课状态
     */
    public static final String REFRESH_HOME = "REFRESH_HOME";

    /**
     * 小节完成后修改课程列表的选课状态
     */
    public static final String REFRESH_COURSE_DETAIL = "REFRESH_COURSE_DETAIL";
    /**
     * 考试答题点击上一题或下一题后替换题目数据
     */
    public static final String REPLACE_EXAM = "REPLACE_EXAM";
    /**
     * 考试提交答案
     */
    public static final String SUBMIT_EXAM_ANSWER = "SUBMIT_EXAM_ANSWER";
    /**
     * 考试列表换数据
     */
    public static final String CHANGE_EXAM_POSITION = "CHANGE_EXAM_POSITION";
    /**
     * 练习列表换数据
     */
    public static final String CHANGE_PRACTICE_POSITION = "CHANGE_PRACTICE_POSITION";
    /**
     * 考试答题提交答案后刷新显示题目
     */
    public static final String REFRESH_EXAM = "REFRESH_EXAM";
    /**
     * 练习题类型题切换页面刷新列表
     */
    public static final String NEXT_PRACTICE_POSITION = "NEXT_PRACTICE_POSITION";
    /**
     * Its value is its own name, so it never collides with REPLACE_EXAM.
     */
    public static final String REPLACE_PRACTICE = "REPLACE_PRACTICE";

    /**
     * 做练习题提交答案
     */
    public static final String SUBMIT_PRACTICE_ANSWER = "SUBMIT_PRACTICE_ANSWER";

    /**
     * 下线通知
     */
    public static final String COURSE_OFF_LINE = "COURSE_OFF_LINE";

}
