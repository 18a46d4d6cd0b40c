// Stand-in for the TRTC SDK callback class com.tencent.trtc.TRTCCloudListener (the events the stand-in sends).
package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Only these callbacks exist here; the SDK's listener also has onError, onExitRoom and others.
 */
public abstract class TRTCCloudListener {
    /** result: milliseconds taken, or a negative error code. */
    public void onEnterRoom(long result) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onConnectionLost() {
    }
}
