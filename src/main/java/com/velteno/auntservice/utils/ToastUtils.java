/*
 * Shows short messages to the user. showToast keeps one shared Toast and replaces its text, so a
 * new message updates the toast already shown instead of queuing behind it. On API 28 a new Toast
 * is created for every call. showSnackBar falls back to a toast, while showSnackBarWithView posts
 * a Snackbar on the main thread.
 */
package com.velteno.auntservice.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.Platform;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.velteno.auntservice.R;
import com.velteno.auntservice.app.TrainApplication;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtils {

 private static TextView msg_tv;
 private static Toast toast;
 /**
  * Holds the last Toast built, tied to the context of the call that created it.
  */
 private static Toast mToast;

 public static void showToast(Context context,String msg){
    if(null != context) {
     if(Build.VERSION.SDK_INT == 28|| mToast == null) {
      mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
     } else {
      mToast.setText(msg);
      mToast.setDuration(Toast.LENGTH_SHORT);
     }
     mToast.show();

    }
 }

 public static void showToast(Context context,int msg){

  // The string resource is resolved through the given context before delegating.
  showToast(context,context.getResources().getString(msg));
 }

 public static void showCustomizeToast(Context context, String message){
 }


 public static void showSnackBar(Context context,String text){
  showToast(context,text);
 }


 @SuppressLint("CheckResult")
 public static void showSnackBarWithView(final Context context, final View view, final String message) {
  AppManager mAppManager = AppManager.getAppManager();
  Activity mCurrentActivity = mAppManager.getCurrentActivity();

  // Returns early only when the app manager knows neither a current nor a top activity. The
  // Snackbar still attaches to the view passed in.
  if (mCurrentActivity == null && AppManager.getAppManager().getTopActivity()==null) {
   LogPrintUtils.w("mCurrentActivity == null when showSnackbar(String,boolean)");
   return;
  }
  // The action runs on subscription and is scheduled on the main thread, so this method may be
  // called from any thread. The Disposable is discarded, which is why CheckResult is suppressed.
  Completable.fromAction(() -> {

    if (Platform.DEPENDENCY_SUPPORT_DESIGN) {
     // 使用 design 库提供的 SnackBar 显示
     Snackbar snackbar =  Snackbar.make(view, message,false ? BaseTransientBottomBar.LENGTH_LONG : BaseTransientBottomBar.LENGTH_SHORT);
     View snackbarView = snackbar.getView();
     // Tints the Snackbar background with colorPrimaryDark from the given context.
     snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
     snackbar.show();
    } else {
     // 没有 design 库时使用 ArmsUtils 显示
     ArmsUtils.makeText(TrainApplication.getContext(),message);
    }

  }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
 }

}
