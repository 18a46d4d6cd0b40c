// Stand-in for the Tencent IM cloud service behind the SDK (no SDK class): an in-process server holding nick names,
// groups (custom fields; members with a role and custom fields) and logged-in sessions. The app's TIM* stand-ins
// and the other participants (classroom.Participant) use it; replies and deliveries go to the main looper.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

public class IMServer {
    public static final int ROLE_NORMAL = 200;
    public static final int ROLE_OWNER = 400;
    static final int ERR_NOT_INIT = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_NO_GROUP = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_USER_SIG = 70003;
    /** The member custom field configured for this app; one never set reads as empty bytes. */
    private static final String MEMBER_FIELD = "room";

    private static class Member {
        final int role;
        final Map<String, byte[]> custom = new HashMap<>();

        Member(int role) {
            this.role = role;
            custom.put(MEMBER_FIELD, new byte[0]);
        }
    }

    private static class Group {
        final Map<String, byte[]> custom = new HashMap<>();
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, String> nickNames = new HashMap<>();
    private static final Map<String, List<TIMMessageListener>> sessions = new HashMap<>();

    /** Forgets every group, nick name and session, so that a test's class starts empty. */
    public static void reset() {
        groups.clear();
        nickNames.clear();
        sessions.clear();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void reply(TIMCallBack cb, int code) {
        post(() -> {
            if (code == 0) {
                cb.onSuccess();
            } else {
                cb.onError(code, "IM error " + code);
            }
        });
    }

    static <T> void reply(TIMValueCallBack<T> cb, int code, T value) {
        post(() -> {
            if (code == 0) {
                cb.onSuccess(value);
            } else {
                cb.onError(code, "IM error " + code);
            }
        });
    }

    /**
     * Checks the UserSig (TLS 2.0: deflated JSON in base64 with + / = written as * - _) that the backend signs for
     * an id: it must name this app and the id and not have expired. Its HMAC is not checked: the key is the
     * backend's secret.
     */
    static int login(int sdkAppId, String id, String sig, List<TIMMessageListener> session) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(Base64.getDecoder().decode(sig.replace('*', '+').replace('-', '/').replace('_', '=')));
            byte[] buf = new byte[4096];
            int n = inflater.inflate(buf);
            inflater.end();
            JSONObject tls = new JSONObject(new String(buf, 0, n, StandardCharsets.UTF_8));
            if (!id.equals(tls.getString("TLS.identifier")) || tls.getInt("TLS.sdkappid") != sdkAppId
                    || tls.getLong("TLS.time") + tls.getLong("TLS.expire") < System.currentTimeMillis() / 1000) {
                return ERR_USER_SIG;
            }
        } catch (Exception e) {
            return ERR_USER_SIG;
        }
        sessions.put(id, session);
        return 0;
    }

    static int logout(String id) {
        return id == null || sessions.remove(id) == null ? ERR_NOT_LOGGED_IN : 0;
    }

    /**
     * The group, created on first use, with the caller as a member: this stands in for the product backend's
     * tencent/rtc/join, which imports the user into the class group before the app reads it.
     */
    private static Group open(String groupId, String user) {
        Group g = groups.computeIfAbsent(groupId, k -> new Group());
        g.members.computeIfAbsent(user, k -> new Member(ROLE_NORMAL));
        return g;
    }

    static void getGroupInfo(String caller, List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> cb) {
        List<TIMGroupDetailInfoResult> result = new ArrayList<>();
        if (caller != null) {
            for (String id : groupIds) {
                result.add(new TIMGroupDetailInfoResult(open(id, caller).custom));
            }
        }
        reply(cb, caller == null ? ERR_NOT_LOGGED_IN : 0, result);
    }

    static void getGroupMembers(String caller, String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        if (caller != null) {
            for (Map.Entry<String, Member> e : open(groupId, caller).members.entrySet()) {
                result.add(new TIMGroupMemberInfo(e.getKey(), e.getValue().role, e.getValue().custom));
            }
        }
        reply(cb, caller == null ? ERR_NOT_LOGGED_IN : 0, result);
    }

    static int applyJoinGroup(String caller, String groupId) {
        if (caller == null) {
            return ERR_NOT_LOGGED_IN;
        }
        Group g = groups.computeIfAbsent(groupId, k -> new Group());
        return g.members.putIfAbsent(caller, new Member(ROLE_NORMAL)) == null ? 0 : ERR_ALREADY_MEMBER;
    }

    static void getUsersProfile(String caller, List<String> ids, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : ids) {
            result.add(new TIMUserProfile(id, nickNames.getOrDefault(id, "")));
        }
        reply(cb, caller == null ? ERR_NOT_LOGGED_IN : 0, result);
    }

    /** A member changes its own fields; the owner may change anyone's. */
    public static int modifyMemberInfo(String caller, String groupId, String user, Map<String, byte[]> info) {
        Group g = groups.get(groupId);
        if (caller == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (g == null) {
            return ERR_NO_GROUP;
        }
        Member me = g.members.get(caller);
        Member target = g.members.get(user);
        if (me == null || target == null || (!caller.equals(user) && me.role != ROLE_OWNER)) {
            return ERR_NO_PERMISSION;
        }
        target.custom.putAll(info);
        return 0;
    }

    public static int setGroupCustom(String caller, String groupId, String key, byte[] value) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_NO_GROUP;
        }
        Member me = g.members.get(caller);
        if (me == null || me.role != ROLE_OWNER) {
            return ERR_NO_PERMISSION;
        }
        g.custom.put(key, value);
        return 0;
    }

    /** The app's server imports an account with its nick name when it hands out the account's userSig. */
    public static void importAccount(String user, String nickName) {
        nickNames.put(user, nickName);
    }

    /** Another participant's client: it joins the group with a role and a nick name, and logs in with session. */
    public static void addMember(String groupId, String user, int role, String nickName, TIMMessageListener session) {
        groups.computeIfAbsent(groupId, k -> new Group()).members.put(user, new Member(role));
        nickNames.put(user, nickName);
        sessions.computeIfAbsent(user, k -> new ArrayList<>()).add(session);
    }

    /** Sends to the group: the sender's callback first, then delivery to every other member's session. */
    public static int send(String caller, String groupId, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        Group g = groups.get(groupId);
        int code = caller == null ? ERR_NOT_LOGGED_IN : g == null ? ERR_NO_GROUP
                : !g.members.containsKey(caller) ? ERR_NO_PERMISSION : 0;
        for (TIMElem e : msg.elems) {
            if (code == 0 && e instanceof TIMImageElem) {
                TIMImageElem img = (TIMImageElem) e;
                if (img.getPath() == null || !new File(img.getPath()).isFile()) {
                    code = ERR_INVALID;
                } else {
                    img.images.clear();
                    img.images.add(new TIMImage(img.getPath()));
                }
            }
        }
        if (cb != null) {
            reply(cb, code, msg);
        }
        if (code != 0) {
            return code;
        }
        msg.sender = caller;
        msg.senderNickname = nickNames.getOrDefault(caller, "");
        msg.conversation = new TIMConversation(groupId);
        for (String user : g.members.keySet()) {
            List<TIMMessageListener> session = sessions.get(user);
            if (!user.equals(caller) && session != null) {
                post(() -> {
                    for (TIMMessageListener l : new ArrayList<>(session)) {
                        l.onNewMessages(Collections.singletonList(msg));
                    }
                });
            }
        }
        return 0;
    }
}
