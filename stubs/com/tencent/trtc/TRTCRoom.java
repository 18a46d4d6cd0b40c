// Stand-in for the TRTC cloud service (no SDK class): an in-process registry of rooms and of what each member
// publishes. The TRTCCloud stand-in (this device) and other participants (classroom.Participant) are members.
package com.tencent.trtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCRoom {
    private static final Map<Integer, Map<String, Member>> rooms = new HashMap<>();

    public static class Member {
        final int roomId;
        final String userId;
        /** This device, or null for another participant. */
        final TRTCCloud device;
        boolean video;
        boolean audio;
        int volume;

        Member(int roomId, String userId, TRTCCloud device) {
            this.roomId = roomId;
            this.userId = userId;
            this.device = device;
        }

        List<Member> others() {
            List<Member> list = new ArrayList<>(rooms.get(roomId).values());
            list.remove(this);
            return list;
        }

        public void video(boolean on) {
            if (video != on) {
                video = on;
                for (Member o : others()) {
                    if (o.device != null) {
                        o.device.remoteVideo(userId, on);
                    }
                }
            }
        }

        public void audio(boolean on) {
            if (audio != on) {
                audio = on;
                for (Member o : others()) {
                    if (o.device != null) {
                        o.device.remoteAudio(userId, on);
                    }
                }
            }
        }

        /** The level, 0-100, that this participant's microphone picks up. */
        public void volume(int level) {
            volume = level;
        }

        public void leave() {
            if (rooms.get(roomId).remove(userId, this)) {
                for (Member o : others()) {
                    if (o.device != null) {
                        o.device.remoteLeft(this);
                    }
                }
            }
        }
    }

    /** Empties every room, so that a test's class starts empty. */
    public static void reset() {
        rooms.clear();
    }

    /** Another participant enters roomId. */
    public static Member enter(int roomId, String userId) {
        return enter(roomId, userId, null);
    }

    static Member enter(int roomId, String userId, TRTCCloud device) {
        Map<String, Member> room = rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
        Member m = new Member(roomId, userId, device);
        for (Member o : room.values()) {
            if (device != null) {
                device.remoteEntered(o);
            }
            if (o.device != null) {
                o.device.remoteEntered(m);
            }
        }
        room.put(userId, m);
        return m;
    }

    static Member find(int roomId, String userId) {
        Map<String, Member> room = rooms.get(roomId);
        return room == null ? null : room.get(userId);
    }

    /** userId's link drops: the room loses the member, and its device hears onConnectionLost. */
    public static void drop(int roomId, String userId) {
        Member m = find(roomId, userId);
        if (m != null) {
            m.leave();
            if (m.device != null) {
                m.device.connectionLost();
            }
        }
    }
}
