// Stand-in for another participant's client in a live class (the teacher or another student), for tests and the
// start run: it joins the class's IM group in the in-process IMServer with a role and nick name, sends messages
// and commands there, and publishes media in the in-process TRTCRoom. The app never uses it.
package classroom;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.trtc.TRTCRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Participant implements TIMMessageListener {
    public static final int TEACHER = IMServer.ROLE_OWNER;
    public static final int STUDENT = IMServer.ROLE_NORMAL;

    public final int roomId;
    public final String userId;
    /** Group messages this participant received, oldest first. */
    public final List<TIMMessage> received = new ArrayList<>();
    private TRTCRoom.Member media;

    /** Joins class roomId (IM group String.valueOf(roomId)) with role and nick name, and announces its "room" info. */
    public Participant(int roomId, String userId, int role, String nickName, String roomInfo) {
        this.roomId = roomId;
        this.userId = userId;
        IMServer.addMember(group(), userId, role, nickName, this);
        setRoomInfo(userId, roomInfo);
    }

    private String group() {
        return String.valueOf(roomId);
    }

    private static void check(int code) {
        if (code != 0) {
            throw new IllegalStateException("IM error " + code);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        received.addAll(msgs);
        return false;
    }

    /** The group's "group" custom field (owner only). */
    public void setGroupInfo(String json) {
        check(IMServer.setGroupCustom(userId, group(), "group", json.getBytes()));
    }

    /** Sets the "room" info of a member (itself, or anyone for the owner) and tells the group with updateState. */
    public void setRoomInfo(String member, String json) {
        check(IMServer.modifyMemberInfo(userId, group(), member, Collections.singletonMap("room", json.getBytes())));
        send("updateState", member);
    }

    /** A custom message: ext is the command (action, groupAction, endAction, updateState), data its payload. */
    public void send(String ext, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(ext.getBytes());
        elem.setData(data.getBytes());
        send(elem);
    }

    public void say(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(elem);
    }

    private void send(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        check(IMServer.send(userId, group(), msg, null));
    }

    /** This participant's place in the TRTC room, entered on first use. */
    public TRTCRoom.Member media() {
        if (media == null) {
            media = TRTCRoom.enter(roomId, userId);
        }
        return media;
    }
}
