// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the process-wide record of which player
// plays which url; there is no media player behind it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private GSYMediaPlayerListener listener;

    /**
     * The inline player while its fullscreen copy is shown.
     */
    private GSYMediaPlayerListener lastListener;

    private String playUrl;

    private String playTag = "";

    private int playPosition = -22;

    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Records url as playing in listener; a player playing before is released.
     */
    public void prepare(GSYMediaPlayerListener listener, String url, String playTag, int playPosition) {
        if (this.listener != null && this.listener != listener) {
            this.listener.onCompletion();
        }
        this.listener = listener;
        this.playUrl = url;
        this.playTag = playTag;
        this.playPosition = playPosition;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    /**
     * The url playing now, or null.
     */
    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayTag() {
        return playTag;
    }

    /**
     * Negative while nothing plays.
     */
    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener playing = manager.listener;
        manager.listener = null;
        manager.playUrl = null;
        manager.playTag = "";
        manager.playPosition = -22;
        if (playing != null) {
            playing.onCompletion();
        }
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        return content.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID) != null;
    }

    /**
     * Leaves the window fullscreen if one is shown; true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(CommonUtil.scanForActivity(context))) {
            return false;
        }
        if (instance().lastListener != null) {
            instance().lastListener.onBackFullscreen();
        }
        return true;
    }
}
