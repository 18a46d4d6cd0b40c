/*
 * Runs the student's live-class screen in Robolectric against in-process IM and TRTC servers.
 * Before each test both servers are reset and a user signs in. Each test then builds a teacher
 * Participant in group 7 with a chosen camera and "group" info, opens LiveActivity, and waits
 * until the student's "updateState" custom message reaches the teacher. Teacher commands go out as
 * "action" (one user, one field, one value) or "groupAction" custom messages. The main looper is
 * idled so the activity handles them before the assertions. Assertions read the views, the "room"
 * info the IM server holds for each member, and pixels drawn from the board view.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import classroom.Participant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCRoom;
import com.y.mh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowListPopupWindow;

import support.Screens;
import utils.LocalMedia;

/**
 * Live class: the student's LiveActivity with TICManager and the IM, TRTC and board stand-ins; the teacher
 * (and other students) are classroom.Participant clients in the same in-process class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
public class LiveActivityTest {
    /**
     * "room" info template for extra students: String.format fills c, d and f in that order and
     * leaves a, b, e and g fixed. For example, String.format(IN, 1, 1, 2) gives c=1, d=1, f=2,
     * which the roster test shows as an on-stage tile labelled "X2". Tests that need b=0 replace
     * "\"b\":1" in the formatted text.
     */
    private static final String IN = "{\"a\":0,\"b\":1,\"c\":%d,\"d\":%d,\"e\":0,\"f\":%d,\"g\":0}";

    /**
     * Stays null until start runs; close tears the activity down only when it is set.
     */
    private ActivityController<LiveActivity> c;
    private LiveActivity live;
    /**
     * IM id of the signed-in user, read from the backend record for the login token; announced,
     * info and action all match members and messages on it.
     */
    private String me;
    private String nick;
    /**
     * Its received list keeps every group message the teacher got, which announced and the chat
     * tests read.
     */
    private Participant teacher;

    @Before
    public void open() {
        // Both servers are reset before sign-in so no group, member or room from an earlier test
        // leaks into this one.
        IMServer.reset();
        TRTCRoom.reset();
        JSONObject user = Backend.user(Screens.login());
        me = user.getString("im_id");
        nick = user.getString("nick_name");
        // Mic, camera and storage permissions are granted up front so the activity's permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        // Removes the constant-sample audio source that speakersTilesLightUp installs, so later
        // tests do not read it.
        ShadowAudioRecord.clearSource();
        if (c != null) {
            // In rejoinKeepsLikesAndBoardPermission the first activity was already destroyed and c
            // was reassigned by the second enter, so this tears down the second one.
            c.pause().stop().destroy();
        }
    }

    // ---- the jobs ----

    @Test
    public void entersFromMyClassesAndJoinsTheClass() {
        // Camera 1 and a=1: the teacher has video and chat is muted for everyone from the start.
        // The teacher's video is switched on before the student enters.
        teacher(1, "{\"a\":1,\"b\":0}");
        teacher.media().video(true);
        MyClassActivity classes = Screens.start(MyClassActivity.class, null);
        RecyclerView rv = classes.findViewById(R.id.rv);
        // Waits for the class list to load and show its enter button before tapping the first row.
        Screens.until(() -> Screens.texts(rv).contains("进入直播"));
        Screens.row(rv, 0).itemView.findViewById(R.id.adapter_myclass_btn).performClick();
        // Opens LiveActivity from the intent MyClassActivity started and waits for the student's
        // announcement.
        enter(shadowOf(classes).getNextStartedActivity());

        assertEquals("新闻写作入门直播间", text(R.id.title));
        assertEquals("李老师", text(R.id.live_teacher_nickname));
        assertEquals("teacher", this.<TXCloudVideoView>view(R.id.live_teacher_video).getStream());
        assertEquals("全体禁言中", this.<TextView>view(R.id.live_mes_tx).getHint().toString());
        assertFalse(view(R.id.live_mes_send).isEnabled());
        // Counts 2 because both the teacher and the student have b=1 in their room info.
        assertEquals("当前聊天(2人)", text(R.id.live_chat_num));
        assertEquals(1, this.<ViewGroup>view(R.id.board_view_container).getChildCount());
        assertFalse(view(R.id.live_tool).isShown());
        assertEquals(1, announced());   // the teacher heard the student arrive
        // Joining writes the student's room info with b=1 and every other field 0.
        assertEquals(JSON.parseObject("{\"a\":0,\"b\":1,\"c\":0,\"d\":0,\"e\":0,\"f\":0,\"g\":0}"), info(me));
    }

    @Test
    public void teacherTileFollowsTheTeachersCamera() {
        // Camera 0, so the placeholder image shows until the teacher's video starts.
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        assertTrue(view(R.id.live_teacher_img).isShown());
        teacher.media().video(true);
        idle();
        assertFalse(view(R.id.live_teacher_img).isShown());
        assertEquals("李老师", text(R.id.live_teacher_nickname));
        assertEquals("teacher", this.<TXCloudVideoView>view(R.id.live_teacher_video).getStream());
        teacher.media().video(false);
        idle();
        assertTrue(view(R.id.live_teacher_img).isShown());
        // Turning the camera off hides the nickname along with the video and brings the
        // placeholder back.
        assertFalse(view(R.id.live_teacher_nickname).isShown());
    }

    @Test
    public void chatTextGoesToTheGroupAndTheTeachersComesBack() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // Opens the chat panel; the input and send button live inside it.
        view(R.id.open_lts).performClick();
        assertTrue(view(R.id.live_chat_bg).isShown());
        this.<TextView>view(R.id.live_mes_tx).setText("老师好");
        view(R.id.live_mes_send).performClick();
        idle();
        assertEquals("", text(R.id.live_mes_tx));
        TIMMessage got = teacher.received.get(teacher.received.size() - 1);
        // Sender id, nick name and text are joined into one string so a failure shows all three at
        // once.
        assertEquals(me + " " + nick + " 老师好", got.getSender() + " " + got.getSenderNickname() + " "
                + ((TIMTextElem) got.getElement(0)).getText());
        teacher.say("欢迎");
        idle();
        // The student's own message sits on the right at row 0 and the teacher's reply on the left
        // at row 1.
        assertEquals(nick + " 老师好", row(0, R.id.adapter_live_mes_right_name) + " " + row(0, R.id.adapter_live_mes_right_mes));
        assertEquals("李老师 欢迎", row(1, R.id.adapter_live_mes_left_name) + " " + row(1, R.id.adapter_live_mes_left_mes));
        view(R.id.live_exit).performClick();
        idle();
        assertTrue(live.isFinishing());
    }

    @Test
    public void imageFromTheAlbumGoesToTheGroup() throws Exception {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        view(R.id.live_img_send).performClick();
        idle();
        // Tapping image send starts AlbumActivity for a result, which is captured here instead of
        // being run.
        ShadowActivity.IntentForResult album = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        String path = png().getAbsolutePath();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(path, 0, 1, "image/png", 8, 8));
        picked.get(0).setFile(path);   // the album's confirmed copy
        // Hands the picked list back as the album would, under "selectedImage" with result code
        // 300; the activity then uploads the file's path.
        shadowOf(live).receiveResult(album.intent, 300, new Intent().putParcelableArrayListExtra("selectedImage", picked));
        idle();
        TIMImageElem sent = (TIMImageElem) teacher.received.get(teacher.received.size() - 1).getElement(0);
        // The image element the teacher receives carries the local file path as its URL.
        assertEquals(path, sent.getImageList().get(0).getUrl());
        view(R.id.open_lts).performClick();
        assertTrue(Screens.row(view(R.id.mes_rv), 0).itemView.findViewById(R.id.adapter_live_mes_right_img).isShown());
    }

    @Test
    public void teacherPutsTheStudentOnStageAndOff() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // d=1 puts the student on stage. The activity answers with a second updateState and sets
        // c, d and e to 1, so going on stage turns the camera and mic on.
        action(me, "d", 1);
        assertEquals("学员上台", text(R.id.hint_tx));
        // The first stage tile belongs to the student, and its first child is the video view bound
        // to the local camera.
        TXCloudVideoView own = (TXCloudVideoView) ((ViewGroup) tiles().getChildAt(0)).getChildAt(0);
        assertEquals(me, own.getStream());   // the local camera
        assertEquals(2, announced());
        assertEquals("1 1 1", info(me).getString("c") + " " + info(me).getString("d") + " " + info(me).getString("e"));
        action(me, "e", 0);
        assertEquals("老师关闭音频", text(R.id.hint_tx));
        action(me, "c", 0);
        assertEquals("老师关闭视频", text(R.id.hint_tx));
        // Camera off unbinds the stream but keeps the tile, so the same view gets the stream back
        // when c returns to 1.
        assertNull(own.getStream());
        assertEquals("0 0", info(me).getString("c") + " " + info(me).getString("e"));
        action(me, "c", 1);
        assertEquals(me, own.getStream());
        action(me, "d", 0);
        assertEquals("学员下台", text(R.id.hint_tx));
        // Leaving the stage removes the student's own tile, and the room info goes back to d=0.
        assertEquals(0, tiles().getChildCount());
        assertEquals(0, info(me).getIntValue("d"));
    }

    @Test
    public void classOverHidesTheStageAndStopsTheCamera() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        action(me, "d", 1);
        TXCloudVideoView own = (TXCloudVideoView) ((ViewGroup) tiles().getChildAt(0)).getChildAt(0);
        // "endAction" with an empty body ends the class.
        teacher.send("endAction", "");
        idle();
        assertFalse(tiles().isShown());
        assertNull(own.getStream());
    }

    @Test
    public void penEraserAndLaserDrawOnceTheTeacherAllowsTheBoard() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // The container holds exactly one child, the board view, as the entry test checks.
        View board = this.<ViewGroup>view(R.id.board_view_container).getChildAt(0);
        // The board's centre; stroke draws a horizontal line from x-40 to x+40 through it.
        int x = board.getWidth() / 2;
        int y = board.getHeight() / 2;
        stroke(board, x, y);
        // #2A2E36 is the untouched board colour; it is checked again after the erase and after the
        // laser is released.
        assertEquals(Color.parseColor("#2A2E36"), pixel(board, x, y));   // not allowed yet
        // g=1 grants the board: a hint shows, the tool bar appears and the room info records g=1.
        action(me, "g", 1);
        assertEquals("老师打开画板工具", text(R.id.hint_tx));
        assertTrue(view(R.id.live_tool).isShown());
        assertEquals(1, info(me).getIntValue("g"));
        view(R.id.live_qb).performClick();
        assertTrue(view(R.id.pen_size_bg).isShown());
        // Colour 6 and pen size 4 are chosen before drawing; the stroke then reads #00FFFF at the
        // centre.
        view(R.id.live_color6).performClick();
        view(R.id.pen_size4).performClick();
        stroke(board, x, y);
        assertEquals(Color.parseColor("#00FFFF"), pixel(board, x, y));
        view(R.id.live_xp).performClick();
        assertEquals("橡皮", text(R.id.hint_tx));
        // The eraser touches only the stroke's end at x+40, yet the centre pixel is cleared, so it
        // removes the whole stroke.
        touch(board, MotionEvent.ACTION_DOWN, x + 40, y);   // the eraser takes the whole stroke it touches
        touch(board, MotionEvent.ACTION_UP, x + 40, y);
        assertEquals(Color.parseColor("#2A2E36"), pixel(board, x, y));
        view(R.id.live_jgb).performClick();
        touch(board, MotionEvent.ACTION_DOWN, x, y);
        // The laser dot shows only while the finger is down and disappears on ACTION_UP.
        assertEquals(Color.parseColor("#00FFFF"), pixel(board, x, y));   // the laser dot, in the pen colour
        touch(board, MotionEvent.ACTION_UP, x, y);
        assertEquals(Color.parseColor("#2A2E36"), pixel(board, x, y));
    }

    @Test
    public void textToolWritesInTheChosenColourSizeAndStyle() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        action(me, "g", 1);
        View board = this.<ViewGroup>view(R.id.board_view_container).getChildAt(0);
        view(R.id.live_wb).performClick();
        assertTrue(view(R.id.text_size_bg).isShown());
        view(R.id.live_color2).performClick();
        // Three writes at 25%, 45% and 65% of the width. Text size 4 is picked between the first
        // two and style 1 between the last two, so each glyph falls in its own counting band:
        // 0.2–0.4, 0.4–0.6 and 0.6–0.8.
        write(board, 0.25f, "字");
        pick(R.id.tool_text_size, 4);
        write(board, 0.45f, "字");
        pick(R.id.tool_text_style, 1);
        write(board, 0.65f, "字");
        int small = count(board, 0.2f, 0.4f);
        int large = count(board, 0.4f, 0.6f);
        int bold = count(board, 0.6f, 0.8f);
        // The message carries the three counts. The larger size must paint more than five times
        // the small glyph's pixels, and bold must paint more than the larger size.
        assertTrue(small + " " + large + " " + bold, small > 0 && large > 5 * small && bold > large);
    }

    @Test
    public void likesRankStudentsInClassAndFlyToTheTile() {
        teacher(0, "{\"a\":0,\"b\":0}");
        // Likes of s1 to s4 are 3, 5, 1 and 9; s1 also has d=1 and so holds a stage tile.
        new Participant(7, "s1", Participant.STUDENT, "张三", String.format(IN, 0, 1, 3));
        new Participant(7, "s2", Participant.STUDENT, "李四", String.format(IN, 0, 0, 5));
        new Participant(7, "s3", Participant.STUDENT, "王五", String.format(IN, 0, 0, 1));
        // s4 has b=0, so despite its 9 likes it is out of the class and out of the ranking.
        new Participant(7, "s4", Participant.STUDENT, "赵六", String.format(IN, 0, 0, 9).replace("\"b\":1", "\"b\":0"));
        enter(7);
        view(R.id.phb).performClick();
        idle();
        // Ranked by likes, descending. The first three rows show only a name and a count; the
        // fourth also shows its position "4", and the student, with 0 likes, comes last.
        assertEquals(Arrays.asList("李四", "5", "张三", "3", "王五", "1", "4", nick, "0"), Screens.texts(view(R.id.phb_rv)));
        // Raises s1's likes to 6 in room info; the "f" action that follows starts the like
        // animation toward s1's tile.
        teacher.setRoomInfo("s1", String.format(IN, 0, 1, 6));
        idle();
        teacher.send("action", "{\"u_id\":\"s1\",\"type\":\"f\",\"value\":1}");
        idle();
        // Advances the looper five seconds so the animation and the roster refresh finish before
        // the tile and the ranking are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("张三", "X6"), Screens.texts(tiles().getChildAt(0)));
        assertEquals(Arrays.asList("张三", "6"), Screens.texts(view(R.id.phb_rv)).subList(0, 2));
    }

    @Test
    public void backWritesTheStudentOutAndTellsTheClass() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // Back writes b=0 into the student's room info and sends a second updateState before
        // finishing.
        live.onBackPressed();
        idle();
        assertTrue(live.isFinishing());
        assertEquals(0, info(me).getIntValue("b"));
        assertEquals(2, announced());
    }

    @Test
    public void lostConnectionOffersToLeave() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // Cuts the student's TRTC connection; the activity shows a popup whose confirm button
        // leaves the class.
        TRTCRoom.drop(7, me);
        idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("当前无网络连接", ((TextView) pop.findViewById(R.id.pop_enter_title)).getText().toString());
        pop.findViewById(R.id.pop_enter_enter).performClick();
        idle();
        assertTrue(live.isFinishing());
    }

    @Test
    public void refusedRoomShowsTheTipsAndCloses() {
        // Room 8 refuses the student, so the test waits for the activity to finish instead of for
        // an announcement; with no teacher, announced would stay 0.
        start(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", 8));
        Screens.until(() -> live.isFinishing());
        assertEquals("您没有进入该直播间的权限", Screens.toast());
    }

    // ---- the rules the jobs rest on ----

    /** The group's "group" flags read at entry, and the teacher's groupAction a (chat) and b (mics). */
    @Test
    public void muteFlagsFromTheGroupAndTheTeacher() {
        // b=1 mutes all mics while a=0 leaves chat open, so the input shows its open hint and send
        // is enabled.
        teacher(0, "{\"a\":0,\"b\":1}");
        enter(7);
        assertEquals("点击发言", this.<TextView>view(R.id.live_mes_tx).getHint().toString());
        assertTrue(view(R.id.live_mes_send).isEnabled());
        action(me, "d", 1);
        // Going on stage leaves e at 0 because mics are muted for everyone.
        assertEquals(0, info(me).getIntValue("e"));   // on stage with all mics muted
        // Tapping the audio button while mics are muted only shows a hint.
        view(R.id.audio).performClick();
        assertEquals("老师禁止语音", text(R.id.hint_tx));
        // Lifting the mic mute also turns the on-stage student's mic on, and the room info shows
        // e=1.
        group("b", 0);
        assertEquals("老师允许语音", text(R.id.hint_tx));
        assertEquals(1, info(me).getIntValue("e"));
        group("a", 1);
        assertEquals("老师禁止发言", text(R.id.hint_tx));
        // Muting chat disables image send as well as text send.
        assertFalse(view(R.id.live_img_send).isEnabled());
        group("a", 0);
        assertEquals("老师允许发言", text(R.id.hint_tx));
        assertTrue(view(R.id.live_mes_send).isEnabled());
    }

    /** The roster: role 400 is the teacher, never a stage tile; others with d=1 are on stage; b=1 counts in chat. */
    @Test
    public void rosterTakesTheTeacherByRoleAndTheStageByD() {
        teacher(1, "{\"a\":0,\"b\":0}");
        // s1 has c=1, d=1, f=2 and video on, so it gets the one tile, labelled "X2". s2 has d=0
        // and stays off stage; s3 has b=0 and is out.
        Participant s1 = new Participant(7, "s1", Participant.STUDENT, "张三", String.format(IN, 1, 1, 2));
        s1.media().video(true);
        new Participant(7, "s2", Participant.STUDENT, "李四", String.format(IN, 1, 0, 0));
        new Participant(7, "s3", Participant.STUDENT, "王五", String.format(IN, 0, 0, 0).replace("\"b\":1", "\"b\":0"));
        enter(7);
        assertEquals(1, tiles().getChildCount());
        assertEquals(Arrays.asList("张三", "X2"), Screens.texts(tiles().getChildAt(0)));
        assertEquals("s1", ((TXCloudVideoView) ((ViewGroup) tiles().getChildAt(0)).getChildAt(0)).getStream());
        // Four in chat: the teacher, the student, s1 and s2; s3 is left out because of b=0.
        assertEquals("当前聊天(4人)", text(R.id.live_chat_num));
    }

    /** A class whose teacher has set no chat or mic flags yet, with a student who has no "room" info yet, still opens, and so does its ranking. */
    @Test
    public void classOpensBeforeFlagsAndRoomInfoAreSet() {
        // Empty "group" info leaves chat open, and s1's empty "room" info keeps s1 out of the
        // ranking, so only the student shows, with 0.
        teacher(0, "");
        new Participant(7, "s1", Participant.STUDENT, "张三", "");
        enter(7);
        assertTrue(view(R.id.live_mes_send).isEnabled());
        view(R.id.phb).performClick();
        idle();
        assertEquals(Arrays.asList(nick, "0"), Screens.texts(view(R.id.phb_rv)));
    }

    /** updateState re-reads the roster: a student going on stage gets a tile, going off loses it. */
    @Test
    public void updateStateAddsAndRemovesStageTiles() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // s1 joins after the student; its arrival alone raises the chat count to 3 with no tile.
        Participant s1 = new Participant(7, "s1", Participant.STUDENT, "张三", String.format(IN, 0, 0, 0));
        idle();
        assertEquals("当前聊天(3人)", text(R.id.live_chat_num));
        assertEquals(0, tiles().getChildCount());
        // Either participant may write s1's room info: the teacher's write of d=1 adds the tile
        // and s1's own write of d=0 removes it.
        teacher.setRoomInfo("s1", String.format(IN, 1, 1, 0));
        idle();
        assertEquals(Arrays.asList("张三", "X0"), Screens.texts(tiles().getChildAt(0)));
        s1.setRoomInfo("s1", String.format(IN, 0, 0, 0));
        idle();
        assertEquals(0, tiles().getChildCount());
    }

    /**
     * Commands for someone else, mic or camera ones while off stage, unknown or empty ones change nothing here;
     * an image shows with its sender.
     */
    @Test
    public void messagesActOnlyWhenMeantForThisStudent() throws Exception {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        action("someone", "d", 1);
        action("someone", "g", 1);
        // The student is off stage here, so these mic and camera commands leave c and e at 0.
        action(me, "e", 0);   // mic and camera commands wait until the student is on stage
        action(me, "c", 1);
        // An "action" with an empty body and a "raiseHand" naming the student must both be ignored
        // without error.
        teacher.send("action", "");
        teacher.send("raiseHand", me);
        idle();
        assertEquals(0, tiles().getChildCount());
        assertFalse(view(R.id.live_tool).isShown());
        assertEquals("0 0", info(me).getString("c") + " " + info(me).getString("e"));
        TIMImageElem img = new TIMImageElem();
        img.setPath(png().getAbsolutePath());
        TIMMessage msg = new TIMMessage();
        msg.addElement(img);
        // Sends the image straight through the IM server as "teacher" to group "7" with no
        // callback; it shows on the left with the teacher's nick name.
        IMServer.send("teacher", "7", msg, null);
        view(R.id.open_lts).performClick();
        idle();
        View row = Screens.row(view(R.id.mes_rv), 0).itemView;
        assertTrue(row.findViewById(R.id.adapter_live_mes_left_img).isShown());
        assertEquals("李老师", ((TextView) row.findViewById(R.id.adapter_live_mes_left_name)).getText().toString());
    }

    /** TICManager passes on the voice levels, the own one (an empty id from TRTC) under the student's id. */
    @Test
    public void speakersTilesLightUp() {
        teacher(0, "{\"a\":0,\"b\":0}");
        Participant s1 = new Participant(7, "s1", Participant.STUDENT, "张三", String.format(IN, 0, 1, 0));
        s1.media().audio(true);
        s1.media().volume(80);
        // The fake mic returns constant non-zero samples so the local voice level is above zero,
        // while s1 reports volume 80.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                Arrays.fill(buf, offset, offset + size, (short) 10000);
                return size;
            }
        });
        enter(7);
        action(me, "d", 1);
        // Advances the looper 1100 ms so the queued volume reports are delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int lit = live.getColor(R.color.color_live_bg);
        // Tile 0 is the student's own and tile 1 is s1's; both take the lit background colour.
        assertEquals(lit, ((ColorDrawable) tiles().getChildAt(0).getBackground()).getColor());   // own tile
        assertEquals(lit, ((ColorDrawable) tiles().getChildAt(1).getBackground()).getColor());
    }

    /** Coming back keeps the likes and the board permission the student had. */
    @Test
    public void rejoinKeepsLikesAndBoardPermission() {
        teacher(0, "{\"a\":0,\"b\":0}");
        enter(7);
        // Gives the student 4 likes and board permission before leaving.
        teacher.setRoomInfo(me, "{\"a\":0,\"b\":1,\"c\":0,\"d\":0,\"e\":0,\"f\":4,\"g\":1}");
        idle();
        view(R.id.live_exit).performClick();
        idle();
        // The first activity is destroyed before re-entering so the rejoin starts from a fresh
        // activity.
        c.pause().stop().destroy();
        enter(7);
        assertTrue(view(R.id.live_tool).isShown());
        // After rejoining, f=4 and g=1 are kept and b is back to 1.
        assertEquals("4 1 1", info(me).getString("f") + " " + info(me).getString("g") + " " + info(me).getString("b"));
    }

    // ---- helpers ----

    private void teacher(int camera, String groupInfo) {
        // The teacher's room info has b, d, e and g set to 1 and c taken from camera; groupInfo
        // becomes the group's "group" info and may be empty.
        teacher = new Participant(7, "teacher", Participant.TEACHER, "李老师",
                "{\"a\":0,\"b\":1,\"c\":" + camera + ",\"d\":1,\"e\":1,\"f\":0,\"g\":1}");
        teacher.setGroupInfo(groupInfo);
    }

    private void enter(int room) {
        enter(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", room));
    }

    /** Opens the class and waits until the student has joined it and announced itself. */
    private void enter(Intent intent) {
        // The count is taken before starting so that an announcement left from an earlier visit
        // does not end the wait.
        int before = announced();
        start(intent);
        Screens.until(() -> announced() > before);
    }

    private void start(Intent intent) {
        c = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        live = c.get();
    }

    /**
     * Counts the student's "updateState" custom messages the teacher received; it is 0 when no
     * teacher exists, as in the refused-room test.
     */
    private int announced() {
        int n = 0;
        for (TIMMessage m : teacher == null ? new ArrayList<TIMMessage>() : teacher.received) {
            if (m.getElement(0) instanceof TIMCustomElem && me.equals(m.getSender())
                    && "updateState".equals(new String(((TIMCustomElem) m.getElement(0)).getExt()))) {
                n++;
            }
        }
        return n;
    }

    /** A member's "room" info as the IM server holds it. */
    private JSONObject info(String user) {
        // The list holds the member list until onSuccess fills it, and Screens.until waits for
        // that. onError leaves the list empty.
        List<List<TIMGroupMemberInfo>> out = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupMembers("7", new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                out.add(members);
            }
        });
        Screens.until(() -> !out.isEmpty());
        // Returns null when the user is not a member of group 7.
        for (TIMGroupMemberInfo m : out.get(0)) {
            if (m.getUser().equals(user)) {
                // Room info is stored as bytes under the "room" key and parsed as JSON.
                return JSON.parseObject(new String(m.getCustomInfo().get("room")));
            }
        }
        return null;
    }

    private void action(String user, String type, int value) {
        // For example, action(me, "d", 1) sends {"u_id":"<me>","type":"d","value":1}, then idles
        // so the activity reacts before the caller asserts.
        teacher.send("action", "{\"u_id\":\"" + user + "\",\"type\":\"" + type + "\",\"value\":" + value + "}");
        idle();
    }

    private void group(String type, int value) {
        teacher.send("groupAction", "{\"type\":\"" + type + "\",\"value\":" + value + "}");
        idle();
    }

    private static void idle() {
        // Runs only tasks already due; the tests that wait on timers call idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked; the caller's chosen view type must match the layout, or a
     * ClassCastException follows at the use site.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) live.findViewById(id);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private String row(int position, int id) {
        return ((TextView) Screens.row(view(R.id.mes_rv), position).itemView.findViewById(id)).getText().toString();
    }

    private ViewGroup tiles() {
        return view(R.id.live_view);
    }

    private File png() throws Exception {
        // Writes the same 8×8 PNG to one cache file; each call overwrites it.
        File f = new File(live.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void touch(View board, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        board.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void stroke(View board, int x, int y) {
        touch(board, MotionEvent.ACTION_DOWN, x - 40, y);
        touch(board, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(board, MotionEvent.ACTION_UP, x + 40, y);
    }

    private static Bitmap draw(View board) {
        // Renders the board into a new bitmap on every call, so each read sees the current
        // strokes.
        Bitmap b = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(b));
        return b;
    }

    private static int pixel(View board, int x, int y) {
        return draw(board).getPixel(x, y);
    }

    /** Taps the board view (wider than the 22:10 board) at a fraction of its width (mid height) and types the text into the tool's input. */
    private static void write(View board, float at, String text) {
        touch(board, MotionEvent.ACTION_DOWN, board.getWidth() * at, board.getHeight() / 2f);
        touch(board, MotionEvent.ACTION_UP, board.getWidth() * at, board.getHeight() / 2f);
        // The tool's input is the latest alert dialog, whose view is the EditText; the positive
        // button commits the text.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Pixels near the text colour (#FFA500) between two fractions of the board's width. */
    private static int count(View board, float from, float to) {
        Bitmap b = draw(board);
        int n = 0;
        // x runs from floor(width×from) while x < width×to, over every row. #FFA500 itself (255,
        // 165, 0) passes the test; anti-aliased edge pixels that drift outside the ranges are not
        // counted.
        for (int x = (int) (b.getWidth() * from); x < b.getWidth() * to; x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y);
                n += Color.red(p) > 215 && Math.abs(Color.green(p) - 165) < 40 && Color.blue(p) < 60 ? 1 : 0;
            }
        }
        return n;
    }

    private void pick(int spinner, int position) {
        // Opening the spinner shows a list popup, and the item at position is clicked inside it.
        view(spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        idle();
    }
}
