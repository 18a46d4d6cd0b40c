/*
 * Drives the my-classes screen under Robolectric for a signed-in user. Each test calls show() to
 * start the activity, waits with Screens.until for the row texts the backend returns, then clicks
 * rows or tabs and inspects the intent the activity starts. open signs in before every test, so
 * every test begins with a token. show() must run before classes or rv are read, and tab() only
 * after show(). Tests that need another course place a paid order first, either before show() or
 * before a refresh.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.y.mh.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import support.Screens;

/** My classes: live and plain course tabs, pull to refresh, rows opening the live room or the lessons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyClassActivityTest {

    /**
     * Set by show(). It always points to the most recently started activity.
     */
    private MyClassActivity classes;
    /**
     * The course list inside classes, looked up again on each show().
     */
    private RecyclerView rv;

    @Before
    public void open() {
        Screens.login();
    }

    @Test
    public void tabsListCoursesAndRowsOpenTheLiveRoomOrTheLessons() {
        show();
        // The exact match fixes the first tab to one live course row: title, kind, live state and
        // button label, in that order.
        Screens.until(() -> Screens.texts(rv).equals(Arrays.asList("直播公开课：新闻写作入门", "直播课", "直播中", "进入直播")));
        Screens.row(rv, 0).itemView.findViewById(R.id.adapter_myclass_btn).performClick();
        Intent live = shadowOf(classes).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra was stored under another type, such as a
        // String or long, so this check also pins the type to int.
        assertEquals(7, live.getIntExtra("id", 0));   // the room, as an int

        // The second tab holds the plain, non-live courses.
        tab(1);
        Screens.until(() -> Screens.texts(rv).equals(Arrays.asList("摄影基础课", "开始学习", "每周新课", "开始学习")));
        Screens.row(rv, 0).itemView.findViewById(R.id.adapter_myclass_btn).performClick();
        Intent lessons = shadowOf(classes).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), lessons.getComponent().getClassName());
        // Joining the three extras lets one assertion check id, name and top_name together. Both
        // names carry the same course title.
        assertEquals("31 摄影基础课 摄影基础课", lessons.getIntExtra("id", 0) + " "
                + lessons.getStringExtra("name") + " " + lessons.getStringExtra("top_name"));
    }

    @Test
    public void pullToRefreshReloadsTheTab() {
        show();
        tab(1);
        // Waiting for an existing course first makes sure the tab has loaded before the new order
        // changes what the server returns.
        Screens.until(() -> Screens.texts(rv).contains("每周新课"));
        // The order is placed after the list loaded, so only the refresh below can bring the
        // course in.
        Screens.paidOrder(32);
        SmartRefreshLayout refresh = classes.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Each pass advances the main looper by 100 ms so the refresh can finish. The wait ends
        // only when the new course is listed and the layout is idle again.
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.texts(rv).contains("视频剪辑课") && refresh.getState() == RefreshState.None;
        });
        // The newly bought course is expected at the top.
        assertEquals("视频剪辑课", Screens.texts(rv).get(0));
    }

    /** A live course whose room has not started says so and offers no way in. */
    @Test
    public void liveCourseNotStartedHasNoButton() {
        // Placed before show(), so the first load already includes this course.
        Screens.paidOrder(22);
        show();
        Screens.until(() -> Screens.texts(rv).contains("直播进阶课：采访技巧"));
        View row = Screens.row(rv, 0).itemView;
        assertEquals(Arrays.asList("直播进阶课：采访技巧", "直播课", "未直播"), Screens.texts(row));
        // isShown is false when the button or any of its ancestors is not visible.
        assertFalse(row.findViewById(R.id.adapter_myclass_btn).isShown());
        assertTrue(Screens.texts(rv).contains("进入直播"));   // the free course next to it is live
    }

    /**
     * Starts a fresh activity with no extras and caches its list for the other helpers.
     */
    private void show() {
        classes = Screens.start(MyClassActivity.class, null);
        rv = classes.findViewById(R.id.rv);
    }

    /**
     * Relies on the tab view's first child being the strip that holds one view per tab. Index 0 is
     * the live tab and 1 the plain one.
     */
    private void tab(int i) {
        ((ViewGroup) ((ViewGroup) classes.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i).performClick();
    }
}
