// Stand-in for the TRTC SDK class com.tencent.trtc.TRTCCloudDef (the constants and value types used here).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCVideoStreamTypeBig = 0;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_QUALITY_Excellent = 1;

    /**
     * Only four of the SDK's TRTCParams fields exist here; role and strRoomId are absent.
     */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoFps;
        public int minVideoBitrate;
    }

    public static class TRTCVolumeInfo {
        /** Empty for the local user. */
        public String userId;
        public int volume;
    }

    public static class TRTCQuality {
        /** Empty for the local user. */
        public String userId;
        public int quality;
    }
}
