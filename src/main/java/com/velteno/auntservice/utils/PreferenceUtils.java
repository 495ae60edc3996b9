/*
 * Stores the user's session and profile values in one private SharedPreferences file named
 * "share_data", which every call fetches again through the application context. The typed
 * getKeyValue and setKeyValue overloads do all reading and writing. Each named getter and setter
 * pairs one key constant with one of those overloads; getters fall back to "" or false when the
 * key is absent. Writes use commit, so each value is on disk when its setter returns. Login state
 * is derived from the stored token, and the device UUID is generated on its first read.
 */
package com.velteno.auntservice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velteno.auntservice.app.TrainApplication;

import java.util.UUID;

public class PreferenceUtils {

    /**
     * 文件名
     */
    private static final String FILE_NAME = "share_data";
    //用户账号
    public static final String USER_ACCOUNT = "user_account";
    //用户密码
    public static final String USER_PWD = "user_pwd";
    //用户身份标识
    public static final String USER_UUID = "user_uuid";
    //用户token
    public static final String USER_TOKEN = "user_token";

    /**
     * Boolean flag read and written through getIdentify and setIdentify, defaulting to false.
     */
    public static final String USER_IDENTIFY = "user_identify";
    //上传头像临时存储
    public static final String USER_IMG = "user_img";
    //上传名字临时存储
    public static final String USER_NAME = "user_name";
    //上传住址临时存储
    public static final String ADDRESS_CODE = "address_code";
    //上传邮箱临时存储
    public static final String EMAIL_ADDRESS = "email_address";

    //用户用户id
    public static final String USER_ID = "user_id";
    //用户用户状态
    public static final String USER_STATE = "user_state";

    //标记VIP
    public static final String USER_VIP = "user_vip";

    //标记隐私协议
    public static final String USER_AGREE_PRIVACY = "user_agree_privacy";
    //用户历史搜索老师
    public static final String HISTORY_TEACHER = "history_teacher";
    //用户历史搜索课程
    public static final String HISTORY_COURSE = "history_course";

    //用户证书照片数据
    public static final String USER_CER_IMG = "user_cer_img";
    //用户身份证号码
    public static final String USER_ID_NUMBER ="user_id_number";
    //用户vip过期日期
    public static final String USER_VIP_EXPIRETIME="user_vip_expireTime";
    //用户公司名称
    public static final String USER_COMPANY="user_company";


    private static final String TAG = "PreferenceUtils";

    /**
     * Returns defVaule when the key is absent. The static type of the default picks the overload:
     * 0 selects the int version and 0L the long one. A key must be read with the type it was
     * written with, because SharedPreferences throws ClassCastException on a mismatch.
     */
    public static String getKeyValue(String key ,String defVaule){
        return TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key,defVaule);
    }

    public static int getKeyValue(String key ,int defVaule){
        return TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getInt(key,defVaule);
    }

    public static boolean getKeyValue(String key ,boolean defVaule){
        return TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(key,defVaule);
    }

    public static long getKeyValue(String key ,long defVaule){
        return TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getLong(key,defVaule);
    }

    /**
     * commit() writes synchronously on the calling thread, so a setter called on the main thread
     * waits for disk. The boolean success result is not passed back to callers. Storing a null
     * String removes the key.
     */
    public static void setKeyValue(String key ,String value){
        TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key,value).commit();
    }

    public static void setKeyValue(String key ,int value){
        TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key,value).commit();
    }

    public static void setKeyValue(String key ,boolean value){
        TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key,value).commit();

    }

    public static void setKeyValue(String key ,long value){
        TrainApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key,value).commit();
    }


    ///////////////////////////////////////////////////////////////

    public static String getUserAccount(){
        // An empty string, not null, means no account has been saved.
        return getKeyValue(USER_ACCOUNT,"");
    }

    public static void setUserAccount(String account){
        setKeyValue(USER_ACCOUNT,account);
    }

    public static String getUserPwd(){
        return getKeyValue(USER_PWD,"");
    }

    public static void setUserPwd(String password){
        setKeyValue(USER_PWD,password);
    }

    public static String getUserUUID(){
        // The first call finds nothing stored, generates a random 36-character UUID, saves it and
        // returns it. Later calls return that same stored value, so the identifier stays stable
        // until the file is cleared.
        String uuid = getKeyValue(USER_UUID,"");
        if(TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
            setKeyValue(USER_UUID,uuid);
        }
        return uuid;
    }

    public static String getUserToken(){
        return getKeyValue(USER_TOKEN,"");
    }

    public static void setUserToken(String token){
        setKeyValue(USER_TOKEN,token);
    }

    public static boolean isLogin(){
        // Being logged in means holding a non-empty token. Clearing the token with "" or null
        // makes this return false.
        return !TextUtils.isEmpty(getUserToken());
    }


    public static boolean getIdentify(){
        return getKeyValue(USER_IDENTIFY,false);
    }
    public static void setIdentify(boolean  identify){
        setKeyValue(USER_IDENTIFY,identify);
    }

    public static void setUserName(String name){
        setKeyValue(USER_NAME,name);
    }
    public static void setAddressCode(String code){
        setKeyValue(ADDRESS_CODE,code);
    }
    public static void setEmailAddress(String email){
        setKeyValue(EMAIL_ADDRESS,email);
    }

    public static String getUserName(){
        return getKeyValue(USER_NAME,"");
    }

    public static String getAddressCode(){
        return getKeyValue(ADDRESS_CODE,"");
    }

    public static String getEmailAddress(){
        return getKeyValue(EMAIL_ADDRESS,"");
    }


    public static void setUserImg(String img){
        setKeyValue(USER_IMG,img);
    }
    public static String getUserImg(){
        return getKeyValue(USER_IMG,"");
    }

    public static void setUserId(String id){
        setKeyValue(USER_ID,id);
    }
    public static String getUserId(){
        return getKeyValue(USER_ID,"");
    }


    public static void setUserState(String state){
        setKeyValue(USER_STATE,state);
    }
    public static String getUserState(){
        return getKeyValue(USER_STATE,"");
    }

    public static void setUserCompany(String company){
        setKeyValue(USER_COMPANY,company);
    }
    public static String getUserCompany(){
        return getKeyValue(USER_COMPANY,"");
    }

    public static boolean isVip(){
        // Defaults to false, so a user with no stored flag is treated as non-VIP.
        return getKeyValue(USER_VIP,false);
    }

    public static void setUserVip(boolean isVip){
        setKeyValue(USER_VIP,isVip);
    }

    public static boolean isAgree(){
        // False until setUserAgreePrivacy(true) has been stored.
        return getKeyValue(USER_AGREE_PRIVACY,false);
    }

    public static void setUserAgreePrivacy(boolean agree){
        setKeyValue(USER_AGREE_PRIVACY,agree);
    }

    /**
     * The history is kept as one opaque string, and any structure inside it is up to callers.
     */
    public static void setTeacherHistory(String value){
        setKeyValue(HISTORY_TEACHER,value);
    }
    public static String getTeacherHistory(){
        return getKeyValue(HISTORY_TEACHER,"");
    }
    public static void setCourseHistory(String value){
        setKeyValue(HISTORY_COURSE,value);
    }
    public static String getCourseHistory(){
        return getKeyValue(HISTORY_COURSE,"");
    }

    public static void setUserCerImg(String value){
        setKeyValue(USER_CER_IMG,value);
    }

    public static String getUserCerImg(){
            return getKeyValue(USER_CER_IMG,"");
    }

    public static void setUserIdNumber(String value){
        setKeyValue(USER_ID_NUMBER,value);
    }

    public static String getUserIdNumber(){
        return getKeyValue(USER_ID_NUMBER,"");
    }

    /**
     * The expiry time is stored and returned as a plain string and is never parsed here.
     */
    public static void setUserVipExpiretime(String value){
        setKeyValue(USER_VIP_EXPIRETIME,value);
    }

    public static String getUserVipExpiretime(){
        return getKeyValue(USER_VIP_EXPIRETIME,"");
    }
}
