// Stand-in for the app's copy of LiteAV's SuperPlayerView, the course video player of
// CourseDetailActivity. It renders no video. It keeps the source given to playWithModel, the play
// state (1 playing, 2 pause, 4 end; 3, loading, does not occur here), the play mode (1 window,
// 2 full screen, 3 float) and the play position in seconds, which starts at the model's process
// and grows with elapsed time while playing. The controller's play/pause toggle,
// getControllerWindow().togglePlayState(), is this view itself; before any source is given the
// toggle runs the init-play callback, as the player's own play button does. OnVideoPlayEvent
// hears play, pause and stop; mode changes tell OnSuperPlayerViewCallback, and full screen turns
// the activity to landscape and back.
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    private static final int PLAYSTATE_PLAYING = 1, PLAYSTATE_PAUSE = 2, PLAYSTATE_END = 4;
    private static final int PLAYMODE_FULLSCREEN = 2, PLAYMODE_FLOAT = 3;

    private SuperPlayerModel model;
    private int playState = PLAYSTATE_END, playMode = 1;
    private float position;          // seconds played until runningSince
    private long runningSince = -1;  // elapsedRealtime when the position last began to run; -1: still
    private OnSuperPlayerViewCallback viewCallback;
    private OnVideoPlayEvent playEvent;
    private FullScreenBtnCallBack fullScreenClick;
    private Runnable initPlayCallBack;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        position = model.process;
        start();
    }

    public String getCurrentPlayVideoURL() {
        return model == null ? null : model.url;
    }

    public float getCurrentPlayTime() {
        return runningSince < 0 ? position : position + (SystemClock.elapsedRealtime() - runningSince) / 1000f;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public SuperPlayerView getControllerWindow() {
        return this;
    }

    public void togglePlayState() {
        if (model == null) {
            if (initPlayCallBack != null) initPlayCallBack.run();
        } else if (playState == PLAYSTATE_PLAYING) {
            hold();
            playState = PLAYSTATE_PAUSE;
            if (playEvent != null) playEvent.pause();
        } else {
            start();
        }
    }

    /** The page is in the background: the video holds still but stays playing, for onResume(). */
    public void onPause() {
        if (playState == PLAYSTATE_PLAYING && runningSince >= 0) {
            hold();
            if (playEvent != null) playEvent.pause();
        }
    }

    public void onResume() {
        if (playState == PLAYSTATE_PLAYING && runningSince < 0) start();
    }

    /** Ends playback: state end, and OnVideoPlayEvent.stop(). */
    public void release() {
        if (model != null && playState != PLAYSTATE_END) {
            hold();
            playState = PLAYSTATE_END;
            if (playEvent != null) playEvent.stop();
        }
    }

    /** Ends playback and drops the source. */
    public void resetPlayer() {
        release();
        model = null;
        position = 0;
    }

    public void requestPlayMode(int mode) {
        if (mode == playMode) return;
        int old = playMode;
        playMode = mode;
        if (old == PLAYMODE_FULLSCREEN) {
            orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (viewCallback != null) viewCallback.onStopFullScreenPlay();
        }
        if (mode == PLAYMODE_FULLSCREEN) {
            if (fullScreenClick != null) fullScreenClick.onFullScreenClick();
            orientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (viewCallback != null) viewCallback.onStartFullScreenPlay();
        } else if (mode == PLAYMODE_FLOAT && viewCallback != null) {
            viewCallback.onStartFloatWindowPlay();
        }
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        viewCallback = callback;
    }

    public void setPlayEvent(OnVideoPlayEvent event) {
        playEvent = event;
    }

    public void setFullScreenClick(FullScreenBtnCallBack callBack) {
        fullScreenClick = callBack;
    }

    /** Runs when play is asked for before any source is given. */
    public void setInitPlayCallBack(Runnable callBack) {
        initPlayCallBack = callBack;
    }

    private void start() {
        playState = PLAYSTATE_PLAYING;
        runningSince = SystemClock.elapsedRealtime();
        if (playEvent != null) playEvent.playing();
    }

    private void hold() {
        position = getCurrentPlayTime();
        runningSince = -1;
    }

    private void orientation(int orientation) {
        if (getContext() instanceof Activity) ((Activity) getContext()).setRequestedOrientation(orientation);
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public interface OnVideoPlayEvent {
        void playing();

        void pause();

        void stop();
    }
}
