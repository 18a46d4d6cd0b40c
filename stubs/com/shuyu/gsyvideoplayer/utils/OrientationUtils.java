// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the Activity between portrait
// and landscape, on a click or, while enabled, as the device is turned.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    /**
     * Indexed by mIsLand: 0 portrait, 1 landscape, 2 reverse landscape.
     */
    private static final int[] ORIENTATIONS = {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE};

    private final Activity mActivity;

    private final OrientationEventListener mOrientationEventListener;

    private int mIsLand;

    /**
     * Set by a click; the sensor is ignored until the device is turned the way the click chose.
     */
    private boolean mClick;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // 0 is upright, 270 has the top of the device to the left, 90 to the right.
                int land;
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                } else if (rotation <= 30 || rotation >= 330) {
                    land = 0;
                } else if (rotation >= 240 && rotation <= 300) {
                    land = 1;
                } else if (rotation >= 60 && rotation <= 120) {
                    land = 2;
                } else {
                    return;
                }
                if (mClick) {
                    if ((land == 0) == (mIsLand == 0)) {
                        mClick = false;
                    }
                    return;
                }
                if (land != mIsLand) {
                    setLand(land);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(int land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(ORIENTATIONS[land]);
    }

    /**
     * Portrait goes to landscape and back.
     */
    public void resolveByClick() {
        mClick = true;
        setLand(mIsLand == 0 ? 1 : 0);
    }

    public void backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            setLand(0);
        }
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void setIsLand(int isLand) {
        mIsLand = isLand;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
