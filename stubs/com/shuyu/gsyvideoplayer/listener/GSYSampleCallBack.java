// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callback, with empty
// defaults. objects[0] is the title and objects[1] the player the event happened in.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    /**
     * Never called by this stand-in: nothing is decoded, so no video plays to its end.
     */
    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
