/*
 * Singleton that ties the IM SDK, the TRTC cloud and the whiteboard controller into one classroom
 * session and passes their callbacks on to registered listeners. The calls run in this order:
 * init, login, joinClassroom, then quitClassroom, logout and unInit. login stores the user id and
 * signature that joinClassroom later hands to the board and the room, and joinClassroom sets the
 * group id that sending and receiving group messages depend on. Each listener list is copied
 * before a dispatch, so a listener may remove itself while it is being called.
 */
package live.core;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live classroom: IM group chat, TRTC audio/video room and whiteboard of one class. The SDKs call back on the
 * main thread, so the listeners are called there too.
 */
public class TICManager {
    /**
     * Error code the applyJoinGroup callback reports when the user is already in the group;
     * joinClassroom treats it as success.
     */
    private static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    /**
     * Created on the first getInstance call; nothing in this class resets it.
     */
    private static TICManager sInstance;

    /**
     * Receive messages of the current group only; see mIMListener.
     */
    private final List<TICMessageListener> mMessageListeners = new ArrayList<>();
    /**
     * Receive the TRTC room events forwarded by mTrtcListener.
     */
    private final List<TICEventListener> mEventListeners = new ArrayList<>();
    private int mSdkAppId;
    /**
     * Set by a successful login and cleared by logout; joinClassroom reads both.
     */
    private String mUserId;
    private String mUserSig;
    /**
     * Peer id of the joined group. It is null outside a class, and then mIMListener drops every
     * message.
     */
    private String mGroupId;
    private TRTCCloud mTrtcCloud;
    private TEduBoardController mBoard;
    /**
     * Kept so that quitClassroom removes the same callback that joinClassroom added.
     */
    private TEduBoardController.TEduBoardCallback mBoardCallback;
    /**
     * Pending joinClassroom callback; onEnterRoom completes it once and then clears it.
     */
    private TICCallback mEnterCallback;

    /**
     * module names the SDK that failed; this class passes "IM" or "TRTC".
     */
    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    /**
     * This class calls member join and quit, video and audio availability, voice volume, network
     * quality and connection loss. It never calls the sub-stream, video disconnect, classroom
     * destroy or offline record methods.
     */
    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userIds);

        void onTICMemberQuit(List<String> userIds);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);

        void onUserVoiceVolume(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

        void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

        void onConnectionLost();
    }

    /**
     * This class calls only onTICRecvMessage and the two group variants; the one-to-one text and
     * custom callbacks are never called here.
     */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromUserId, String text);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);

        void onTICRecvGroupTextMessage(String fromUserId, String text);

        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvMessage(TIMMessage message);
    }

    public static TICManager getInstance() {
        if (sInstance == null) {
            sInstance = new TICManager();
        }
        return sInstance;
    }

    public void addIMMessageListener(TICMessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        mEventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        mEventListeners.remove(listener);
    }

    /**
     * Must run before login and joinClassroom, which use the IM SDK, mTrtcCloud and mBoard set up
     * here.
     */
    public void init(Context context, int sdkAppId) {
        mSdkAppId = sdkAppId;
        TIMManager.getInstance().init(context, new TIMSdkConfig(sdkAppId));
        // Removing the listener first means a repeated init leaves only one registration of
        // mIMListener.
        TIMManager.getInstance().removeMessageListener(mIMListener);
        TIMManager.getInstance().addMessageListener(mIMListener);
        mTrtcCloud = TRTCCloud.sharedInstance(context);
        mTrtcCloud.setListener(mTrtcListener);
        mBoard = new TEduBoardController(context);
    }

    public void unInit() {
        TIMManager.getInstance().removeMessageListener(mIMListener);
        // Destroys the shared TRTC instance, so a later session needs init again.
        TRTCCloud.destroySharedInstance();
        mTrtcCloud = null;
        if (mBoard != null) {
            mBoard.uninit();
            mBoard = null;
        }
    }

    public void login(String userId, String userSig, TICCallback callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                // The credentials are stored only after the IM login succeeds.
                mUserId = userId;
                mUserSig = userSig;
                callback.onSuccess(null);
            }
        });
    }

    public void logout(TICCallback callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("IM", code, desc);
            }

            @Override
            public void onSuccess() {
                mUserId = null;
                mUserSig = null;
                callback.onSuccess(null);
            }
        });
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    public TRTCCloud getTRTCClound() {
        return mTrtcCloud;
    }

    /**
     * Joins the IM group of the class (being a member already is fine), sets up the board and enters the TRTC
     * room; callback succeeds once the room is entered.
     */
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // The class id serves as the IM group id (as a string), the board class id and the TRTC
        // room id; for example, classId 1024 gives group "1024" and room 1024.
        String groupId = String.valueOf(option.classId);
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // An existing membership counts as joined. quitClassroom keeps membership, so a
                // rejoin of the same class still goes on to set up the board and enter the room.
                if (code == ERR_GROUP_ALREADY_MEMBER) {
                    onSuccess();
                } else {
                    callback.onError("IM", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // mGroupId is set before the room is entered, so group messages start reaching
                // listeners even if TRTC entry later fails.
                mGroupId = groupId;
                mBoardCallback = option.boardCallback;
                mBoard.addCallback(mBoardCallback);
                // The board gets the credentials stored by login; if no login has succeeded they
                // are null.
                mBoard.init(new TEduBoardController.TEduBoardAuthParam(mSdkAppId, mUserId, mUserSig),
                        option.classId, option.boardInitPara);
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = mSdkAppId;
                params.userId = mUserId;
                params.userSig = mUserSig;
                params.roomId = option.classId;
                // Stored just before enterRoom so that onEnterRoom can complete this call. A
                // second joinClassroom made before that callback replaces it.
                mEnterCallback = callback;
                mTrtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
            }
        });
    }

    /**
     * Leaves the TRTC room and the board; the user stays a member of the IM group.
     */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // The null checks let a quit run after unInit or before init.
        if (mTrtcCloud != null) {
            mTrtcCloud.exitRoom();
        }
        if (mBoard != null) {
            mBoard.removeCallback(mBoardCallback);
            if (clearBoard) {
                mBoard.reset();
            }
        }
        // Clearing mGroupId stops mIMListener from forwarding further group messages. Clearing
        // mEnterCallback makes a late onEnterRoom do nothing.
        mGroupId = null;
        mEnterCallback = null;
        if (callback != null) {
            // Completes at once, without waiting for the SDK to report that the room was left.
            callback.onSuccess(null);
        }
    }

    public void sendGroupTextMessage(String text, TICCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        sendGroupMessage(elem, callback);
    }

    public void sendGroupCustomMessage(String ext, byte[] data, TICCallback callback) {
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        elem.setExt(ext.getBytes());
        elem.setData(data);
        sendGroupMessage(elem, callback);
    }

    public void sendImgMessage(String path, TICCallback callback) {
        TIMImageElem elem = new TIMImageElem();
        // Sends the local file at path as an image element to the current group.
        elem.setPath(path);
        sendGroupMessage(elem, callback);
    }

    /**
     * All three send methods end here. The message goes to the conversation of mGroupId, so
     * joinClassroom must have succeeded first.
     */
    private void sendGroupMessage(TIMElem elem, TICCallback callback) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("IM", code, desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        callback.onSuccess(msg);
                    }
                });
    }

    private final TIMMessageListener mIMListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                // Skips messages from other conversations and any that arrive outside a class.
                if (mGroupId == null || !mGroupId.equals(msg.getConversation().getPeer())) {
                    continue;
                }
                // Each listener first gets the whole message, then one call per text or custom
                // element in element order. Other element kinds, such as images, reach it only
                // through onTICRecvMessage.
                for (TICMessageListener l : new ArrayList<>(mMessageListeners)) {
                    l.onTICRecvMessage(msg);
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        TIMElem elem = msg.getElement(i);
                        if (elem instanceof TIMTextElem) {
                            l.onTICRecvGroupTextMessage(msg.getSender(), ((TIMTextElem) elem).getText());
                        } else if (elem instanceof TIMCustomElem) {
                            l.onTICRecvGroupCustomMessage(msg.getSender(), ((TIMCustomElem) elem).getData());
                        }
                    }
                }
            }
            return false;
        }
    };

    private final TRTCCloudListener mTrtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Taking and clearing the callback before using it means each join is answered at most
            // once.
            TICCallback callback = mEnterCallback;
            mEnterCallback = null;
            if (callback == null) {
                return;
            }
            // A negative result is an error code and is passed on narrowed to int; zero or more
            // means the room was entered.
            if (result < 0) {
                callback.onError("TRTC", (int) result, "enter room failed");
            } else {
                callback.onSuccess(null);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                // TRTC reports one user per event, so each id is wrapped in a one-element list.
                l.onTICMemberJoin(Collections.singletonList(userId));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICMemberQuit(Collections.singletonList(userId));
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // The SDK names the local user with an empty id.
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // The id is replaced in place, so the list handed to listeners is the SDK's own
                // list, with the local entry carrying mUserId.
                if (info.userId == null || info.userId.isEmpty()) {
                    info.userId = mUserId;
                }
            }
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onUserVoiceVolume(userVolumes, totalVolume);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onNetworkQuality(localQuality, remoteQuality);
            }
        }

        @Override
        public void onConnectionLost() {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onConnectionLost();
            }
        }
    };
}
