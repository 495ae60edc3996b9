/*
 * Holds the constants shared across the app. These include activity request and result codes,
 * intent extra keys, the text labels used as extra values, home list sizes, the server notice code
 * "90011", agreement page paths and certificate states.
 */
package com.velteno.auntservice.constant;

public class CommonConstants {

    //activity返回页面
    public static final int LOGIN_ACTIVITY = 1001;
    public static final int RESET_PWD_ACTIVITY = 1002;
    public static final int AUTH_ACTIVITY = 1003;
    /**
     * Result codes sit in the 2000s, apart from the 1000s request codes, so the two kinds never
     * share a value.
     */
    public static final int LOGIN_SUCCESS = 2001;
    public static final int LOGIN_FINAL = 2002;
    public static final int RESET_PWD_SUCCESS = 2003;
    public static final int RESET_PWD_FINAL = 2004;
    public static final int AUTH_SUCCESS = 2005;



    /**
     * Separates exam mode (1) from practice mode (2). The two values must stay different.
     */
    public static final int STATE_EXAM = 1;
    public static final int STATE_PRACTICE = 2;
    //从我的跳转
    public static final String INTENT_LOGIN = "INTENT_LOGIN";
    /**
     * These values are Chinese text, not identifiers, so editing the text changes the value any
     * code that matches on it sees.
     */
    public static final String INTENT_HOME_FRAGMENT = "首页";
    public static final String INTENT_FREE_COURSE = "免费体验";
    public static final String INTENT_HOT_COURSE = "热门排行";
    public static final String INTENT_LIMIT_COURSE = "限时特价";
    public static final String INTENT_COURSE_FRAGMENT = "课程";
    public static final String INTENT_SELECT_COURSE = "精选好课";
    public static final String INTENT_PRO_COURSE = "专业提升";
    public static final String INTENT_TEACHER_COURSE = "名师讲堂";
    public static final String INTENT_COMBINATION_COURSE = "组合课";
    public static final String INTENT_CERT_COURSE = "考证专区";
    public static final String INTENT_TEACHER_DETAIL = "讲师详情";

    //首页课程一共显示多少条
    public static final int COURSE_MORE_LIMIT = 10;

    //首页专业提升一共显示多少条
    public static final int COURSE_PRO_LIMIT = 10;

    //首页学习排行一共显示多少条
    public static final int COURSE_LEARNING_LIMIT = 30;

    //首页学时免费显示多少条
    public static final int COURSE_TYPE_FREE = 2;

    //首页学时精选显示多少条
    public static final int COURSE_TYPE_SORT = 1;

    //首页热门排行显示多少条
    public static final int COURSE_HOT_RANKING = 3;

    //首页topView类型
    public static final int COURSE_TYPE = 4;

    //下线通知
    public static final String COURSE_OFF_LINE = "90011";

    /**
     * Key for an extra that carries an activity name.
     */
    public static final String ACTIVITY_NAME = "activityName";


    //协议地址
    public static final String USER_AGREEMENT = "gjh-agreement/user-service-agreement-job.html";
    /**
     * Both agreement paths are relative and have no leading slash, so they join cleanly to a base
     * ending in "/".
     */
    public static final String USER_PRIVACY = "gjh-agreement/user-privacy-agreement-job.html";

    public static final String COURSE_ID = "courseId";
    //考证专区进入考试页面的参数
    public static final String INTENT_CERT_TITLE = "INTENT_CERT_TITLE";
    /**
     * INTENT_CERT_TITLE, INTENT_CERT_ID and this key are the extras passed when the certificate
     * zone opens the exam page.
     */
    public static final String INTENT_CERT_ID = "INTENT_CERT_ID";
    public static final String INTENT_CERT_RESULT = "INTENT_CERT_RESULT";

    // 考证状态
    public static final int CERT_RESULT_LEARN = 1;
    /**
     * Certificate states run from 1 to 3: learning, not yet obtained, obtained.
     */
    public static final int CERT_RESULT_NOT_OBTAINED = 2;
    public static final int CERT_RESULT_OBTAINED = 3;

    //查看考证详情认证状态
    public static final String INTENT_OBTAINED = "OBTAINED_CERT_NUM";    //已取证
    /**
     * The key strings differ from the constant names ("OBTAINED_CERT_NUM" and
     * "NOT_OBTAINED_CERT_NUM"), so search by value when tracing them.
     */
    public static final String INTENT_NOT_OBTAINED = "NOT_OBTAINED_CERT_NUM";     //未取证

    //typeList的头部
    public static final int LIST_HEAD_CHARGE = 1;                  //收费的列表头部
    /**
     * Marks whether a list header belongs to the paid list (1) or the free list (2).
     */
    public static final int LIST_HEAD_FREE = 2;                  //免费的列表头部

    //Tab类型
    public static final String TAB_TYPE = "tab_type";  //tab类型key
    /**
     * Has the same value as INTENT_TEACHER_COURSE, so a string holding either one equals both.
     */
    public static final String TEACHER_COURSE = "名师讲堂";  //名师讲堂

}
