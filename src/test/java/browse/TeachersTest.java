/*
 * Drives the teacher sessions and the weekly lessons under Robolectric against the local backend,
 * and waits on the app's replies with Screens.until and Screens.quiet. The first test goes from
 * the session list into one session, then checks its banner, its three nav entries and a teacher
 * grid that grows from 12 to 14 rows once it is scrolled to the end. The weekly test checks that a
 * tapped lesson's video reaches the shared player. Another test checks that the sensor listener is
 * gone after destroy. The last uses online(false) so that teacher page 2 fails, then checks that
 * the page is asked for again.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.y.mh.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import support.Screens;
import ui.activity.DtxyActivity;
import ui.activity.DtxyListActivity;
import ui.activity.NewsActivity;
import ui.activity.WebViewActivity;
import ui.activity.YjxzkActivity;

/** Teachers (list, banner, nav, teacher grid paged by 12) and weekly lessons. */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    @After
    public void release() {
        // GSYVideoManager.instance() is one shared player in the JVM, so a video started by the
        // weekly test would still be set when the next test starts.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Scrolls row i into view with Screens.row, then reads the view with the given id in that row;
     * the id must name a TextView, or the cast throws.
     */
    static String name(RecyclerView rv, int i, int id) {
        return ((TextView) Screens.row(rv, i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aSessionShowsBannerNavAndTeachersTwelveAPage() {
        String base = Screens.backend();
        DtxyListActivity list = Screens.start(DtxyListActivity.class, null);
        RecyclerView sessions = list.findViewById(R.id.rv);
        // The session list fills from an asynchronous reply, and two sessions are expected; the
        // clicked row passes its id on as the "id" extra, which is checked right after.
        Screens.until(() -> sessions.getAdapter().getItemCount() == 2);
        assertEquals("考前答疑专场", name(sessions, 1, R.id.adapter_apply_title));   // listed last, id 1
        Screens.row(sessions, 1).itemView.performClick();
        DtxyActivity session = Screens.next(list, DtxyActivity.class);
        assertEquals(1, session.getIntent().getIntExtra("id", 0));

        Banner banner = session.findViewById(R.id.banner);
        RecyclerView nav = session.findViewById(R.id.nav_rv);
        RecyclerView teachers = session.findViewById(R.id.rv);
        // The banner, the nav and the grid fill from separate replies that can come in any order,
        // so one wait covers all three; the banner has no adapter until its data arrives.
        Screens.until(() -> banner.getAdapter() != null && nav.getAdapter().getItemCount() == 3
                && teachers.getAdapter().getItemCount() == 12);
        assertEquals(2, banner.getRealCount());
        assertEquals("日程安排", name(nav, 2, R.id.adapter_home_tx));
        // Page 1 holds 12 teachers and the total becomes 14, so page 2 holds 2.
        teachers.scrollBy(0, 100000);                               // the last row asks for page 2
        Screens.until(() -> teachers.getAdapter().getItemCount() == 14);
        teachers.scrollBy(0, 100000);
        // until with a condition that is always true idles the main looper once, so the rows of
        // the second scroll are laid out before position 13 is looked up.
        Screens.until(() -> true);
        RecyclerView.ViewHolder last = teachers.findViewHolderForAdapterPosition(13);
        // Position 13 is the last of the 14 rows; a null holder means it was never laid out.
        assertTrue(last != null && Screens.texts(last.itemView).size() == 2);

        Screens.row(nav, 2).itemView.performClick();                // the schedule: view_img[0]
        WebViewActivity schedule = Screens.next(session, WebViewActivity.class);
        assertEquals(Arrays.asList("日程安排", base + "img/schedule-1.png"), Arrays.asList(
                schedule.getIntent().getStringExtra("title"), schedule.getIntent().getStringExtra("url")));
        // Nav entry 0 opens NewsActivity, not the web page that entry 2 opens.
        Screens.row(nav, 0).itemView.performClick();                // a route key
        Screens.next(session, NewsActivity.class);
    }

    @Test
    public void weeklyShowsTagViewsAndPlaysTheTappedLesson() {
        String base = Screens.backend();
        YjxzkActivity weekly = Screens.start(YjxzkActivity.class, null);
        RecyclerView rv = weekly.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 5);   // 2 lessons: header + items each
        assertEquals("周刊", ((TextView) weekly.findViewById(R.id.yjxzk_type)).getText().toString());
        assertTrue(((TextView) weekly.findViewById(R.id.watch_num)).getText().toString().matches("\\d+人看过"));
        // Row 4 is the last of the 5 rows; tapping its image hands its video url to the shared
        // player, which getPlayUrl then reports.
        View item = Screens.row(rv, 4).itemView;
        item.findViewById(R.id.adapter_yjxzk_img).performClick();
        assertEquals(base + "video/l60-2-1.mp4", GSYVideoManager.instance().getPlayUrl());
        // R.id.bm opens a WebViewActivity whose url carries goods_id=90.
        weekly.findViewById(R.id.bm).performClick();
        assertTrue(Screens.next(weekly, WebViewActivity.class).getIntent().getStringExtra("url").contains("goods_id=90"));
    }

    /** Leaving the weekly lessons stops the player's rotation helper listening to the sensor. */
    @Test
    public void leavingWeeklyReleasesTheRotationListener() {
        Screens.backend();
        // The accelerometer must exist first; with no sensor the helper has nothing to register
        // on, and the empty check after destroy would pass without proving anything.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<YjxzkActivity> c = Robolectric.buildActivity(YjxzkActivity.class).setup();
        Screens.until(() -> !sensors.getListeners().isEmpty());   // the helper comes with the detail
        // The lifecycle runs in its required order, pause then stop then destroy, and by the end
        // of it the listener must have been removed.
        c.pause().stop().destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }

    /**
     * Takes the app off the network or back: offline, its CacheInterceptor answers from the cache
     * alone, so every request fails. It asks the context the shared client was first made with.
     */
    static void online(boolean on) throws ReflectiveOperationException {
        // Reflection reaches three private fields: RetrofitClient's static instance, that
        // instance's retrofit, and the context that CacheInterceptor holds.
        Field instance = http.RetrofitClient.class.getDeclaredField("instance");
        Field retrofit = http.RetrofitClient.class.getDeclaredField("retrofit");
        Field context = http.CacheInterceptor.class.getDeclaredField("context");
        instance.setAccessible(true);
        retrofit.setAccessible(true);
        context.setAccessible(true);
        // Called first so that instance is set before instance.get(null) reads it.
        http.RetrofitClient.getService();
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(instance.get(null))).callFactory();
        for (okhttp3.Interceptor i : client.interceptors()) {
            if (i instanceof http.CacheInterceptor) {
                // Switches the shadow of the active NetworkInfo of that context's
                // ConnectivityManager, and that state is what the interceptor's connectivity check
                // sees.
                shadowOf(((ConnectivityManager) ((Context) context.get(i)).getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo()).setConnectionStatus(on);
            }
        }
    }

    @Test
    public void aTeacherPageThatFailedIsAskedForAgain() throws Exception {
        Screens.backend();
        DtxyActivity session = Screens.start(DtxyActivity.class, new Intent().putExtra("id", 1));
        RecyclerView teachers = session.findViewById(R.id.rv);
        Screens.until(() -> teachers.getAdapter().getItemCount() == 12);
        // Waits until page 1's replies are all in, so that no late reply lands while the network
        // is off.
        Screens.quiet();
        try {
            online(false);
            teachers.scrollBy(0, 100000);                           // page 2 fails
            Screens.quiet();
        } finally {
            online(true);
        }
        // Only binding the last row asks for a page, so the view scrolls away and back; the count
        // reaches 14 only if the failed page 2 is requested again.
        teachers.scrollBy(0, -100000);
        teachers.scrollBy(0, 100000);                               // the last row asks again
        Screens.until(() -> teachers.getAdapter().getItemCount() == 14);
    }
}
