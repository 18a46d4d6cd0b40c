/*
 * Runs one live classroom screen in which the user joins a room, sees the teacher's video and the
 * tiles of students on stage, draws on a shared whiteboard when allowed, and chats with text and
 * images. Startup is a strict chain of callbacks: initData fetches the room config, logs in, reads
 * group settings and members, writes the user's own member record, loads nicknames and only then
 * calls joinClass. Every participant's state lives as a small JSON record under the "room" key of
 * their group member info, and mUserInfo caches those records locally. Each change made here
 * rewrites that record on the server and then broadcasts an "updateState" custom message through
 * updataInfo. Every client reacts to that message in MyTICMessageListener by reloading members and
 * adding or removing the sender's tile. Teacher commands arrive as "action", "groupAction" and
 * "endAction" custom messages and drive the change* methods.
 */
package ui.activity;

import adapter.LiveMesAdapter;
import adapter.LivePhbAdapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.LiveConfigBean;
import bean.LiveGroupBean;
import bean.LiveInfoBean;
import bean.LiveMesBean;
import bean.LivePhbBean;
import bean.LiveUserInfoBean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.y.mh.R;
import com.y.mh.databinding.ALiveBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.core.TICClassroomOption;
import live.core.TICManager;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import ui.base.BaseActivity;

import utils.CustomPopWindow;
import utils.LocalMedia;
import utils.LogUtils;
import utils.ShareUtils;
import utils.Utils;

/**
 * Also serves as the single click listener, so every button registered in initView, plus the
 * popup's confirm button, is handled by the one onClick switch below.
 */
public class LiveActivity extends BaseActivity<ALiveBinding> implements View.OnClickListener {
    /**
     * Static, so the static nested MyBoardCallback can log with it without holding an outer
     * reference.
     */
    private static String TAG = "LiveActivity";
    private TIMGroupManager groupManager;
    private TIMFriendshipManager myTIMFriendshipManager;
    TXCloudVideoView mTrtcRootView;
    /**
     * Maps each member ID to that member's role, raw "room" JSON record and nickname. It is filled
     * from the member list in initData and in the "updateState" handler, and it is read by almost
     * every method. Lookups such as mUserInfo.get(mUserID) assume the ID has already been loaded.
     */
    private Map<String, LiveUserInfoBean> mUserInfo;
    /**
     * Recomputed from scratch by updataChatNum on each call, as the number of cached records whose
     * "b" field is 1.
     */
    private int mRoomUserCount;
    /**
     * Starts true; every click on spgj inverts it and shows or hides spgjBg to match.
     */
    private boolean spgj_state = true;
    /**
     * Room ID read from the launching intent's "id" extra and sent as "room_id" in the config
     * request.
     */
    private int id;
    private Gson mGson;
    TEduBoardController mBoard;
    TRTCCloud mTrtcCloud;
    /**
     * Singleton obtained in initView. The listeners are added to it there and removed again in
     * onDestroy before unInit and logout.
     */
    private TICManager mTicManager;
    FrameLayout mBoardContainer;
    /**
     * Set from the config response, together with mUserSig, mRoomId and mGroupID, before login.
     * mUserID is also the key used for this user's own record in mUserInfo.
     */
    private String mUserID;
    private String mUserSig;
    /**
     * Holds the ID of the last member seen with role 400. It stays null until members load, and
     * refreLocalVidoe checks for that null before using it.
     */
    private String mTeacherID;
    private int mRoomId;
    private MyTICEventListener myTICEventListener;
    private MyTICMessageListener myTICMessageListener;
    /**
     * Request code for the permission prompt; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    static final int REQUEST_CODE = 1;
    /**
     * Set to true when the board reports that history sync is complete; nothing in this class
     * reads it.
     */
    boolean mHistroyDataSyncCompleted = false;
    private Context mContext;
    /**
     * Like count copied from this user's stored "f" field at join time, so that rewriting the
     * record keeps the existing likes.
     */
    private int likeNum;
    /**
     * Mirrors the video button icon; changeVideo and changeMeState keep it in step with the local
     * preview.
     */
    private boolean video_state = false;
    private boolean audio_state = false;
    /**
     * Records which board tool onClick last chose: 1 for live_jgb (board tool 3, the tool
     * addBoardView starts with), 2 for live_qb, 3 for live_xp and 4 for live_wb. Only the value 2
     * makes setBoardColor and setBoardSelBg act on the brush; every other value acts on the text.
     */
    private int tool_state = 1;
    /**
     * IDs that currently have a tile in liveView. Membership gates the video and audio buttons and
     * most teacher commands aimed at this user.
     */
    private List<String> mAppearIdList;
    /**
     * Remembered swatch positions (1–12), one for the pen and one for text, so switching tools can
     * re-highlight each tool's own colour.
     */
    private int pen_pos = 1;
    private int text_pos = 1;
    /**
     * Holds the "g" field: 1 lets this user draw and shows the tool bar, any other value hides it.
     * It is loaded at join and changed by the teacher's "g" action.
     */
    private int boardState = 0;
    /**
     * Group used for member reads and writes. The group-info lookup in initData uses mRoomId as
     * its group ID instead.
     */
    private String mGroupID;
    private boolean chatState = false;
    /**
     * Passed to the album screen as its "selectedImage" extra; this class never adds to it.
     */
    private ArrayList<LocalMedia> mImageBeans;
    /**
     * IDs passed to getUsersProfile. It is rebuilt from the member list on "updateState".
     */
    private List<String> mAllUserIdList;
    private List<String> mToolTextSize;
    private List<String> mToolTextStyle;
    /**
     * The same list instance is handed to phbAdapter, so updataPhb clears and refills it in place.
     */
    private List<LivePhbBean> phbList;
    private LivePhbAdapter phbAdapter;
    /**
     * Room-wide audio ban, taken from the group setting "b" and later from "groupAction" messages.
     * While it is true, the audio button is refused and going on stage starts muted.
     */
    private boolean offAudio;
    /**
     * Room-wide chat ban, taken from group setting "a" or a "groupAction" message. It disables the
     * chat input and both send buttons.
     */
    private boolean offChat;
    /**
     * Leaderboard panel visibility flag. Touching the board or tapping the button resets it.
     */
    private boolean phbState = false;
    /**
     * Chat history shown by liveMesAdapter. The last entry is also compared against incoming
     * messages so the user's own echoes are dropped.
     */
    private List<LiveMesBean> mesList;
    /**
     * Upper limit on student tiles, checked only when a tile is added in response to an
     * "updateState" message.
     */
    private static final int MAX_USER = 8;
    private LiveMesAdapter liveMesAdapter;
    /**
     * Message code for the delayed hide of the hint bar that setHintTx posts.
     */
    private static final int HINDHINT = 1;
    /**
     * Popup shown when the connection is lost; its enter button dismisses it and leaves the class.
     */
    private CustomPopWindow popWindow;

    @Override
    protected int getLayoutRes() {
        // The fullscreen flag is added as a side effect of the layout lookup, so it is in place
        // whenever the base class asks for the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.a_live;
    }

    @Override
    public void initView() {
        mContext = this;
        // Asks for the camera, microphone and storage permissions before anything else is set up.
        // The result arrives later in onRequestPermissionsResult.
        checkCameraAndMicPermission();
        id = $getIntentExtra().getInt("id");
        mGson = new Gson();
        bindingView.spgj.setOnClickListener(this);
        mAppearIdList = new ArrayList<>();
        mUserInfo = new HashMap<>();
        mImageBeans = new ArrayList<>();
        mAllUserIdList = new ArrayList<>();
        mToolTextSize = new ArrayList<>();
        phbList = new ArrayList<>();
        mToolTextStyle = new ArrayList<>();
        mesList = new ArrayList<>();
        mTicManager = TICManager.getInstance();
        groupManager = TIMGroupManager.getInstance();
        myTIMFriendshipManager = TIMFriendshipManager.getInstance();
        myTICMessageListener = new MyTICMessageListener();
        myTICEventListener = new MyTICEventListener();
        // Listeners are registered before login and class join, so no callback from the manager is
        // missed once initData starts the chain.
        mTicManager.addIMMessageListener(myTICMessageListener);
        mTicManager.addEventListener(myTICEventListener);
        bindingView.video.setOnClickListener(this);
        bindingView.audio.setOnClickListener(this);
        bindingView.liveExit.setOnClickListener(this);
        bindingView.liveQb.setOnClickListener(this);
        bindingView.liveXp.setOnClickListener(this);
        bindingView.liveJgb.setOnClickListener(this);
        bindingView.liveWb.setOnClickListener(this);
        bindingView.liveColor1.setOnClickListener(this);
        bindingView.liveColor2.setOnClickListener(this);
        bindingView.liveColor3.setOnClickListener(this);
        bindingView.liveColor4.setOnClickListener(this);
        bindingView.liveColor5.setOnClickListener(this);
        bindingView.liveColor6.setOnClickListener(this);
        bindingView.liveColor7.setOnClickListener(this);
        bindingView.liveColor8.setOnClickListener(this);
        bindingView.liveColor9.setOnClickListener(this);
        bindingView.liveColor10.setOnClickListener(this);
        bindingView.liveColor11.setOnClickListener(this);
        bindingView.liveColor12.setOnClickListener(this);
        bindingView.penSize1.setOnClickListener(this);
        bindingView.penSize2.setOnClickListener(this);
        bindingView.penSize3.setOnClickListener(this);
        bindingView.penSize4.setOnClickListener(this);
        bindingView.openLts.setOnClickListener(this);
        bindingView.liveMesSend.setOnClickListener(this);
        bindingView.liveImgSend.setOnClickListener(this);
        bindingView.phb.setOnClickListener(this);
        bindingView.boardViewContainer.setOnClickListener(this);
        int w = Utils.getScreenWidth();
        // Splits the screen width across nine slots, after taking out eight 5dp gaps and two 50dp
        // margins, and gives the teacher tile one slot. For example, with a width of 1080 px,
        // dip2px(5) = 15 and dip2px(50) = 150, the result is (1080 − 120 − 300) / 9 = 73 px after
        // integer division.
        w = (w - Utils.dip2px(5) * 8 - Utils.dip2px(50) * 2) / 9;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.liveTeacherBg.setLayoutParams(lp);

        // Builds the popup from pop_enter once; onConnectionLost only shows it, and its enter
        // button routes back into onClick.
        View contentView = View.inflate(this, R.layout.pop_enter, null);
        TextView title = contentView.findViewById(R.id.pop_enter_title);
        TextView enter = contentView.findViewById(R.id.pop_enter_enter);
        title.setText(Utils.getResString(R.string.dqwwllj));
        popWindow = new CustomPopWindow.PopupWindowBuilder()
                .setView(contentView)
                .setClippingEnable(false)
                .setAnimationStyle(R.style.popAnim)
                .create();
        enter.setOnClickListener(this);

        liveMesAdapter = new LiveMesAdapter(R.layout.adapter_live_mes, mesList);
        bindingView.mesRv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.mesRv.setAdapter(liveMesAdapter);
        // Sends the current text when the keyboard's send action fires. It returns true for every
        // action, so the keyboard's default handling never runs, and empty text is ignored.
        bindingView.liveMesTx.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = bindingView.liveMesTx.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        sendGroupMessage(text);
                    }
                }
                return true;
            }
        });

        // Labels for the text-size spinner; the listener below maps each position to a board size,
        // not to the label's number.
        mToolTextSize.add("2");
        mToolTextSize.add("4");
        mToolTextSize.add("6");
        mToolTextSize.add("8");
        mToolTextSize.add("10");
        mToolTextStyle.add("常规");
        mToolTextStyle.add("粗体");
        mToolTextStyle.add("斜体");
        bindingView.toolTextSize.attachDataSource(mToolTextSize);
        bindingView.toolTextStyle.attachDataSource(mToolTextStyle);
        // Maps positions 0–4 to board sizes 400–1200 in steps of 200, which is label × 100 + 200;
        // label "6" at position 2 gives 800. mBoard is assigned only after login succeeds, so this
        // relies on the board already existing.
        bindingView.toolTextSize.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mBoard.setTextSize(400);
                        break;
                    case 1:
                        mBoard.setTextSize(600);
                        break;
                    case 2:
                        mBoard.setTextSize(800);
                        break;
                    case 3:
                        mBoard.setTextSize(1000);
                        break;
                    case 4:
                        mBoard.setTextSize(1200);
                        break;
                }
            }
        });

        // Passes the position straight through as the board text style, so the three labels map to
        // styles 0, 1 and 2 in list order.
        bindingView.toolTextStyle.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mBoard.setTextStyle(0);
                        break;
                    case 1:
                        mBoard.setTextStyle(1);
                        break;
                    case 2:
                        mBoard.setTextStyle(2);
                        break;
                }
            }
        });
        // The adapter wraps phbList itself, which updataPhb refills before calling setNewData.
        phbAdapter = new LivePhbAdapter(R.layout.adapter_phb, phbList);
        bindingView.phbRv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.phbRv.setAdapter(phbAdapter);

    }

    @Override
    public void initData() {

        // Request body for the room config, made of the stored token and the room ID from the
        // intent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("room_id", id);
        RetrofitClient.getService().getLiveConfig(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LiveConfigBean>() {
                    @Override
                    public void onNext(LiveConfigBean bean) {
                        super.onNext(bean);
                        // Only status 1 proceeds. Any other status shows the server's tips and
                        // closes the screen.
                        if (bean.status == 1) {
                            bindingView.title.setText(bean.data.room_name);
                            mUserID = bean.data.temp_id;
                            mUserSig = bean.data.userSig;
                            mRoomId = bean.data.room_id;
                            mGroupID = bean.data.group_id;
                            // The manager must be initialised with the returned appID before
                            // login; board and TRTC objects exist only once login succeeds.
                            mTicManager.init(LiveActivity.this, bean.data.appID);
                            mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {
                                @Override
                                public void onError(String s, int i, String s1) {
                                    setHintTx(Utils.getResString(R.string.dlltssb));
                                    finish();
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    // Both objects come from the manager only after login, so any
                                    // earlier use of mBoard or mTrtcCloud would be null.
                                    mBoard = mTicManager.getBoardController();
                                    mTrtcCloud = mTicManager.getTRTCClound();
                                    List<String> groupIds = new ArrayList<>();
                                    // The group-info lookup is keyed by the numeric room ID turned
                                    // into a string, not by mGroupID.
                                    groupIds.add(mRoomId + "");
                                    groupManager.getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                                        @Override
                                        public void onError(int i, String s) {
                                            setHintTx(Utils.getResString(R.string.hqqxxsb));
                                            finish();
                                        }

                                        @Override
                                        public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                                            // An empty result or a missing "group" entry skips the
                                            // block, so offChat and offAudio keep their false
                                            // defaults.
                                            if (timGroupDetailInfoResults.size() > 0) {
                                                Map<String, byte[]> custom = timGroupDetailInfoResults.get(0).getCustom();
                                                byte[] groupBytes = custom.get("group");
                                                if (groupBytes != null && groupBytes.length > 0) {//老师未设置时保持默认
                                                    String groupInfo = new String(groupBytes);
                                                    LiveGroupBean group = mGson.fromJson(groupInfo, LiveGroupBean.class);
                                                    // Group field a = 1 means chat is banned: the input
                                                    // is cleared, made unfocusable, and both send
                                                    // buttons are disabled. Any other value re-enables
                                                    // them.
                                                    if (group.a == 1) {
                                                        offChat = true;
                                                        bindingView.liveMesTx.setText("");
                                                        bindingView.liveMesTx.setHint(Utils.getResString(R.string.qtjyz));
                                                        bindingView.liveMesTx.setFocusable(false);
                                                        bindingView.liveMesTx.setFocusableInTouchMode(false);
                                                        bindingView.liveImgSend.setEnabled(false);
                                                        bindingView.liveMesSend.setEnabled(false);
                                                    } else {
                                                        offChat = false;
                                                        bindingView.liveMesTx.setHint(Utils.getResString(R.string.djfy));
                                                        bindingView.liveMesTx.requestFocus();
                                                        bindingView.liveMesTx.setFocusable(true);
                                                        bindingView.liveMesTx.setFocusableInTouchMode(true);
                                                        bindingView.liveImgSend.setEnabled(true);
                                                        bindingView.liveMesSend.setEnabled(true);
                                                    }

                                                    // Group field b = 1 bans audio for everyone; it is
                                                    // read later by the audio button and by
                                                    // changeMeState.
                                                    if (group.b == 1) {
                                                        offAudio = true;
                                                    } else {
                                                        offAudio = false;
                                                    }
                                                }
                                            }
                                            // Members are fetched even when the group-info branch
                                            // found no settings. Any failure here closes the
                                            // screen.
                                            groupManager.getGroupMembers(mGroupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                                                @Override
                                                public void onError(int i, String s) {
                                                    setHintTx(Utils.getResString(R.string.hqqcysb));
                                                    finish();
                                                }

                                                @Override
                                                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                                                    // Caches each member's role and raw record. A member
                                                    // with no "room" entry gets an empty string, which
                                                    // later parsing treats as having no state.
                                                    for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                                                        TIMGroupMemberInfo info = timGroupMemberInfos.get(i);
                                                        Map<String, byte[]> customInfo = info.getCustomInfo();
                                                        byte[] bytes = customInfo.get("room");
                                                        String accountIdentifier = info.getUser();
                                                        String roomInfo = bytes == null ? "" : new String(bytes);

                                                        int role = info.getRole();
                                                        LogUtils.i("aaaaaa " + i + role + "\n" + roomInfo);
                                                        LiveUserInfoBean u = new LiveUserInfoBean(role, roomInfo);
                                                        mUserInfo.put(accountIdentifier, u);

                                                        mAllUserIdList.add(accountIdentifier);
                                                        if (info.getRole() == 400) {//老师ID
                                                            mTeacherID = accountIdentifier;
                                                        } else {
                                                            // Only non-teacher members whose record has d = 1
                                                            // get a tile at join; the teacher always uses the
                                                            // separate teacher view.
                                                            if (!TextUtils.isEmpty(roomInfo)) {
                                                                LiveInfoBean infoBean = mGson.fromJson(roomInfo, LiveInfoBean.class);
                                                                int state = infoBean.d;//是否渲染
                                                                if (state == 1) {
                                                                    mAppearIdList.add(accountIdentifier);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The current user must be among the members
                                                    // returned; otherwise get returns null and the .info
                                                    // access throws. Likes ("f") and board permission
                                                    // ("g") are carried over from the existing record.
                                                    String myRoomInfo = mUserInfo.get(mUserID).info;
                                                    if (!TextUtils.isEmpty(myRoomInfo)) {
                                                        LiveInfoBean infoBean = mGson.fromJson(myRoomInfo, LiveInfoBean.class);
                                                        likeNum = infoBean.f;
                                                        boardState = infoBean.g;
                                                    }

                                                    TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
                                                    Map<String, byte[]> infoMap = new HashMap<>();

                                                    // Writes a fresh own record with b = 1 and a, c, d
                                                    // and e all 0, keeping only likes and board state.
                                                    // Joining therefore always starts off stage with
                                                    // video and audio off.
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("b", 1);//进出教室
                                                    jsonObject.put("a", 0);
                                                    jsonObject.put("c", 0);//开启视频
                                                    jsonObject.put("d", 0);//渲染
                                                    jsonObject.put("e", 0);
                                                    jsonObject.put("f", likeNum);
                                                    jsonObject.put("g", boardState);
                                                    infoMap.put("room", jsonObject.toString().getBytes());

                                                    param.setCustomInfo(infoMap);
                                                    // The server write runs on its own; only on success
                                                    // does updataInfo broadcast "updateState" so others
                                                    // reload this record.
                                                    groupManager.modifyMemberInfo(param, new TIMCallBack() {//修改用户
                                                        @Override
                                                        public void onError(int code, String desc) {//错误码code和错误描述desc，可用于定位请求失败原因
                                                            LogUtils.i("aaaaaa modifyMemberInfo " + code + "   " + desc);
                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            //上传成功
                                                            LogUtils.i("aaaaaa modifyMemberInfo  onSuccess");
                                                            updataInfo();
                                                        }
                                                    });
                                                    // The local copy is replaced right away without
                                                    // waiting for the server. Later read-modify-write
                                                    // calls therefore build on this value even if the
                                                    // write failed.
                                                    mUserInfo.get(mUserID).setInfo(jsonObject.toString());
                                                    // Nicknames are fetched for every member ID
                                                    // collected above. The loop assumes each returned
                                                    // identifier is already a key in mUserInfo.
                                                    myTIMFriendshipManager.getUsersProfile(mAllUserIdList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                                                        @Override
                                                        public void onError(int i, String s) {
                                                            setHintTx(Utils.getResString(R.string.hqqcysb));
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                                            for (int i = 0; i < timUserProfiles.size(); i++) {
                                                                String nickName = timUserProfiles.get(i).getNickName();
                                                                String identifier = timUserProfiles.get(i).getIdentifier();
                                                                mUserInfo.get(identifier).nickName = nickName;
                                                            }
                                                            // The classroom is joined only after nicknames are
                                                            // filled, so refreLocalVidoe can label tiles.
                                                            joinClass();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            Utils.showShort(bean.tips);
                            finish();
                        }
                    }
                });

    }


    /**
     * Builds the whiteboard parameters and joins the classroom with mRoomId. On success it renders
     * the current participants and announces this user's record to the room; on failure it shows a
     * hint and closes the screen.
     */
    private void joinClass() {

        // Kept in a field as well as passed in the options, so the callback object stays reachable
        // for as long as the activity lives.
        mBoardCallback = new MyBoardCallback(this);

        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.brushColor = new TEduBoardController.TEduBoardColor(0xff, 0x00, 0x00, 0xff);
        param.smoothLevel = 0f;
        // The board is set to a 22:10 aspect ratio with smoothing turned off. The initial brush
        // colour here is replaced by addBoardView once the board reports it is ready.
        param.ratio = "22:10";

        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;
        option.boardInitPara = param;
        option.boardCallback = mBoardCallback;

        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onError(String s, final int i, String s1) {
                setHintTx(Utils.getResString(R.string.jrktsb));

                finish();
            }

            @Override
            public void onSuccess(Object o) {
                // Tiles are rendered first, then updataInfo broadcasts "updateState" so other
                // clients pick up the record written in initData.
                refreLocalVidoe();
                updataInfo();
            }
        });
    }

    /**
     * Stops only local preview and audio; it is guarded because mTrtcCloud stays null when login
     * never succeeded.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            mTrtcCloud.stopLocalAudio();
        }
    }

    /**
     * Renders the room as it stands at join time. It refreshes the head count, sets encoder
     * options, shows the teacher's video when the teacher's record has c = 1, and adds a tile for
     * every ID in mAppearIdList.
     */
    private void refreLocalVidoe() {
        updataChatNum();


        if (mTrtcCloud != null) {
            // The encoder is set to 5 fps with a 200 minimum bitrate. Volume reports are turned on
            // every 1000 ms, which drives onUserVoiceVolume.
            TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
            param.videoResolution = 62;
            param.videoFps = 5;
            param.minVideoBitrate = 200;
            mTrtcCloud.setVideoEncoderParam(param);
            mTrtcCloud.enableAudioVolumeEvaluation(1000);

        }

        // Both values stay null when no role-400 member was found, which skips the teacher block
        // entirely.
        String teacherInfo = mTeacherID == null ? null : mUserInfo.get(mTeacherID).info;
        String nickName = mTeacherID == null ? null : mUserInfo.get(mTeacherID).nickName;

        if (!TextUtils.isEmpty(teacherInfo)) {
            LiveInfoBean infoBean = mGson.fromJson(teacherInfo, LiveInfoBean.class);
            int state = infoBean.c;
            // Teacher video is pulled only when the teacher's record says c = 1. Otherwise the
            // placeholder image is shown and the nickname is hidden.
            if (state == 1 && mTrtcCloud != null) {
                bindingView.liveTeacherImg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(nickName)) {
                    bindingView.liveTeacherNickname.setVisibility(View.VISIBLE);
                }
                bindingView.liveTeacherNickname.setText(nickName);
                mTrtcCloud.startRemoteView(mTeacherID, TRTCCloudDef.TRTCVideoStreamTypeBig, bindingView.liveTeacherVideo);
            } else {
                bindingView.liveTeacherNickname.setVisibility(View.GONE);
                bindingView.liveTeacherImg.setVisibility(View.VISIBLE);
            }
        }

        // Tells the tile view which ID is the local user's.
        bindingView.liveView.setMyUserId(mUserID);
        // Students whose record is empty are skipped even when listed. A tile with c ≠ 1 shows its
        // background image instead of remote video.
        for (int i = 0; i < mAppearIdList.size(); i++) {
            String userId = mAppearIdList.get(i);
            String info = mUserInfo.get(userId).info;
            if (!TextUtils.isEmpty(info)) {
                bindingView.liveView.addView(userId, info);
                LiveInfoBean infoBean = mGson.fromJson(info, LiveInfoBean.class);
                TXCloudVideoView videoView = bindingView.liveView.getVideoView(userId);
                TextView nickTx = bindingView.liveView.getNickTx(userId);
                ImageView liveBgImg = bindingView.liveView.getLiveBgImg(userId);
                nickTx.setText(mUserInfo.get(userId).nickName);
                if (infoBean.c == 1 && mTrtcCloud != null) {
                    mTrtcCloud.startRemoteView(userId, TRTCCloudDef.TRTCVideoStreamTypeBig, videoView);
                } else {
                    liveBgImg.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Held as a field so the board keeps a live callback while the activity exists; the callback
     * itself only keeps a weak reference back.
     */
    MyBoardCallback mBoardCallback;

    /**
     * A static nested class carries no implicit reference to the activity, and the WeakReference
     * lets the activity be collected while the board still holds this callback. Each forwarding
     * method checks for null.
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {

        WeakReference<LiveActivity> mActivityRef;

        MyBoardCallback(LiveActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        /**
         * Fired when the board is ready; only then can its render view be attached, so
         * addBoardView is driven from here rather than from joinClass.
         */
        @Override
        public void onTEBInit() {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }

        /**
         * Only records the flag; nothing waits on it.
         */
        @Override
        public void onTEBHistroyDataSyncCompleted() {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.onTEBHistroyDataSyncCompleted();
            }
        }

        /**
         * The remaining board events are only logged or ignored; none of them change activity
         * state.
         */
        @Override
        public void onTEBError(int errorCode, String errorMsg) {
            TXLog.i(TAG, "onTEBError:" + errorCode + "|" + errorMsg);
        }

        @Override
        public void onTEBWarning(int warningCode, String warningMsg) {
            TXLog.i(TAG, "onTEBWarning:" + warningCode + "|" + warningMsg);
        }

        @Override
        public void onTEBAddBoard(List<String> list, String s) {
            TXLog.i(TAG, "onTEBAddBoard:" + s);
        }

        @Override
        public void onTEBDeleteBoard(List<String> list, String s) {
            TXLog.i(TAG, "onTEBDeleteBoard:" + s + "|" + list);
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {
            TXLog.i(TAG, "onTEBGotoBoard:" + fileId + "|" + boardId);
        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {
            TXLog.i(TAG, "onTEBGotoStep:" + currentStep + "|" + totalStep);
        }

        @Override
        public void onTEBRectSelected() {
            TXLog.i(TAG, "onTEBRectSelected:");
        }

        @Override
        public void onTEBRefresh() {
            TXLog.i(TAG, "onTEBRefresh:");
        }

        @Override
        public void onTEBSwitchFile(String file) {

        }

        @Override
        public void onTEBAddImagesFile(String file) {

        }

        @Override
        public void onTEBAddTranscodeFile(String file) {
            TXLog.i(TAG, "onTEBAddTranscodeFile:" + file);
        }

        @Override
        public void onTEBDeleteFile(String file) {

        }

        @Override
        public void onTEBUndoStatusChanged(boolean enable) {
        }

        @Override
        public void onTEBRedoStatusChanged(boolean enable) {
        }

        @Override
        public void onTEBFileUploadProgress(String filename, int currentBytes, int totalBytes, int uploadSpeed, float percent) {
            TXLog.i(TAG, "onTEBFileUploadProgress:" + filename + " percent:" + percent);
        }

        @Override
        public void onTEBFileUploadStatus(String file, int status, int errorCode, String message) {
            TXLog.i(TAG, "onTEBFileUploadStatus:" + file + " status:" + status);
        }

        @Override
        public void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg,
                                               TEduBoardController.TEduBoardTranscodeFileResult result) {

        }

        @Override
        public void onTEBH5FileStatusChanged(String file, int status) {

        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String fileId, String message) {

        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float currentTime, float duration) {
            Log.i(TAG, "onTEBVideoStatusChanged:" + fileId + " | " + status + "|" + currentTime);
        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {
            Log.i(TAG, "onTEBSnapshot:" + path + " | " + code + "|" + msg);
        }

        @Override
        public void onTEBImageStatusChanged(String boardId, String url, int status) {
            TXLog.i(TAG, "onTEBImageStatusChanged:" + boardId + "|" + url + "|" + status);
        }

        @Override
        public void onTEBSetBackgroundImage(String url) {
            Log.i(TAG, "onTEBSetBackgroundImage:" + url);
        }

        @Override
        public void onTEBAddImageElement(String url) {
            Log.i(TAG, "onTEBAddImageElement:" + url);
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
            Log.i(TAG, "onTEBBackgroundH5StatusChanged:" + boardId + " url:" + boardId + " status:" + status);
        }

        @Override
        public void onTEBSyncData(String data) {

        }

    }

    /**
     * Attaches the board's render view to the container and sets the starting colours, text size
     * 400 and tool 3 (the same tool as the live_jgb button). Drawing is enabled, and the tool bar
     * shown, only when boardState is 1.
     */
    void addBoardView() {
        mBoardContainer = findViewById(R.id.board_view_container);
        View boardRenderView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardContainer.addView(boardRenderView, params);
        // The view background uses color_232 while the board's own global background is set
        // separately just below.
        boardRenderView.setBackgroundColor(Utils.getResColor(R.color.color_232));

        mBoard.setGlobalBackgroundColor(new TEduBoardController.TEduBoardColor("#2A2E36"));
        mBoard.setTextColor(new TEduBoardController.TEduBoardColor("#FFD700"));
        mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#FFD700"));
        mBoard.setTextSize(400);
        mBoard.setToolType(3);
        TEduBoardController.TEduBoardCursorIcon cursorIcon = new TEduBoardController.TEduBoardCursorIcon();
        cursorIcon.cursor = "url";
        cursorIcon.url = "https://assets.example/static/roomRTC/qb.png";
        // Sets a custom cursor image for tool type 1, the tool the live_qb button selects.
        mBoard.setCursorIcon(1, cursorIcon);
        mBoard.setDrawEnable(boardState == 1);
        bindingView.liveTool.setVisibility(this.boardState == 1 ? View.VISIBLE : View.GONE);
        // Touching the board closes the colour panel and the leaderboard. Returning false leaves
        // the event unconsumed so the board still receives it for drawing.
        boardRenderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                phbState = false;
                bindingView.liveColor.setVisibility(View.GONE);
                bindingView.phbBg.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Both checks are needed because onDestroy can run before login created mBoard or before
     * addBoardView set mBoardContainer.
     */
    private void removeBoardView() {
        if (mBoard != null) {
            View boardRenderView = mBoard.getBoardRenderView();
            if (mBoardContainer != null && boardRenderView != null) {
                mBoardContainer.removeView(boardRenderView);
            }
        }
    }

    private void onTEBHistroyDataSyncCompleted() {
        mHistroyDataSyncCompleted = true;
    }

    /**
     * Back does not finish at once; quitClass finishes only after the leave write returns, or
     * right away if no record is loaded.
     */
    @Override
    public void onBackPressed() {
        quitClass();
    }

    /**
     * Writes a leave record (b = 0, with a, c, d and e at 0, keeping likes and board state) and
     * closes the screen whichever way the write ends. Others are notified through updataInfo only
     * when the write succeeds.
     */
    private void quitClass() {
        // If members never loaded, or the own record is empty, there is nothing to publish, so the
        // screen simply closes.
        if (mUserInfo.size() == 0) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(mUserInfo.get(mUserID).info)) {
            finish();
            return;
        }

        LiveInfoBean selfInfo = mGson.fromJson(mUserInfo.get(mUserID).info, LiveInfoBean.class);

        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
        Map<String, byte[]> infoMap = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", 0);
        jsonObject.put("b", 0);//是否在教室
        jsonObject.put("c", 0);
        jsonObject.put("d", 0);
        jsonObject.put("e", 0);
        jsonObject.put("f", selfInfo.f);
        jsonObject.put("g", selfInfo.g);
        infoMap.put("room", jsonObject.toString().getBytes());

        param.setCustomInfo(infoMap);
        groupManager.modifyMemberInfo(param, new TIMCallBack() {//修改用户
            @Override
            public void onError(int code, String desc) {//错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.i("aaaaaa modifyMemberInfo " + desc);
                finish();
            }

            @Override
            public void onSuccess() {
                LogUtils.i("aaaaaa modifyMemberInfo onSuccess");
                updataInfo();
                finish();
            }
        });

    }

    /**
     * Below API 23 permissions are granted at install, so nothing is asked. Otherwise it collects
     * only the missing microphone, camera and storage permissions and requests them in one prompt.
     */
    protected void checkCameraAndMicPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (!checkPermissionAudioRecorder())
            list.add(Manifest.permission.RECORD_AUDIO);
        if (!checkPermissionCamera())
            list.add(Manifest.permission.CAMERA);
        if (!checkPermissionStorage())
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When every permission is already granted, no prompt is shown and
        // onRequestPermissionsResult is never called.
        if (list.size() < 1) {
            return;
        }
        String[] array = list.toArray(new String[]{});
        ActivityCompat.requestPermissions(this, array, REQUEST_CODE);
    }

    private boolean checkPermissionAudioRecorder() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Closes the screen only for a denial where shouldShowRequestPermissionRationale is true. A
     * denial where it returns false still leaves the screen open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            boolean needFinish = false;
            for (int i = 0; i < grantResults.length; i++) {
                int ret = grantResults[i];
                if (ret != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    needFinish = true;
                }
            }
            if (!needFinish) {
                // TRTC is only available after login
                if (mTrtcCloud != null) {
                    // Restarts the preview into the local tile once permissions are in, so the
                    // camera reaches a view it may have failed to open earlier.
                    mTrtcCloud.stopLocalPreview();
                    TXCloudVideoView view = bindingView.liveView.getVideoView(mUserID);
                    // 开启
                    mTrtcCloud.startLocalPreview(true, view);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Inner (non-static) class so it can update views and fields directly; it reacts to remote
     * video availability, volume, network quality and disconnects.
     */
    class MyTICEventListener implements TICManager.TICEventListener {

        /**
         * Teacher video goes to the dedicated teacher view. Student video is attached only for IDs
         * that already have a tile, and video arriving for a student without a tile is ignored.
         */
        @Override
        public void onTICUserVideoAvailable(String userId, boolean available) {
            if (available) {
                if (userId.equals(mTeacherID)) {
                    bindingView.liveTeacherImg.setVisibility(View.GONE);
                    String nickName = mUserInfo.get(mTeacherID).nickName;
                    if (!TextUtils.isEmpty(nickName)) {
                        bindingView.liveTeacherNickname.setVisibility(View.VISIBLE);
                    }
                    bindingView.liveTeacherNickname.setText(nickName);
                    mTrtcCloud.startRemoteView(userId, TRTCCloudDef.TRTCVideoStreamTypeBig, bindingView.liveTeacherVideo);
                } else {
                    // The placeholder image is hidden before the remote stream is bound to that
                    // user's tile.
                    if (mAppearIdList.contains(userId)) {
                        bindingView.liveView.getLiveBgImg(userId).setVisibility(View.GONE);
                        TXCloudVideoView videoView = bindingView.liveView.getVideoView(userId);
                        mTrtcCloud.startRemoteView(userId, TRTCCloudDef.TRTCVideoStreamTypeBig, videoView);
                    }
                }
            } else {
                if (userId.equals(mTeacherID)) {
                    bindingView.liveTeacherImg.setVisibility(View.VISIBLE);
                    bindingView.liveTeacherNickname.setVisibility(View.GONE);
                } else {
                    if (mAppearIdList.contains(userId)) {
                        bindingView.liveView.getLiveBgImg(userId).setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        /**
         * Losing the sub stream of a user who has a tile removes both the ID and the tile, so a
         * later "updateState" with d = 1 can add them again.
         */
        @Override
        public void onTICUserSubStreamAvailable(String userId, boolean available) {
            if (mAppearIdList.contains(userId)) {
                if (!available) {
                    mAppearIdList.remove(userId);

                    bindingView.liveView.removeView(userId);
                }
            }
        }

        @Override
        public void onTICUserAudioAvailable(String userId, boolean available) {
        }

        @Override
        public void onTICMemberJoin(List<String> list) {
        }

        @Override
        public void onTICMemberQuit(List<String> list) {
        }

        @Override
        public void onTICVideoDisconnect(int i, String s) {
        }

        @Override
        public void onTICClassroomDestroy() {
        }

        @Override
        public void onTICSendOfflineRecordInfo(int i, String s) {
        }

        /**
         * Highlights the tile background of each on-stage user whose reported volume is above 70
         * and resets it otherwise. For example, a volume of 71 colours it and 70 does not.
         */
        @Override
        public void onUserVoiceVolume(List<TRTCCloudDef.TRTCVolumeInfo> list, int i) {
            for (int j = 0; j < list.size(); j++) {
                String userId = list.get(j).userId;
                if (mAppearIdList.contains(userId)) {
                    int volume = list.get(j).volume;
                    RelativeLayout childAt = bindingView.liveView.getLiveBg(userId);
                    if (volume > 70) {
                        childAt.setBackgroundResource(R.color.color_live_bg);
                    } else {
                        childAt.setBackgroundResource(R.color.color_232);
                    }
                }
            }

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            // Quality 1–2 shows xh_1, 3–4 shows xh_2 and 5–6 shows xh_3. Any other value, such as
            // 0, leaves the icon unchanged.
            switch (trtcQuality.quality) {
                case 1:
                case 2:
                    bindingView.xh.setImageResource(R.mipmap.xh_1);
                    break;
                case 3:
                case 4:
                    bindingView.xh.setImageResource(R.mipmap.xh_2);
                    break;
                case 5:
                case 6:
                    bindingView.xh.setImageResource(R.mipmap.xh_3);
                    break;
            }
        }

        /**
         * Shows the centred popup; its button (pop_enter_enter) then calls quitClass.
         */
        @Override
        public void onConnectionLost() {
            popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dispatches every registered click by view ID. Board tool and colour cases call mBoard
     * directly, so they rely on the board already existing after login.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spgj:
                // Flips the panel flag and closes the leaderboard panel at the same time.
                spgj_state = spgj_state ? false : true;
                bindingView.spgjBg.setVisibility(spgj_state ? View.VISIBLE : View.GONE);
                bindingView.spgj.setImageResource(spgj_state ? R.mipmap.spgj_k : R.mipmap.spgj_g);
                bindingView.phbBg.setVisibility(View.GONE);
                break;
            case R.id.video:
                // Video can be toggled only while the user has a tile; the toggle then goes
                // through changeVideo, which also rewrites the "c" field of the record.
                if (!mAppearIdList.contains(mUserID)) {
                    setHintTx(Utils.getResString(R.string.txxyjzdksp));
                    return;
                }
                video_state = video_state ? false : true;
                setHintTx(Utils.getResString(video_state ? R.string.dksp : R.string.gbsp));
                changeVideo(video_state);
                break;
            case R.id.audio:
                if (!mAppearIdList.contains(mUserID)) {
                    setHintTx(Utils.getResString(R.string.txxyjzdkyp));
                    return;
                }
                // The room-wide audio ban blocks the toggle before any state changes.
                if (offAudio) {
                    setHintTx(Utils.getResString(R.string.lsjzyy));
                    return;
                }
                audio_state = audio_state ? false : true;
                setHintTx(Utils.getResString(audio_state ? R.string.dkyp : R.string.gbyp));
                // Turning audio off also clears the speaking highlight right away instead of
                // waiting for the next volume report.
                if (!audio_state) {
                    RelativeLayout liveBg = bindingView.liveView.getLiveBg(mUserID);
                    liveBg.setBackgroundResource(R.color.color_232);
                }
                changeAudio(audio_state);
                break;
            case R.id.live_exit://退出直播间
                quitClass();
                break;
            // Selects board tool 1, highlights this button, shows the colour and pen-size panels,
            // and re-highlights the pen's remembered swatch from pen_pos.
            case R.id.live_qb://圈笔
                tool_state = 2;
                mBoard.setToolType(1);
                bindingView.liveQb.setBackgroundResource(R.mipmap.hbgj_bg);
                bindingView.liveJgb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveXp.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveWb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveColor.setVisibility(View.VISIBLE);
                bindingView.penSizeBg.setVisibility(View.VISIBLE);
                bindingView.textSizeBg.setVisibility(View.GONE);
                // tool_state is set to 2 before this call, so setBoardSelBg stores into pen_pos
                // and leaves text_pos alone.
                setBoardSelBg(pen_pos);
                break;
            // The eraser hides all sub-panels because colour and size do not apply to it.
            case R.id.live_xp://橡皮
                tool_state = 3;
                mBoard.setToolType(2);
                bindingView.liveXp.setBackgroundResource(R.mipmap.hbgj_bg);
                bindingView.liveQb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveJgb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveWb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveColor.setVisibility(View.GONE);
                bindingView.penSizeBg.setVisibility(View.GONE);
                bindingView.textSizeBg.setVisibility(View.GONE);
                setHintTx(Utils.getResString(R.string.xp));
                break;
            // Tool 3 is also what addBoardView starts with; tool_state 1 matches that starting
            // choice.
            case R.id.live_jgb://激光笔
                tool_state = 1;
                mBoard.setToolType(3);
                bindingView.liveJgb.setBackgroundResource(R.mipmap.hbgj_bg);
                bindingView.liveQb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveXp.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveWb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveColor.setVisibility(View.GONE);
                bindingView.penSizeBg.setVisibility(View.GONE);
                bindingView.textSizeBg.setVisibility(View.GONE);
                setHintTx(Utils.getResString(R.string.jgb));
                break;
            // Text tool 11 shows colour and text-size panels and restores the text swatch from
            // text_pos.
            case R.id.live_wb://文本
                tool_state = 4;
                mBoard.setToolType(11);
                bindingView.liveWb.setBackgroundResource(R.mipmap.hbgj_bg);
                bindingView.liveQb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveXp.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveJgb.setBackgroundColor(Color.parseColor("#00000000"));
                bindingView.liveColor.setVisibility(View.VISIBLE);
                bindingView.penSizeBg.setVisibility(View.GONE);
                bindingView.textSizeBg.setVisibility(View.VISIBLE);
                setBoardSelBg(text_pos);
                break;
            // Each swatch sends its colour to the brush or the text depending on tool_state, then
            // moves the selection ring and stores its index 1–12.
            case R.id.live_color1:
                setBoardColor("#FFD700");
                setBoardSelBg(1);
                break;
            case R.id.live_color2:
                setBoardColor("#FFA500");
                setBoardSelBg(2);
                break;
            case R.id.live_color3:
                setBoardColor("#D2691E");
                setBoardSelBg(3);
                break;
            case R.id.live_color4:
                setBoardColor("#FF4500");
                setBoardSelBg(4);
                break;
            case R.id.live_color5:
                setBoardColor("#FFB6C1");
                setBoardSelBg(5);
                break;
            case R.id.live_color6:
                setBoardColor("#00FFFF");
                setBoardSelBg(6);
                break;
            case R.id.live_color7:
                setBoardColor("#00BFFF");
                setBoardSelBg(7);
                break;
            case R.id.live_color8:
                setBoardColor("#9400D3");
                setBoardSelBg(8);
                break;
            case R.id.live_color9:
                setBoardColor("#ffffff");
                setBoardSelBg(9);
                break;
            case R.id.live_color10:
                setBoardColor("#000000");
                setBoardSelBg(10);
                break;
            case R.id.live_color11:
                setBoardColor("#00FA9A");
                setBoardSelBg(11);
                break;
            case R.id.live_color12:
                setBoardColor("#7FFF00");
                setBoardSelBg(12);
                break;
            // Pen widths 50, 150, 250 and 400 are passed straight to setBrushThin, and the
            // matching button is highlighted.
            case R.id.pen_size1:
                setPenSize(50);
                setPenSizeBg(1);
                break;

            case R.id.pen_size2:
                setPenSize(150);
                setPenSizeBg(2);
                break;
            case R.id.pen_size3:
                setPenSize(250);
                setPenSizeBg(3);
                break;
            case R.id.pen_size4:
                setPenSize(400);
                setPenSizeBg(4);
                break;
            // Toggles the chat panel. openLts is hidden while the 300 ms animation runs and shown
            // again when it ends, so it cannot be tapped mid-animation.
            case R.id.open_lts:  //聊天室
                chatState = chatState ? false : true;
                if (chatState) {
                    bindingView.liveChatBg.setVisibility(View.VISIBLE);
                    bindingView.openLts.setVisibility(View.GONE);
                    bindingView.openLtsJt.setImageResource(R.mipmap.jt_left);
                    // Scales only horizontally from 0 to 1, pivoting on the panel's left edge, so
                    // it grows out from the left side.
                    Animation animation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                    animation.setDuration(300);
                    bindingView.liveChatBg.setAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bindingView.openLts.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    bindingView.liveChatBg.setVisibility(View.GONE);
                    bindingView.openLtsJt.setImageResource(R.mipmap.jt_right);
                    bindingView.openLts.setVisibility(View.GONE);
                    Animation animation = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                    animation.setDuration(300);
                    bindingView.liveChatBg.setAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bindingView.openLts.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

                break;
            // Empty input is ignored. The field is cleared only after a successful send, in
            // sendGroupMessage.
            case R.id.live_mes_send:
                String mes = bindingView.liveMesTx.getText().toString();
                if (!TextUtils.isEmpty(mes)) {
                    sendGroupMessage(mes);
                }
                break;
            case R.id.live_img_send:
                //跳转相册
                sendImgMes();
                break;
            // Opening the leaderboard rebuilds it first from the cached records, so it shows the
            // likes as of this moment.
            case R.id.phb:
                phbState = phbState ? false : true;
                if (phbState) {
                    updataPhb();
                    bindingView.phbBg.setVisibility(View.VISIBLE);
                } else {
                    bindingView.phbBg.setVisibility(View.GONE);
                }
                break;
            // Confirming the popup leaves the class through the same path as the exit button.
            case R.id.pop_enter_enter:
                popWindow.dissmiss();
                quitClass();

                break;

        }
    }

    /**
     * Rebuilds the leaderboard from mUserInfo. It keeps members whose record has b = 1 and role
     * 200, sorts them by their "f" value from high to low, and shows nickname and count.
     */
    private void updataPhb() {

        phbList.clear();
        Map<String, Integer> unsortMap = new HashMap<>();
        for (Map.Entry<String, LiveUserInfoBean> s : mUserInfo.entrySet()) {
            String info = s.getValue().info;
            int role = s.getValue().role;
            // Gson returns null for an empty record, so members without a "room" entry fail the
            // null check and are left out.
            LiveInfoBean liveBean = mGson.fromJson(info, LiveInfoBean.class);
            if (liveBean != null && liveBean.b == 1 && role == 200) {//如果在教室里而且是学生
                unsortMap.put(s.getKey(), liveBean.f);
            }
        }

        // The comparator orders by like count from high to low. For example, likes 3, 9 and 5 come
        // out as 9, 5, 3; equal counts keep the HashMap's iteration order.
        List<Map.Entry<String, Integer>> list = new ArrayList<>(unsortMap.entrySet());
// 通过比较器来实现排序
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                // 降序排序
                return o2.getValue().compareTo(o1.getValue());
            }

        });

        // Counts are turned into strings; nicknames come from the same cache, so a member whose
        // profile was never loaded shows a null name.
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getKey();
            String likes = list.get(i).getValue() + "";
            LivePhbBean bean = new LivePhbBean(mUserInfo.get(key).nickName, likes);
            phbList.add(bean);
        }
        phbAdapter.setNewData(phbList);
    }

    /**
     * Hides the hint bar when the delayed HINDHINT message arrives; any other message is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HINDHINT) {
                bindingView.hint.setVisibility(View.GONE);
            }
            return false;
        }
    });

    /**
     * Cancels any pending hide before showing the new text, so each hint gets its own full 2000
     * ms. Calling it again at 1500 ms keeps the bar up until 3500 ms.
     */
    private void setHintTx(String s) {
        mHandler.removeMessages(HINDHINT);
        bindingView.hintTx.setText(s);
        bindingView.hint.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(HINDHINT, 2000);
    }

    /**
     * Highlights only the pen-size button whose index matches i (1–4); the others get the
     * unselected background.
     */
    private void setPenSizeBg(int i) {
        bindingView.penSize1.setBackgroundResource(i == 1 ? R.drawable.rect_232_10 : Color.parseColor("#00000000"));
        bindingView.penSize2.setBackgroundResource(i == 2 ? R.drawable.rect_232_10 : Color.parseColor("#00000000"));
        bindingView.penSize3.setBackgroundResource(i == 3 ? R.drawable.rect_232_10 : Color.parseColor("#00000000"));
        bindingView.penSize4.setBackgroundResource(i == 4 ? R.drawable.rect_232_10 : Color.parseColor("#00000000"));
    }

    /**
     * Only tool_state 2 (live_qb) changes the brush colour; every other tool state changes the
     * text colour.
     */
    private void setBoardColor(String s) {
        if (tool_state == 2) {
            mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(s));
        } else {
            mBoard.setTextColor(new TEduBoardController.TEduBoardColor(s));
        }

    }

    /**
     * Moves the selection highlight to swatch i and remembers i for the current tool. A value
     * outside 1–12 clears every highlight but is still stored.
     */
    private void setBoardSelBg(int i) {
        bindingView.liveColor1.setBackgroundResource(i == 1 ? R.drawable.live_tool_bg1_sel : R.drawable.live_tool_bg1);
        bindingView.liveColor2.setBackgroundResource(i == 2 ? R.drawable.live_tool_bg2_sel : R.drawable.live_tool_bg2);
        bindingView.liveColor3.setBackgroundResource(i == 3 ? R.drawable.live_tool_bg3_sel : R.drawable.live_tool_bg3);
        bindingView.liveColor4.setBackgroundResource(i == 4 ? R.drawable.live_tool_bg4_sel : R.drawable.live_tool_bg4);
        bindingView.liveColor5.setBackgroundResource(i == 5 ? R.drawable.live_tool_bg5_sel : R.drawable.live_tool_bg5);
        bindingView.liveColor6.setBackgroundResource(i == 6 ? R.drawable.live_tool_bg6_sel : R.drawable.live_tool_bg6);
        bindingView.liveColor7.setBackgroundResource(i == 7 ? R.drawable.live_tool_bg7_sel : R.drawable.live_tool_bg7);
        bindingView.liveColor8.setBackgroundResource(i == 8 ? R.drawable.live_tool_bg8_sel : R.drawable.live_tool_bg8);
        bindingView.liveColor9.setBackgroundResource(i == 9 ? R.drawable.live_tool_bg9_sel : R.drawable.live_tool_bg9);
        bindingView.liveColor10.setBackgroundResource(i == 10 ? R.drawable.live_tool_bg10_sel : R.drawable.live_tool_bg10);
        bindingView.liveColor11.setBackgroundResource(i == 11 ? R.drawable.live_tool_bg11_sel : R.drawable.live_tool_bg11);
        bindingView.liveColor12.setBackgroundResource(i == 12 ? R.drawable.live_tool_bg12_sel : R.drawable.live_tool_bg12);

        if (tool_state == 2) {
            pen_pos = i;
        } else {
            text_pos = i;
        }

    }

    /**
     * Width values come only from the four pen-size buttons.
     */
    private void setPenSize(int i) {
        mBoard.setBrushThin(i);

    }

    /**
     * requestEach emits one result per permission. The album opens only on the granted
     * READ_EXTERNAL_STORAGE event, so a granted write permission alone never opens it.
     */
    private void sendImgMes() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(this, AlbumActivity.class);
                            intent.putExtra("selectedImage", mImageBeans);
                            intent.putExtra("select_image_num", 1);
                            intent.putExtra("isAddFilter", false);
                            startActivityForResult(intent, 200);
                        }
                    }
                });
    }

    /**
     * Handles only the album's reply to request 200 with result 300; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 300) {
            // 单选的imgPath
            ArrayList<LocalMedia> selectedImages = data.getParcelableArrayListExtra("selectedImage");
            // Uses only the first selected image; the album was opened with a limit of one.
            final File file = new File(selectedImages.get(0).getFile());
            String path = file.getAbsolutePath();
            mTicManager.sendImgMessage(path, new TICManager.TICCallback() {
                @Override
                public void onError(String s, int i, String s1) {
                    setHintTx(Utils.getResString(R.string.fssb));
                }

                @Override
                public void onSuccess(Object o) {
                    // The own entry is added only after a successful send and stores the local
                    // path, marked as an image (2) and as the user's own (2).
                    mesList.add(new LiveMesBean(mUserInfo.get(mUserID).nickName, path, 2, 2));
                    liveMesAdapter.setNewData(mesList);
                    bindingView.mesRv.smoothScrollToPosition(mesList.size() - 1);
                }
            });

        }
    }

    /**
     * Inner class handling all IM messages. Custom messages carry a command name in their ext
     * bytes and a payload in their data bytes, and image messages are added to the chat list.
     */
    class MyTICMessageListener implements TICManager.TICMessageListener {

        @Override
        public void onTICRecvMessage(TIMMessage message) {
            // Each element is handled on its own; a return inside the loop abandons the rest of
            // the message's elements.
            for (int j = 0; j < message.getElementCount(); j++) {
                TIMElem elem = message.getElement(j);
                TIMElemType type = elem.getType();
                if (type == TIMElemType.Custom) {
                    TIMCustomElem custom = (TIMCustomElem) elem;
                    // The ext bytes select the command ("updateState", "action", "groupAction",
                    // "endAction"), and data carries the payload as text.
                    String ex = new String(custom.getExt());
                    String data = new String(custom.getData());

                    LogUtils.i("sssssonTICRecvMessage  " + data);
                    LogUtils.i("sssssonTICRecvMessage  " + ex);

                    // "updateState" is what updataInfo sends, and its data is the sender's ID. The
                    // member list and nicknames are reloaded, then that sender's tile is added or
                    // removed according to the sender's fresh "d" field.
                    if (ex.equals("updateState")) {
                        groupManager.getGroupMembers(mGroupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                                // Only the ID list is cleared; mUserInfo is overwritten per ID, so
                                // members missing from the new list keep their old entries.
                                mAllUserIdList.clear();
                                for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                                    TIMGroupMemberInfo info = timGroupMemberInfos.get(i);
                                    Map<String, byte[]> customInfo = info.getCustomInfo();
                                    byte[] bytes = customInfo.get("room");
                                    String accountIdentifier = info.getUser();
                                    String roomInfo = bytes == null ? "" : new String(bytes);

                                    int role = info.getRole();
                                    LiveUserInfoBean u = new LiveUserInfoBean(role, roomInfo);
                                    mUserInfo.put(accountIdentifier, u);

                                    if (info.getRole() == 400) {//老师ID
                                        mTeacherID = accountIdentifier;
                                    }

                                    mAllUserIdList.add(accountIdentifier);

                                }
                                // The head count is refreshed as soon as the records are replaced,
                                // before the nickname request finishes.
                                updataChatNum();


                                myTIMFriendshipManager.getUsersProfile(mAllUserIdList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                                    @Override
                                    public void onError(int i, String s) {


                                    }

                                    @Override
                                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                        for (int i = 0; i < timUserProfiles.size(); i++) {
                                            String nickName = timUserProfiles.get(i).getNickName();
                                            String identifier = timUserProfiles.get(i).getIdentifier();
                                            mUserInfo.get(identifier).nickName = nickName;
                                        }

                                        String userId = data;
                                        String info = mUserInfo.get(userId).info;
                                        if (!TextUtils.isEmpty(info)) {
                                            LiveInfoBean infoBean = mGson.fromJson(info, LiveInfoBean.class);
                                            int state = infoBean.d;//是否渲染
                                            // A tile is added only for a non-teacher sender with d
                                            // = 1 who has no tile yet, and only while fewer than
                                            // MAX_USER (8) tiles exist. With 8 tiles, a ninth
                                            // student's d = 1 is ignored.
                                            if (state == 1 && !userId.equals(mTeacherID) && !mAppearIdList.contains(userId) && mAppearIdList.size() < MAX_USER) {//渲染
                                                bindingView.liveView.addView(userId, info);
                                                TXCloudVideoView videoView = bindingView.liveView.getVideoView(userId);
                                                bindingView.liveView.getNickTx(userId).setText(mUserInfo.get(userId).nickName);
                                                mTrtcCloud.startRemoteView(userId, TRTCCloudDef.TRTCVideoStreamTypeBig, videoView);
                                                mAppearIdList.add(userId);
                                            } else if (state == 0 && mAppearIdList.contains(userId)) {
                                                mAppearIdList.remove(userId);
                                                bindingView.liveView.removeView(userId);
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    } else if (ex.equals("action")) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        LiveInfoBean infoBean = mGson.fromJson(data, LiveInfoBean.class);
                        String u_id = infoBean.u_id;
                        switch (infoBean.type) {
                            case "e"://开麦
                                // Audio and video commands are honoured only while this user has a
                                // tile. value 1 turns the device on and any other value turns it
                                // off, and changeAudio or changeVideo then rewrites the record.
                                if (u_id.equals(mUserID) && mAppearIdList.contains(mUserID)) {
                                    if (infoBean.value == 1) {
                                        //开麦
                                        setHintTx(Utils.getResString(R.string.lsdkyp));
                                    } else {
                                        //关麦，禁麦
                                        setHintTx(Utils.getResString(R.string.lsgbyp));
                                        RelativeLayout bg = bindingView.liveView.getLiveBg(mUserID);
                                        bg.setBackgroundResource(R.color.color_232);
                                    }
                                    changeAudio(infoBean.value == 1);
                                }
                                break;
                            case "c"://开视频

                                if (u_id.equals(mUserID) && mAppearIdList.contains(mUserID)) {
                                    if (infoBean.value == 1) {

                                        //开视频
                                        setHintTx(Utils.getResString(R.string.lsdksp));

                                    } else {
                                        //关视频，禁视频
                                        setHintTx(Utils.getResString(R.string.lsgbsp));

                                    }
                                    changeVideo(infoBean.value == 1);

                                }
                                break;
                            // value 1 puts this user on stage and anything else takes them off;
                            // changeMeState publishes the new a, c, d and e fields.
                            case "d"://上下台
                                if (u_id.equals(mUserID)) {
                                    changeMeState(infoBean.value == 1);
                                }
                                break;
                            // Passes the raw value, so changeBoard enables drawing only for 1.
                            case "g"://画板工具
                                if (u_id.equals(mUserID)) {
                                    changeBoard(infoBean.value);
                                }
                                break;
                            // Runs for any user, so everyone sees the like animation on the liked
                            // user's tile.
                            case "f"://点赞
                                giveLike(u_id);
                                break;
                            default:
                                break;
                        }
                    } else if (ex.equals("groupAction")) {
                        //全体禁言禁麦
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        LiveGroupBean liveGroupBean = mGson.fromJson(data, LiveGroupBean.class);
                        String groupType = liveGroupBean.type;
                        switch (groupType) {
                            case "a"://全体禁言
                                // Mirrors the group-setting handling in initData, but also shows a
                                // hint about the change.
                                offChat = liveGroupBean.value == 1;
                                if (offChat) {
                                    //开启禁言
                                    bindingView.liveMesTx.setText("");
                                    bindingView.liveMesTx.setHint(Utils.getResString(R.string.qtjyz));
                                    bindingView.liveMesTx.setFocusable(false);
                                    bindingView.liveMesTx.setFocusableInTouchMode(false);
                                    bindingView.liveImgSend.setEnabled(false);
                                    bindingView.liveMesSend.setEnabled(false);
                                    setHintTx(Utils.getResString(R.string.lsjzfy));
                                } else {
                                    //没禁言
                                    bindingView.liveMesTx.setHint(Utils.getResString(R.string.djfy));
                                    bindingView.liveMesTx.setFocusable(true);
                                    bindingView.liveMesTx.requestFocus();
                                    bindingView.liveMesTx.setFocusableInTouchMode(true);
                                    bindingView.liveImgSend.setEnabled(true);
                                    bindingView.liveMesSend.setEnabled(true);
                                    setHintTx(Utils.getResString(R.string.lsyxfy));

                                }
                                break;
                            // Banning clears every tile's speaking highlight. If this user is on
                            // stage, changeAudio then mutes or unmutes them to match and rewrites
                            // their record.
                            case "b"://全体禁麦
                                offAudio = liveGroupBean.value == 1;
                                if (offAudio) {
                                    //开启禁麦
                                    setHintTx(Utils.getResString(R.string.lsjzyy));
                                    for (int i = 0; i < mAppearIdList.size(); i++) {
                                        String userId = mAppearIdList.get(i);
                                        RelativeLayout bg = bindingView.liveView.getLiveBg(userId);
                                        bg.setBackgroundResource(R.color.color_232);
                                    }

                                } else {
                                    //没禁麦
                                    setHintTx(Utils.getResString(R.string.lsyxyy));


                                }

                                if (mAppearIdList.contains(mUserID)) {
                                    changeAudio(!offAudio);
                                }

                                break;
                            default:
                                break;
                        }
                    } else if (ex.equals("endAction")) {
                        bindingView.liveView.setVisibility(View.GONE);

                        mTrtcCloud.stopLocalPreview();
                        mTrtcCloud.stopLocalAudio();

                    }
                } else if (elem.getType() == TIMElemType.Image) {
                    TIMImageElem imageElem = (TIMImageElem) elem;

                    ArrayList<TIMImage> imageList = imageElem.getImageList();

                    if (mesList.size() > 0 && mesList.get(mesList.size() - 1).mes.equals(imageList.get(0).getUrl())) {//屏蔽自己发的图片
                        return;
                    }

                    if (imageList.size() > 0) {
                        mesList.add(new LiveMesBean(message.getSenderNickname(), imageList.get(0).getUrl(), 2, 1));
                        liveMesAdapter.setNewData(mesList);
                        bindingView.mesRv.smoothScrollToPosition(mesList.size() - 1);
                    }
                }
            }

        }


        @Override
        public void onTICRecvCustomMessage(String fromUserId, byte[] data) {

        }

        @Override
        public void onTICRecvTextMessage(String fromUserId, String text) {

        }

        @Override
        public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {

        }

        /**
         * Text from others is added with type 1 (text) and flag 1 (received). The user's own
         * message echoed back is dropped when it matches the last entry, which sendGroupMessage
         * already added.
         */
        @Override
        public void onTICRecvGroupTextMessage(String fromUserId, String text) {
            // The echo check compares only with the newest entry. If the same text arrives from
            // this user after another message, it is shown again.
            if (fromUserId.equals(mUserID) && mesList.size() > 0 && mesList.get(mesList.size() - 1).mes.equals(text)) {//屏蔽自己发的文字
                return;
            }
            mesList.add(new LiveMesBean(mUserInfo.get(fromUserId).nickName, text, 1, 1));
            liveMesAdapter.setNewData(mesList);
            bindingView.mesRv.smoothScrollToPosition(mesList.size() - 1);

        }
    }

    /**
     * Counts members whose cached record parses with b = 1. Empty records are skipped, so members
     * who never wrote a record are not counted.
     */
    private void updataChatNum() {
        mRoomUserCount = 0;
        for (Map.Entry<String, LiveUserInfoBean> entry : mUserInfo.entrySet()) {
            String info = entry.getValue().info;
            if (!TextUtils.isEmpty(info)) { // 用户信息不为空并且教室标识为true，则才是有效用户
                LiveInfoBean infoBean = mGson.fromJson(info, LiveInfoBean.class);
                if (infoBean.b == 1) {
                    mRoomUserCount++;
                }
            }
        }
        // The label is rebuilt each time from the fresh count, for example "当前聊天(3人)" when three
        // records have b = 1.
        bindingView.liveChatNum.setText("当前聊天(" + mRoomUserCount + "人)");

    }

    private void changeOtherState(boolean videoV, String s) {
    }

    /**
     * Applies the teacher's board permission: it stores the code as boardState, shows or hides the
     * tool bar, turns drawing on only for 1, then rewrites "g" in the own record and broadcasts on
     * success.
     */
    private void changeBoard(int code) {
        if (code == 1) {
            setHintTx(Utils.getResString(R.string.lsdkhbgj));
        } else {
            setHintTx(Utils.getResString(R.string.lsgbhbgj));
        }
        boardState = code;
        bindingView.liveTool.setVisibility(boardState == 1 ? View.VISIBLE : View.GONE);
        mBoard.setDrawEnable(boardState == 1);


        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
        Map<String, byte[]> infoMap = new HashMap<>();


        // Read-modify-write of the own cached record. All other fields are copied from the parsed
        // cache so only "g" changes, which relies on the cache holding the latest values.
        LiveInfoBean stateBean = mGson.fromJson(mUserInfo.get(mUserID).info, LiveInfoBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", stateBean.a);
        jsonObject.put("b", stateBean.b);//是否在教室
        jsonObject.put("c", stateBean.c);//开启视频
        jsonObject.put("d", stateBean.d);//渲染
        jsonObject.put("e", stateBean.e);//开启音频
        jsonObject.put("f", stateBean.f);//点赞数
        jsonObject.put("g", boardState);
        infoMap.put("room", jsonObject.toString().getBytes());

        param.setCustomInfo(infoMap);
        // The cache is updated before the server write is sent, matching the order used by the
        // other change methods.
        mUserInfo.get(mUserID).setInfo(jsonObject.toJSONString());
        groupManager.modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("aaaaaa modifyMemberInfo " + s);
            }

            @Override
            public void onSuccess() {
                //上传成功
                updataInfo();
            }
        });


    }

    /**
     * Puts this user on stage (state true) or takes them off. It creates or removes the local
     * tile, starts or stops the local camera and microphone, then publishes a, c and d equal to
     * the state and e = audioFlag.
     */
    private void changeMeState(boolean state) {
        video_state = state;
        bindingView.video.setImageResource(state ? R.mipmap.sp_k : R.mipmap.sp_g);
        // audioFlag becomes 1 only when this call actually adds the tile and audio is not banned.
        // In every other case the record gets e = 0.
        int audioFlag = 0;
        if (state) {
            setHintTx(Utils.getResString(R.string.xyst));
            if (!mAppearIdList.contains(mUserID)) {
                mAppearIdList.add(mUserID);
                // The tile is built from the current cached record. Its video view is kept in
                // mTrtcRootView, which changeVideo later reuses for the preview.
                bindingView.liveView.addView(mUserID, mUserInfo.get(mUserID).info);
                mTrtcRootView = bindingView.liveView.getVideoView(mUserID);
                TextView nickTx = bindingView.liveView.getNickTx(mUserID);
                nickTx.setText(mUserInfo.get(mUserID).nickName);
                nickTx.setTextColor(Utils.getResColor(R.color.colorffc));
                mTrtcCloud.startLocalPreview(true, mTrtcRootView);
                mTrtcCloud.startLocalAudio();
                // Under a room-wide audio ban the microphone is started but muted at once, so the
                // audio button shows off.
                if (!offAudio) {
                    bindingView.audio.setImageResource(R.mipmap.yy_k);
                    audio_state = true;
                    audioFlag = 1;
                } else {
                    mTrtcCloud.muteLocalAudio(true);
                    bindingView.audio.setImageResource(R.mipmap.yy_g);
                    audio_state = false;
                }

            }
        } else {
            setHintTx(Utils.getResString(R.string.xyxt));
            // Nothing is torn down unless a tile exists, so repeated off-stage commands are
            // harmless.
            if (mAppearIdList.contains(mUserID)) {
                mTrtcCloud.stopLocalPreview();
                mTrtcCloud.stopLocalAudio();
                mAppearIdList.remove(mUserID);
                bindingView.liveView.removeView(mUserID);

                bindingView.audio.setImageResource(R.mipmap.yy_g);
                audio_state = false;

            }

        }

        // The b, f and g fields are copied from the cache, so presence, likes and board permission
        // survive going on or off stage.
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
        Map<String, byte[]> infoMap = new HashMap<>();

        LiveInfoBean stateBean = mGson.fromJson(mUserInfo.get(mUserID).info, LiveInfoBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", state ? 1 : 0);
        jsonObject.put("b", stateBean.b);//是否在教室
        jsonObject.put("c", state ? 1 : 0);//开启视频
        jsonObject.put("d", state ? 1 : 0);//渲染
        jsonObject.put("e", audioFlag);//开启音频
        jsonObject.put("f", stateBean.f);//点赞数
        jsonObject.put("g", stateBean.g);
        infoMap.put("room", jsonObject.toString().getBytes());

        param.setCustomInfo(infoMap);
        mUserInfo.get(mUserID).setInfo(jsonObject.toString());
        groupManager.modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("aaaaaa modifyMemberInfo " + s);
            }

            @Override
            public void onSuccess() {
                //上传成功
                updataInfo();
            }
        });
    }

    /**
     * Mutes or unmutes the local microphone, updates the icon, clears the speaking highlight when
     * muting, then publishes e as 1 or 0. It needs the local user's tile and mTrtcCloud to exist.
     */
    private void changeAudio(boolean v) {
        audio_state = v;
        if (v) {
            bindingView.audio.setImageResource(R.mipmap.yy_k);
            mTrtcCloud.muteLocalAudio(false);
        } else {
            bindingView.audio.setImageResource(R.mipmap.yy_g);
            mTrtcCloud.muteLocalAudio(true);
            RelativeLayout bg = bindingView.liveView.getLiveBg(mUserID);
            bg.setBackgroundResource(R.color.color_232);
        }

        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
        Map<String, byte[]> infoMap = new HashMap<>();

        // Only "e" takes a new value; the other six fields are copied from the cached record.
        LiveInfoBean stateBean = mGson.fromJson(mUserInfo.get(mUserID).info, LiveInfoBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", stateBean.a);
        jsonObject.put("b", stateBean.b);//是否在教室
        jsonObject.put("c", stateBean.c);//开启视频
        jsonObject.put("d", stateBean.d);//渲染
        jsonObject.put("e", audio_state ? 1 : 0);//开启音频
        jsonObject.put("f", stateBean.f);//点赞数
        jsonObject.put("g", stateBean.g);
        infoMap.put("room", jsonObject.toString().getBytes());

        param.setCustomInfo(infoMap);
        mUserInfo.get(mUserID).setInfo(jsonObject.toString());
        groupManager.modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("aaaaaa modifyMemberInfo " + s);
            }

            @Override
            public void onSuccess() {
                //上传成功
                updataInfo();
            }
        });


    }

    /**
     * Shows or hides the local preview in mTrtcRootView with the placeholder image toggled to
     * match, then publishes c as 1 or 0. mTrtcRootView is set only by changeMeState, so the user
     * must have gone on stage first.
     */
    private void changeVideo(boolean v) {
        video_state = v;
        ImageView liveBgImg = bindingView.liveView.getLiveBgImg(mUserID);

        if (video_state) {
            liveBgImg.setVisibility(View.GONE);
            bindingView.video.setImageResource(R.mipmap.sp_k);
            mTrtcCloud.startLocalPreview(true, mTrtcRootView);
        } else {
            liveBgImg.setVisibility(View.VISIBLE);
            bindingView.video.setImageResource(R.mipmap.sp_g);
            mTrtcCloud.stopLocalPreview();
        }

        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, mUserID);
        Map<String, byte[]> infoMap = new HashMap<>();

        // Same read-modify-write as changeAudio, with "c" as the only field changed.
        LiveInfoBean stateBean = mGson.fromJson(mUserInfo.get(mUserID).info, LiveInfoBean.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", stateBean.a);
        jsonObject.put("b", stateBean.b);//是否在教室
        jsonObject.put("c", video_state ? 1 : 0);//开启视频
        jsonObject.put("d", stateBean.d);//渲染
        jsonObject.put("e", stateBean.e);//开启音频
        jsonObject.put("f", stateBean.f);//点赞数
        jsonObject.put("g", stateBean.g);
        infoMap.put("room", jsonObject.toString().getBytes());

        param.setCustomInfo(infoMap);
        mUserInfo.get(mUserID).setInfo(jsonObject.toString());
        groupManager.modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.i("aaaaaa modifyMemberInfo " + code + desc);
            }

            @Override
            public void onSuccess() {
                //上传成功
                updataInfo();
            }
        });
    }

    /**
     * Sends text to the group. The message is added to the chat list and the input cleared only on
     * success; a failure just shows a hint and keeps the typed text.
     */
    private void sendGroupMessage(final String s) {
        mTicManager.sendGroupTextMessage(s, new TICManager.TICCallback() {
            @Override
            public void onError(String s, int i, String s1) {
                setHintTx(Utils.getResString(R.string.fssb));
            }

            @Override
            public void onSuccess(Object o) {
                // The outer s is the sent text, since the callback's own parameter is named o.
                mesList.add(new LiveMesBean(mUserInfo.get(mUserID).nickName, s, 1, 2));//2是自己发的
                liveMesAdapter.setNewData(mesList);
                bindingView.mesRv.smoothScrollToPosition(mesList.size() - 1);
                bindingView.liveMesTx.setText("");

            }
        });
    }

    /**
     * Reloads members to get the liked user's current like count and, if that user has a tile with
     * a like label, plays the like animation. It first scales liveDz up, then moves it onto the
     * label, and finally shows the new count there.
     */
    private void giveLike(String u_id) {
        groupManager.getGroupMembers(mGroupID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                    TIMGroupMemberInfo info = timGroupMemberInfos.get(i);
                    Map<String, byte[]> customInfo = info.getCustomInfo();
                    byte[] bytes = customInfo.get("room");
                    String user = info.getUser();
                    String roomInfo = bytes == null ? "" : new String(bytes);
                    // Only the first member matching u_id is handled; the loop then stops. Users
                    // without a record or without a tile get no animation.
                    if (user.equals(u_id)) {
                        if (!TextUtils.isEmpty(roomInfo) && bindingView.liveView.getLikeTx(user) != null) {
                            LiveInfoBean liveInfoBean = mGson.fromJson(roomInfo, LiveInfoBean.class);
                            int likes = liveInfoBean.f;


                            TextView likeTx = bindingView.liveView.getLikeTx(user);
                            int[] likeTxP = new int[2];
                            int[] dzP = new int[2];
                            bindingView.liveDz.getLocationInWindow(dzP);
                            likeTx.getLocationInWindow(likeTxP);

                            // Offsets run from liveDz to the like label in window coordinates,
                            // with x pulled back by half the label's height. For example, a label
                            // at (300, 500) with height 40 and liveDz at (100, 200) gives x = 180
                            // and y = 300.
                            int y = likeTxP[1] - dzP[1];
                            int x = (likeTxP[0] - dzP[0]) - likeTx.getHeight() / 2;

                            // The leaderboard is refreshed from cached records, which may not yet
                            // hold the new count that was just fetched.
                            updataPhb();
                            bindingView.liveDz.setVisibility(View.VISIBLE);
                            // Scales liveDz from 1× to 5× around its centre over 3000 ms; when
                            // that ends the 1500 ms translation toward the label is attached.
                            Animation animation = new ScaleAnimation(1f, 5f, 1f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(3000);
                            Animation translateAnimation = new TranslateAnimation(0, x, 0, y);
                            translateAnimation.setDuration(1500);
                            bindingView.liveDz.setAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    bindingView.liveDz.setAnimation(translateAnimation);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    likeTx.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.jb);
                                    // The icon bounds are set by hand because setCompoundDrawables
                                    // uses the bounds exactly as given.
                                    drawable.setBounds(10, 0, 33, 23);
                                    likeTx.setCompoundDrawables(drawable, null, null, null);
                                    likeTx.setText("X" + likes);
                                    bindingView.liveDz.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                        break;

                    }
                }

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Broadcasts "updateState" to the group with this user's ID as the data. Each receiver reloads
     * members and uses that ID to decide whether to add or remove this user's tile, so it must
     * follow every successful record write.
     */
    private void updataInfo() {
        mTicManager.sendGroupCustomMessage("updateState", mUserID.getBytes(), new TICManager.TICCallback() {
            @Override
            public void onError(String s, int i, String s1) {
                LogUtils.i("aaaaaa sendGroupCustomMessage onError " + i + s1);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.i("aaaaaa sendGroupCustomMessage onSuccess");
            }
        });
    }


    /**
     * Teardown order: detach the board view, stop local media, leave the classroom, drop both
     * listeners, then uninitialise and log out. Each step copes with login never having finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeBoardView();
        unInitTrtc();
        // The classroom is left before the listeners are removed, with no callback passed.
        mTicManager.quitClassroom(false, null);
        mTicManager.removeIMMessageListener(myTICMessageListener);
        mTicManager.removeEventListener(myTICEventListener);
        // Logout runs after unInit, and its callback ignores both success and failure.
        mTicManager.unInit();
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onError(String s, int i, String s1) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }
}
