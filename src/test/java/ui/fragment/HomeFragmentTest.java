/*
 * Checks the home tab against backend data. homeLoaded starts MainActivity and waits until the
 * news, nav and mid lists all have rows. tap clicks a row and returns the intent it started, or
 * null if it started none. The feed test covers the banner, nav entries, the mid grid and news
 * rows, including the login gate on nav entries and an entry with no url. The version test
 * restarts MainActivity under different backend versions and looks for the update dialog.
 * seededVersion puts 1.0 back after each test.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.HomeMidAdapter;
import adapter.HomeNavAdapter;

import backend.Backend;

import com.y.mh.R;
import com.youth.banner.Banner;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import support.Screens;
import ui.activity.LoginActivity;
import ui.activity.MainActivity;
import ui.activity.NewsActivity;
import ui.activity.WebViewActivity;

/** Home feed and version check, as the home tab shows them from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void seededVersion() {
        Backend.setVersion("1.0", "版本 1.0", "当前版本");
    }

    private static MainActivity homeLoaded() {
        // Called before the activity starts, so the screen loads from this backend.
        Screens.backend();
        MainActivity main = Screens.start(MainActivity.class, null);
        RecyclerView news = main.findViewById(R.id.new_rv);
        Screens.until(() -> news.getChildCount() > 0 && ((RecyclerView) main.findViewById(R.id.nav_rv)).getChildCount() > 0
                && ((RecyclerView) main.findViewById(R.id.mid_rv)).getChildCount() > 0);
        return main;
    }

    private static Intent tap(MainActivity main, int list, int position) {
        RecyclerView rv = main.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null when the click started nothing.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedComesFromBackendAndItsRowsOpenTheirScreens() {
        MainActivity main = homeLoaded();
        // Backend base URL, used to compare the url extras.
        String base = Screens.backend();
        // getRealCount counts the banner's data items.
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertEquals(Arrays.asList("新闻资讯", "每周新课", "机构", "视频课程", "答疑老师", "我的课程", "商城", "精彩回顾"),
                Screens.texts(main.findViewById(R.id.nav_rv)));
        assertEquals(Arrays.asList("我的证书", "查看已获得的证书"),
                Screens.texts(((RecyclerView) main.findViewById(R.id.mid_rv)).getChildAt(0)));
        assertEquals("纪录片拍摄体验日回顾", ((TextView) main.findViewById(R.id.info_tx3)).getText().toString());
        assertEquals("如何写好一篇消息稿", ((TextView) main.findViewById(R.id.info_tx4)).getText().toString());
        RecyclerView news = main.findViewById(R.id.new_rv);
        // All 12 news items are in the adapter, even if fewer rows are attached.
        assertEquals(12, news.getAdapter().getItemCount());
        // Each news row shows its title and its time string as given.
        assertEquals(Arrays.asList("纪录片拍摄体验日回顾", "2024-06-12 10:00:00"), Screens.texts(news.getChildAt(0)));

        // News row 1 opens a web page built from the base URL, titled after the news section.
        Intent row = tap(main, R.id.new_rv, 1);
        assertEquals(WebViewActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(base + "page/news/5.html", row.getStringExtra("url"));
        assertEquals("新闻资讯", row.getStringExtra("title"));

        // Without a token a nav entry routes to login. After Screens.login the same entry opens
        // the news list.
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.nav_rv, 0).getComponent().getClassName());
        Screens.login();
        assertEquals(NewsActivity.class.getName(), tap(main, R.id.nav_rv, 0).getComponent().getClassName());
        RecyclerView nav = main.findViewById(R.id.nav_rv);
        ((HomeNavAdapter) nav.getAdapter()).getData().get(1).url = null;   // an entry whose reply has no url
        // A nav entry with a null url starts nothing.
        assertNull(tap(main, R.id.nav_rv, 1));
        // The second mid item opens its web page.
        Intent mid = tap(main, R.id.mid_rv, 1);
        assertEquals(WebViewActivity.class.getName(), mid.getComponent().getClassName());
        assertEquals(base + "page/news/2.html", mid.getStringExtra("url"));

        // a name ending in "|" shows an empty second line
        RecyclerView midRv = main.findViewById(R.id.mid_rv);
        ((HomeMidAdapter) midRv.getAdapter()).getData().get(0).name = "我的证书|";
        // notifyItemChanged rebinds row 0 from the edited bean.
        midRv.getAdapter().notifyItemChanged(0);
        Screens.until(() -> Screens.texts(Screens.row(midRv, 0).itemView).equals(Arrays.asList("我的证书")));
    }

    @Test
    public void newerVersionShowsForcedUpdateDialogAndSameVersionNone() {
        homeLoaded();
        assertNull("version 1.0 is the app's own", ShadowDialog.getLatestDialog());
        Backend.setVersion("1.0.0", "版本 1.0.0", "当前版本");
        Screens.start(MainActivity.class, null);
        // Screens.quiet lets pending work settle before the test checks that no dialog appeared.
        Screens.quiet();
        assertNull("1.0.0 is 1.0 too", ShadowDialog.getLatestDialog());

        Backend.setVersion("1.1", "版本 1.1", "修复了若干问题");
        Screens.start(MainActivity.class, null);
        // A newer version shows the update dialog with the backend's title and content.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本 1.1", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals("forced: no cancel", View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
    }
}
