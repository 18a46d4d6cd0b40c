// Stand-in for the TRTC SDK class com.tencent.trtc.TRTCCloud: this device as a member of the in-process TRTCRoom.
// There are no camera frames (a TXCloudVideoView shows a stream as a colour and the user id); the local voice
// level is measured with AudioRecord while local audio is started and unmuted. Events go to the main looper.
package com.tencent.trtc;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final int SAMPLE_RATE = 16000;
    private static TRTCCloud sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();
    private final short[] mSamples = new short[SAMPLE_RATE / 10];
    private final Runnable mVolumeTask = this::reportVolumes;
    private TRTCCloudListener mListener;
    private TRTCRoom.Member mSelf;
    private String mUserId;
    private boolean mVideo;
    private boolean mAudio;
    private boolean mMuted;
    private TXCloudVideoView mLocalView;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private AudioRecord mRecord;
    private int mVolumeInterval;

    /**
     * The context is unused in this stub, whereas the SDK needs it to create its instance.
     */
    public static TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.exitRoom();
            sInstance.stopLocalPreview();
            sInstance.stopLocalAudio();
            sInstance.enableAudioVolumeEvaluation(0);
            sInstance.mListener = null;
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    private void emit(Consumer<TRTCCloudListener> event) {
        mHandler.post(() -> {
            if (mListener != null) {
                event.accept(mListener);
            }
        });
    }

    /**
     * The scene argument is ignored here, unlike the SDK, which tunes the call for the chosen
     * scene.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params.roomId == 0 || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            emit(l -> l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL));
            return;
        }
        long start = SystemClock.elapsedRealtime();
        emit(l -> l.onEnterRoom(SystemClock.elapsedRealtime() - start));
        mUserId = params.userId;
        mSelf = TRTCRoom.enter(params.roomId, params.userId, this);
        mSelf.video(mVideo);
        mSelf.audio(mAudio && !mMuted);
        if (mLocalView != null) {
            mLocalView.setStream(mUserId);
        }
        // The in-process link loses nothing.
        ArrayList<TRTCCloudDef.TRTCQuality> remote = new ArrayList<>();
        for (TRTCRoom.Member o : mSelf.others()) {
            remote.add(quality(o.userId));
        }
        emit(l -> l.onNetworkQuality(quality(""), remote));
    }

    private static TRTCCloudDef.TRTCQuality quality(String userId) {
        TRTCCloudDef.TRTCQuality q = new TRTCCloudDef.TRTCQuality();
        q.userId = userId;
        q.quality = TRTCCloudDef.TRTC_QUALITY_Excellent;
        return q;
    }

    /**
     * Leaving sends no onExitRoom here, unlike the SDK, which reports every exit through that
     * callback.
     */
    public void exitRoom() {
        if (mSelf != null) {
            mSelf.leave();
            leftRoom();
        }
    }

    private void leftRoom() {
        mSelf = null;
        for (TXCloudVideoView v : mRemoteViews.values()) {
            v.setStream(null);
        }
        mRemoteViews.clear();
    }

    /**
     * frontCamera is ignored here, unlike the SDK, which opens the front or rear camera by it.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (mLocalView != null && mLocalView != view) {
            mLocalView.setStream(null);
        }
        mLocalView = view;
        mVideo = true;
        if (view != null) {
            view.setStream(mUserId == null ? "local" : mUserId);
        }
        if (mSelf != null) {
            mSelf.video(true);
        }
    }

    public void stopLocalPreview() {
        if (mLocalView != null) {
            mLocalView.setStream(null);
        }
        mLocalView = null;
        mVideo = false;
        if (mSelf != null) {
            mSelf.video(false);
        }
    }

    /** A new capture starts unmuted. */
    public void startLocalAudio() {
        stopCapture();
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), mSamples.length * 2);
        mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        if (mRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mRecord.startRecording();
        } else {
            stopCapture();
        }
        mAudio = true;
        mMuted = false;
        publishAudio();
    }

    public void stopLocalAudio() {
        stopCapture();
        mAudio = false;
        publishAudio();
    }

    private void stopCapture() {
        if (mRecord != null) {
            mRecord.release();
            mRecord = null;
        }
    }

    public void muteLocalAudio(boolean mute) {
        mMuted = mute;
        publishAudio();
    }

    private void publishAudio() {
        if (mSelf != null) {
            mSelf.audio(mAudio && !mMuted);
        }
    }

    /**
     * streamType is ignored here, whereas the SDK uses it to choose the big or small stream.
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
        TRTCRoom.Member m = mSelf == null ? null : TRTCRoom.find(mSelf.roomId, userId);
        view.setStream(m != null && m.video ? userId : null);
    }

    /**
     * The encoder settings are only stored here, while the SDK applies them to the outgoing video.
     */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        mVolumeInterval = intervalMs;
        mHandler.removeCallbacks(mVolumeTask);
        if (intervalMs > 0) {
            mHandler.postDelayed(mVolumeTask, intervalMs);
        }
    }

    private void reportVolumes() {
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> list = new ArrayList<>();
        list.add(volume("", mAudio && !mMuted ? micLevel() : 0));
        int total = 0;
        if (mSelf != null) {
            for (TRTCRoom.Member o : mSelf.others()) {
                if (o.audio) {
                    list.add(volume(o.userId, o.volume));
                    total = Math.max(total, o.volume);
                }
            }
        }
        if (mListener != null) {
            mListener.onUserVoiceVolume(list, total);
        }
        mHandler.postDelayed(mVolumeTask, mVolumeInterval);
    }

    private static TRTCCloudDef.TRTCVolumeInfo volume(String userId, int level) {
        TRTCCloudDef.TRTCVolumeInfo v = new TRTCCloudDef.TRTCVolumeInfo();
        v.userId = userId;
        v.volume = level;
        return v;
    }

    /** 0-100 on a decibel scale, from the samples captured since the last report. */
    private int micLevel() {
        int n = mRecord == null ? 0 : mRecord.read(mSamples, 0, mSamples.length, AudioRecord.READ_NON_BLOCKING);
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += mSamples[i] * mSamples[i];
        }
        double rms = n > 0 ? Math.sqrt(sum / n) : 0;
        return rms < 1 ? 0 : (int) Math.min(100, 20 * Math.log10(rms) * 100 / 90);
    }

    void remoteEntered(TRTCRoom.Member o) {
        emit(l -> l.onRemoteUserEnterRoom(o.userId));
        if (o.video) {
            remoteVideo(o.userId, true);
        }
        if (o.audio) {
            remoteAudio(o.userId, true);
        }
    }

    void remoteLeft(TRTCRoom.Member o) {
        if (o.video) {
            remoteVideo(o.userId, false);
        }
        if (o.audio) {
            remoteAudio(o.userId, false);
        }
        emit(l -> l.onRemoteUserLeaveRoom(o.userId, 0));
    }

    void remoteVideo(String userId, boolean available) {
        TXCloudVideoView v = mRemoteViews.get(userId);
        if (v != null) {
            v.setStream(available ? userId : null);
        }
        emit(l -> l.onUserVideoAvailable(userId, available));
    }

    void remoteAudio(String userId, boolean available) {
        emit(l -> l.onUserAudioAvailable(userId, available));
    }

    void connectionLost() {
        leftRoom();
        emit(TRTCCloudListener::onConnectionLost);
    }
}
