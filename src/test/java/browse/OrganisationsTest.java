/*
 * Walks the organisation screens against the test backend: the grouped city list and its search,
 * organisation detail with its three nav cells, the sign-up list, and the reporter exam that
 * reuses the grouped list. The helpers find rows or cells by their visible text before tapping.
 * enter fails with an AssertionError when no row has the name, so renamed seed data shows up as a
 * clear failure.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import support.Screens;
import ui.activity.ApplyActivity;
import ui.activity.LoginActivity;
import ui.activity.MsktActivity;
import ui.activity.OraDetailActivity;
import ui.activity.OraListActivity;
import ui.activity.ReporterActivity;
import ui.activity.StoreActivity;
import ui.activity.TestActivity;
import ui.activity.WebViewActivity;

/** Organisations, organisation detail, sign-up list, reporter exam -> TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrganisationsTest {

    /** Taps "进入" on the row titled name in a list of adapter_ora_second rows. */
    static void enter(RecyclerView rv, String name) {
        // Binds each adapter position through Screens.row and stops at the first title that
        // matches; rows with no such title view are skipped by the null check.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = Screens.row(rv, i).itemView;
            TextView title = row.findViewById(R.id.adapter_ora_second_title);
            // contentEquals compares the characters of the CharSequence, so a styled title still
            // matches the plain name.
            if (title != null && name.contentEquals(title.getText())) {
                row.findViewById(R.id.adapter_ora_second_enter).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static RecyclerView secondary(Activity a) {
        // Takes the linkage view's second child as the grouped list, so this depends on that child
        // order.
        return (RecyclerView) ((ViewGroup) a.findViewById(R.id.linkage)).getChildAt(1);
    }

    /** Taps the nav cell named name on the organisation page. */
    static void nav(OraDetailActivity detail, String name) {
        RecyclerView nav = detail.findViewById(R.id.nav_rv);
        // Waits for exactly three cells; a name that matches none clicks nothing and does not fail
        // here, so callers check the started activity.
        Screens.until(() -> nav.getAdapter() != null && nav.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            View cell = Screens.row(nav, i).itemView;
            if (name.contentEquals(((TextView) cell.findViewById(R.id.adapter_home_tx)).getText())) {
                cell.performClick();
            }
        }
    }

    @Test
    public void citiesSearchDetailAndSignUp() {
        String base = Screens.backend();
        Screens.login();
        OraListActivity list = Screens.start(OraListActivity.class, null);
        RecyclerView grouped = secondary(list);
        // Eight items in all; the first five texts are one city header followed by two
        // organisations, each with its enter button.
        Screens.until(() -> grouped.getAdapter() != null && grouped.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("北京", "北京青少年新闻学苑", "进入", "北京光影摄影工作室", "进入"),
                Screens.texts(grouped).subList(0, 5));

        ((EditText) list.findViewById(R.id.search)).setText("上海");
        RecyclerView found = list.findViewById(R.id.rv_search);
        // Typing fills the separate search list with two matches and hides the grouped linkage
        // view.
        Screens.until(() -> found.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.linkage).getVisibility());
        enter(found, "上海小记者站");
        OraDetailActivity detail = Screens.next(list, OraDetailActivity.class);
        Intent in = detail.getIntent();
        // The detail intent carries the title, the channel id and an image URL resolved against
        // the backend base.
        assertEquals(Arrays.asList("上海小记者站", "org-103", base + "img/org-103.png"),
                Arrays.asList(in.getStringExtra("title"), in.getStringExtra("channel"), in.getStringExtra("img")));
        nav(detail, "报名");
        // The sign-up tap starts ApplyActivity only after an asynchronous step, so the test waits
        // until an activity has been started.
        Screens.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ApplyActivity apply = Screens.next(detail, ApplyActivity.class);
        RecyclerView acts = apply.findViewById(R.id.rv);
        Screens.until(() -> acts.getAdapter().getItemCount() == 1 && Screens.row(acts, 0) != null
                && Screens.texts(acts).contains("城市探访日"));
        ImageView badge = Screens.row(acts, 0).itemView.findViewById(R.id.adapter_apply_type);
        assertEquals(R.mipmap.jxz, shadowOf(badge.getDrawable()).getCreatedFromResId());
        Screens.row(acts, 0).itemView.performClick();
        WebViewActivity page = Screens.next(apply, WebViewActivity.class);
        assertEquals(base + "page/activities/3.html", page.getIntent().getStringExtra("url"));
        assertEquals("城市探访日", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void detailShowsTheDescriptionAndItsNavOpensCourseStoreOrLogin() {
        Screens.backend();
        // Built through a controller and without a login, so the same activity can later be paused
        // and resumed.
        ActivityController<OraDetailActivity> c = Robolectric.buildActivity(OraDetailActivity.class,
                new Intent().putExtra("title", "北京青少年新闻学苑").putExtra("channel", "org-101")).setup();
        OraDetailActivity detail = c.get();
        nav(detail, "课程");
        Screens.next(detail, MsktActivity.class);
        nav(detail, "商城");
        // app_id arrives as an int extra; getIntExtra returns the default 0 when it is absent.
        assertEquals(101, Screens.next(detail, StoreActivity.class).getIntent().getIntExtra("app_id", 0));
        // The description goes into the WebView as data rather than a URL, so the shadow's last
        // loaded data holds its text.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web)).getLastLoadData().data
                .contains("位于北京"));
        nav(detail, "报名");                       // no token yet: sign in first
        Screens.next(detail, LoginActivity.class);
        Screens.login();
        c.pause().resume();                        // back from signing in, the token counts
        nav(detail, "报名");
        assertEquals("org-101", Screens.next(detail, ApplyActivity.class).getIntent().getStringExtra("channel"));
    }

    @Test
    public void reporterConfirmOpensTheExamListingOrganisations() {
        Screens.backend();
        ReporterActivity reporter = Screens.start(ReporterActivity.class, null);
        reporter.findViewById(R.id.btn).performClick();
        // The confirm dialog is fetched as the application's latest PopupWindow; tapping yes must
        // dismiss it before TestActivity opens.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_hint_yes).performClick();
        assertTrue(!pop.isShowing());
        TestActivity test = Screens.next(reporter, TestActivity.class);
        RecyclerView grouped = secondary(test);
        Screens.until(() -> grouped.getAdapter() != null && grouped.getAdapter().getItemCount() == 8);
        enter(grouped, "广州传媒营地");
        assertEquals("org-105", Screens.next(test, OraDetailActivity.class).getIntent().getStringExtra("channel"));
    }
}
