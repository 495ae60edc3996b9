// Stand-in for the app's copy of LiteAV's SuperPlayerModel: the chapter video CourseDetailActivity
// hands to SuperPlayerView.playWithModel.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String title;
    public String url;
    /** Where playback starts, in seconds. */
    public float process;
}
