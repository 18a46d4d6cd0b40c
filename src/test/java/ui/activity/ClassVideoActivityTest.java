/*
 * Checks three screens that play video with GSYVideoPlayer against the Backend test server.
 * ClassVideoActivity's lesson grid feeds one top player, ReviewListActivity gives each list row
 * its own player, and StoreDetailActivity plays video inside a pager page. GSYVideoManager is a
 * process-wide singleton, so the tests read its play URL, tag and listener to see what was
 * started, and release() clears it after every test so no video carries over. Orientation helpers
 * are observed through the sensor listeners on a shadow SensorManager that sensors() prepares.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.y.mh.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import backend.Backend;

import support.Screens;

/** The lessons of a course play in the top player; review videos and goods pager videos play in place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ClassVideoActivityTest {

    /**
     * Base URL from Backend.start(); the expected play URLs are built as host + "video/...".
     */
    private String host;

    @Before
    public void backend() {
        host = Backend.start();
    }

    @After
    public void release() {
        GSYVideoManager.releaseAllVideos();
    }

    @Test
    public void tappedLessonPlaysInTheTopPlayer() {
        ClassVideoActivity video = Screens.start(ClassVideoActivity.class, new Intent().putExtra("id", 32)
                .putExtra("name", "视频剪辑课").putExtra("top_name", "剪辑"));
        RecyclerView grid = video.findViewById(R.id.class_video_rv);
        // Course 32 gives six items: each of its two chapters has a header followed by two
        // lessons.
        Screens.until(() -> grid.getAdapter().getItemCount() == 6);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // The chapter headers at positions 0 and 3 take two spans, and each lesson takes one.
        assertEquals(Arrays.asList(2, 1, 1, 2, 1, 1), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1),
                spans.getSpanSize(2), spans.getSpanSize(3), spans.getSpanSize(4), spans.getSpanSize(5)));
        assertEquals(Arrays.asList("第一章 素材整理"), Screens.texts(Screens.row(grid, 0).itemView));
        // The first lesson, position 1, is selected on open, yet nothing plays until a lesson is
        // tapped.
        assertTrue(selected(grid, 1));
        assertNull(GSYVideoManager.instance().getPlayUrl());   // set up on the first lesson, not started
        StandardGSYVideoPlayer player = video.findViewById(R.id.class_video_video);
        // The player's first child holds the thumbnail view first; a drawable there shows the
        // cover has loaded.
        ImageView cover = (ImageView) ((ViewGroup) player.getChildAt(0)).getChildAt(0);   // the thumb
        Screens.until(() -> cover.getDrawable() != null);

        // Position 5 is the second lesson of the second chapter, hence l32-2-2.mp4 below.
        Screens.row(grid, 5).itemView.findViewById(R.id.adapter_classvideo_sec_img).performClick();
        assertEquals(host + "video/l32-2-2.mp4", GSYVideoManager.instance().getPlayUrl());
        // The manager's listener is the top player, so the tapped lesson plays there.
        assertEquals(player, GSYVideoManager.instance().listener());
        assertTrue(selected(grid, 5));
        assertFalse(selected(grid, 1));
    }

    /** A course without lessons (no type entry 15) opens empty; leaving it stops the rotation helper. */
    @Test
    public void courseWithoutLessonsOpensAndLeavingReleasesRotation() {
        // Called before the activity starts, so an accelerometer exists when the helper registers.
        ShadowSensorManager sensors = sensors();
        ActivityController<ClassVideoActivity> c = Robolectric.buildActivity(ClassVideoActivity.class,
                new Intent().putExtra("id", 51).putExtra("name", "采访笔记本").putExtra("top_name", "")).setup();
        // The listener only appears with the course detail, so this wait also shows that the
        // detail for a course without lessons has loaded.
        Screens.until(() -> !sensors.getListeners().isEmpty());   // the helper comes with the detail
        assertEquals(0, ((RecyclerView) c.get().findViewById(R.id.class_video_rv)).getAdapter().getItemCount());
        // After pause, stop and destroy no sensor listener remains, so the helper has stopped
        // listening.
        c.pause().stop().destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }

    /** The device's orientation sensor, which OrientationUtils listens to. */
    private static ShadowSensorManager sensors() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // Adds an accelerometer, so a listener registered for it shows up in getListeners().
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return sensors;
    }

    @Test
    public void reviewVideoPlaysInItsRowAndGoesFullscreen() {
        ShadowSensorManager sensors = sensors();
        ReviewListActivity review = Screens.start(ReviewListActivity.class, new Intent().putExtra("id", 1));
        Screens.until(() -> review.findViewById(R.id.select).isShown());
        review.findViewById(R.id.select_video).performClick();
        ListView list = review.findViewById(R.id.sp_rv);
        Screens.until(() -> {
            // Each round advances the main looper by 50 ms, so delayed list work runs before the
            // rows are counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() == 2;
        });
        // Row 0 starts first, so starting row 1 must take over from it.
        tapStart(list.getChildAt(0).findViewById(R.id.video_item_player));
        StandardGSYVideoPlayer player = list.getChildAt(1).findViewById(R.id.video_item_player);
        tapStart(player);
        assertEquals(host + "video/review-1-video-2.mp4", GSYVideoManager.instance().getPlayUrl());
        // One listener after two starts: row 0's helper was let go when row 1 began.
        assertEquals(1, sensors.getListeners().size());   // only the playing row's rotation helper
        // The tag and position name the list row that plays: adapter tag ListNormalAdapter, row 1.
        assertEquals("ListNormalAdapter 1", GSYVideoManager.instance().getPlayTag() + " "
                + GSYVideoManager.instance().getPlayPosition());

        player.getFullscreenButton().performClick();
        assertTrue(GSYVideoManager.isFullState(review));
        // A back press while fullscreen only leaves fullscreen; the activity keeps running.
        review.onBackPressed();
        assertFalse(GSYVideoManager.isFullState(review));
        assertFalse(review.isFinishing());
    }

    @Test
    public void goodsPagerVideoPlaysInItsPage() {
        StoreDetailActivity goods = Screens.start(StoreDetailActivity.class, new Intent().putExtra("id", 51)
                .putExtra("buy_type", 3).putExtra("title", "采访笔记本"));
        ViewPager2 pager = goods.findViewById(R.id.vp);
        Screens.until(() -> pager.getAdapter() != null);
        // Jumps to the second page without smooth scrolling; the "2/2" counter below confirms
        // which page it is.
        pager.setCurrentItem(1, false);
        // ViewPager2 keeps its pages in a RecyclerView, its child 0, so the page is read as that
        // list's row 1.
        View page = Screens.row((RecyclerView) pager.getChildAt(0), 1).itemView;
        StandardGSYVideoPlayer player = page.findViewById(R.id.adapterStock_detail_video);
        assertTrue(player.isShown());
        // On a video page the player shows and the still image is hidden.
        assertFalse(page.findViewById(R.id.adapterStock_detail_img).isShown());
        assertTrue(Screens.texts(page).contains("2/2"));
        tapStart(player);
        assertEquals(host + "video/goods-51-b.mp4", GSYVideoManager.instance().getPlayUrl());
    }

    private static boolean selected(RecyclerView grid, int position) {
        // isShown counts the marker as selected only when it and all its ancestors are visible.
        return Screens.row(grid, position).itemView.findViewById(R.id.adapter_classvideo_sec_select).isShown();
    }

    /** The stand-in player's start button, its third child. */
    private static void tapStart(StandardGSYVideoPlayer player) {
        player.getChildAt(2).performClick();
    }
}
