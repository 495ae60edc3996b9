/*
 * Declares the callback a video player uses to report that its full-screen button was tapped.
 */
package com.tencent.liteav.demo.play;

public interface FullScreenBtnCallBack{
    //全屏会调用
    void onFullScreenClick();
}
