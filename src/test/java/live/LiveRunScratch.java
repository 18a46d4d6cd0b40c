package live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import classroom.Participant;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.trtc.TRTCRoom;
import com.y.mh.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;
import ui.activity.LiveActivity;
import ui.activity.MyClassActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
public class LiveRunScratch {
    @Test
    public void run() throws Exception {
        IMServer.reset();
        TRTCRoom.reset();
        Screens.login();
        Participant t = new Participant(7, "teacher1", Participant.TEACHER, "李老师", "{\"b\":1,\"c\":1,\"d\":1,\"e\":1,\"f\":0,\"g\":1}");
        t.setGroupInfo("{\"a\":0,\"b\":0}");
        t.media().video(true);
        Participant s2 = new Participant(7, "mh_u9999", Participant.STUDENT, "王同学", "{\"a\":1,\"b\":1,\"c\":1,\"d\":1,\"e\":1,\"f\":3,\"g\":0}");
        s2.media().video(true);
        MyClassActivity classes = Screens.start(MyClassActivity.class, null);
        RecyclerView rv = classes.findViewById(R.id.rv);
        Screens.until(() -> Screens.texts(rv).contains("进入直播"));
        Screens.row(rv, 0).itemView.findViewById(R.id.adapter_myclass_btn).performClick();
        Intent i = shadowOf(classes).getNextStartedActivity();
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, i).setup();
        LiveActivity a = c.get();
        Screens.until(() -> ((ViewGroup) a.findViewById(R.id.board_view_container)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        t.say("同学们好");
        Screens.until(() -> true);
        for (TIMMessage m : t.received) {
            TIMCustomElem e = (TIMCustomElem) m.getElement(0);
            System.out.println("TEACHER GOT " + m.getSender() + " " + new String(e.getExt()) + " " + new String(e.getData()));
        }
        View root = a.getWindow().getDecorView();
        System.out.println("SCREEN " + Screens.texts(root));
        Screens.png(root, 1920, 1080, new File("/tmp/b-i7/live.png"));
        c.pause().stop().destroy();
    }
}
