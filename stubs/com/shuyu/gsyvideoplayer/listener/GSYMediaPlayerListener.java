// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what GSYVideoManager tells the player
// that owns playback.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    /**
     * Playback was released.
     */
    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    /**
     * Leave the window fullscreen (back pressed).
     */
    void onBackFullscreen();
}
