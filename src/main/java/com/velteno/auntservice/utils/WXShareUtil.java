/*
 * Shares images, text, web links and mini-program cards to WeChat, and opens mini programs there.
 * There are two paths. shareMsg sends an ACTION_SEND intent to a named WeChat activity, while
 * share2WX, webShare and the miniProgress methods build Open SDK requests and send them through
 * the IWXAPI created in the constructor. Each instance keeps its construction context and uses it
 * to start activities, resolve resources and build FileProvider URIs.
 */
package com.velteno.auntservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velteno.auntservice.R;

import java.io.File;

public class WXShareUtil {

    /**
     * Created once per instance in the constructor, and every SDK request goes through it.
     */
    private IWXAPI iwxapi;

    private Context mContext;

    private static final String APP_ID ="WX_APP_ID_PLACEHOLDER";

    private static String WX_FRIEND_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    private static String WX_TIME_LINE_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static String WX_PACKAGE_NAME = "com.tencent.mm";

    /**
     * TEXT and IMG select which payload shareMsg attaches.
     */
    public static int TEXT = 0;
    public static int IMG = 1;

    /**
     * Values for share2WX's type argument, equal to the SDK's scene constants.
     */
    public static final int FRIEND = SendMessageToWX.Req.WXSceneSession;
    public static final int TIME_LINE = SendMessageToWX.Req.WXSceneTimeline;

    public WXShareUtil(Context context) {

        mContext = context;
        iwxapi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);

    }


    /**
     * Goes through the system share intent, not the SDK. imgPath must be a file that the app's
     * FileProvider can serve.
     */
    public void share2Friend(String imgPath) {
        shareMsg(WX_PACKAGE_NAME, WX_FRIEND_ACTIVITY, IMG,imgPath);
    }

    /**
     * 分享到朋友圈
     *
     * @param imgPath
     */
    public void share2TimeLine(String imgPath) {
        shareMsg(WX_PACKAGE_NAME, WX_TIME_LINE_ACTIVITY,IMG, imgPath);
    }

    /**
     * @param text
     */
    public void share2FriendOnlyText(String text) {
        shareMsg(WX_PACKAGE_NAME, WX_FRIEND_ACTIVITY, TEXT,text);
    }

    /**
     *
     * @param type      0 代表发送给朋友，1 代表朋友圈
     * @param imgPath
     *
     */
    public void share2WX(int type,String imgPath){

        // Two checks must both pass to rewrite the path: the installed WeChat passes
        // checkVersionValid and the device runs Android 7.0 or later. In that case the file path
        // becomes a content URI string with read access granted to WeChat. Otherwise the raw path
        // is sent. If the file does not exist, getFileUri returns null and the image path becomes
        // null.
        if (checkVersionValid(mContext)) {
            if (checkAndroidNotBelowN()) {
                File file = new File(imgPath);
                imgPath = getFileUri(mContext, file);
            }
        }

        WXImageObject mediaObject = new WXImageObject();
        mediaObject.setImagePath(imgPath);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = mediaObject;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = message;
        // Any type other than TIME_LINE is sent to a chat session.
        if (type == FRIEND) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == TIME_LINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        iwxapi.sendReq(req);
    }




    /**
     * The intent names an explicit component, so startActivity throws ActivityNotFoundException
     * when that activity is absent. Callers can check QRCodeUtil.isWXinInstalled first.
     */
    private void shareMsg(String packageName, String activityName, int type,String content) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(packageName, activityName);
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        if (type == TEXT){
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,content);
            intent.putExtra(Intent.EXTRA_TITLE,"test");

        }else if(type == IMG){
            // The authority is the package name plus ".fileProvider", and it must match a declared
            // provider or getUriForFile throws IllegalArgumentException. The file must also lie
            // under a path that provider exposes.
            File file = new File(content);
            //在 7.0版本FileProvider为 将文件转换为 URI 提供支持
            Uri imgUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() +".fileProvider", file);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM,imgUri);
        }
        mContext.startActivity(intent);
    }

    /**
     *  url跳转--带缩略图
     * @param url       url
     * @param title     标题
     * @param description 描述
     * @param bitmap    缩略图
     */
    public void webShare(String url, String title, String description, Bitmap bitmap) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage webmediaMessage = new WXMediaMessage(webpageObject);
        webmediaMessage.title = title;      // 标题要超过512个字节会被截断
        webmediaMessage.description = description; // 描述不要超过1KB
        // 缩略图，限制32kB
        webmediaMessage.thumbData = ImageUtil.bitmap2Bytes(bitmap,32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = webmediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }


    /**
     * 微信打开小程序
     *
     * @param path 小程序页面路径
     */
    public void miniProgressOpen(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_placeholder"; // 填小程序原始id
        req.path = path;                      //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    /**
     * 微信小程序分享
     *
     * @param path
     */
    public void miniProgressShare(String path) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 默认为正式版；测试版为 WXMiniProgramObject.MINIPROGRAM_TYPE_TEST；体验版为WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW；

        miniProgramObj.userName = "gh_placeholder"; // 小程序原始id
        miniProgramObj.path = path;            //path为小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "示例应用";                    // 小程序消息title

        // The cover is the launcher icon, passed to bitmap2Bytes with 128 in line with the 128 KB
        // limit.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);//小程序消息封面图片，小于128k
        msg.thumbData = ImageUtil.bitmap2Bytes(thumb, 128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 发送到会话
        iwxapi.sendReq(req);
  }

    /**
     * Tags each request with its kind followed by the current time in milliseconds, for example
     * "img" followed by those digits. Two requests of the same kind in the same millisecond get
     * the same tag, and a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }


    /**
     * 检测 微信版本是否支持微信分享
     *
     * @param context
     * @return true 支持，false 不支持
     */
    public boolean checkVersionValid(Context context) {
        int supportApi = 0;
        // getWXAppSupportAPI reports the API level of the installed WeChat, and the context
        // parameter is not used.
        supportApi = iwxapi.getWXAppSupportAPI();
        // 判断当前版本是否支持分享功能（0x27000D00）
        if (supportApi >= 654314752) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前android系统是否为7.0以上
     *
     * @return true 为7.0以上，false 为7.0以下
     */
    public boolean checkAndroidNotBelowN() {
        // Build.VERSION_CODES.N is API level 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else {
            return false;
        }
    }


    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            // This authority is hard-coded, while shareMsg derives its authority from the package
            // name. The two agree only while the package name is com.velteno.auntservice. Read
            // permission is granted to com.tencent.mm explicitly, because the URI is passed
            // through the SDK and not through an intent carrying grant flags.
            Uri imageUri = FileProvider.getUriForFile(context, "com.velteno.auntservice.fileProvider", file);
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return imageUri.toString();

        }
        return null;
    }
}
