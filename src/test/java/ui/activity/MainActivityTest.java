/*
 * Checks MainActivity's first-launch agreement popup and its three tabs. The popup must stay up on
 * cancel and come back on every start until agree is tapped, and no new one may show afterward.
 * The three fragments are created once and only hidden or shown as tabs switch. Back must be
 * pressed twice to exit.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.y.mh.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screens;
import ui.fragment.ClassFragment;
import ui.fragment.HomeFragment;
import ui.fragment.MeFragment;

/** First-launch agreement; the three tabs and the double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static PopupWindow shownPopup() {
        // Idles first so a popup posted during start is shown; the latest popup may still be one
        // from an earlier start.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void agreementShowsOnFirstLaunchOnlyAndOnlyAgreeClosesIt() {
        Screens.backend();
        MainActivity main = Screens.start(MainActivity.class, null);
        PopupWindow pop = shownPopup();
        assertNotNull("agreement popup on the first start", pop);
        assertTrue(pop.isShowing());
        View content = pop.getContentView();

        // The hint text opens WebViewActivity with the agreement URL.
        content.findViewById(R.id.pop_sy_hint_tx).performClick();
        WebViewActivity web = Screens.next(main, WebViewActivity.class);
        assertEquals("https://www.shop.example/goods/index/des?goods_id=75",
                web.getIntent().getExtras().getString("url"));

        content.findViewById(R.id.pop_sy_hint_cancle).performClick();
        assertEquals(main.getString(R.string.tyzhcksy), Screens.toast());
        assertTrue("cancel leaves the popup up", pop.isShowing());

        // Not agreed yet, so a fresh start builds a new popup.
        Screens.start(MainActivity.class, null);
        PopupWindow again = shownPopup();
        assertNotSame("not agreed yet: the next start asks again", pop, again);

        // Agree is tapped on the first popup's content; that closes it and records the agreement.
        content.findViewById(R.id.pop_sy_hint_enter).performClick();
        assertFalse(pop.isShowing());

        Screens.start(MainActivity.class, null);
        // The latest popup is still the second start's, which proves the third start showed none.
        assertSame("no popup on the next start", again, shownPopup());
    }

    @Test
    public void tabsSwitchKeepingEachFragmentAndBackTwiceExits() {
        Screens.backend();
        MainActivity main = Screens.start(MainActivity.class, null);
        // The list is read once; after every tab click the same three fragments must be present,
        // so switching never recreates them.
        List<Fragment> frags = main.getSupportFragmentManager().getFragments();
        Class<?>[] types = {HomeFragment.class, ClassFragment.class, MeFragment.class};
        int[] tabIds = {R.id.tab0, R.id.tab1, R.id.tab2};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab0, R.id.tab2};
        // Expected fragment per click: tab1 shows 1, tab2 shows 2, tab0 shows 0, and tab2 again
        // shows 2.
        int[] shown = {1, 2, 0, 2};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewGroup) main.findViewById(tabs[i])).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(frags, main.getSupportFragmentManager().getFragments());
            for (int f = 0; f < 3; f++) {
                assertTrue(types[f].isInstance(frags.get(f)));
                assertEquals("tab " + shown[i] + " shows fragment " + f, f == shown[i], !frags.get(f).isHidden());
                // Each tab's text is selected only while its fragment is the one shown.
                assertEquals(f == shown[i], main.findViewById(tabIds[f]).findViewById(R.id.text).isSelected());
            }
        }

        // The first back only shows the exit toast; a second back finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.s_zayctc), Screens.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
