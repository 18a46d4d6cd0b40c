/*
 * Exercises the store and course lists against the test backend: a list tap opens goods detail,
 * whose price text signals that the detail has loaded, and the buy button's label and clickability
 * follow the item's stock. text copes with the detail layout having two title views by taking the
 * goods name as the sibling just before the price. The last test changes an adapter item's tag
 * list in place to check that a row bound again shows its tag.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.y.mh.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.StockAdapter;
import support.Screens;
import ui.activity.LoginActivity;
import ui.activity.MainActivity;
import ui.activity.MsktActivity;
import ui.activity.OrderActiviry;
import ui.activity.StoreActivity;
import ui.activity.StoreDetailActivity;

/** Store from the home nav, course list, goods detail and its buy button by buy_type. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    static StoreDetailActivity open(android.app.Activity list, RecyclerView rv, int position) {
        Screens.row(rv, position).itemView.performClick();
        StoreDetailActivity detail = Screens.next(list, StoreDetailActivity.class);
        // The price text is non-empty only once the detail reply is bound, so later reads see real
        // data.
        Screens.until(() -> ((TextView) detail.findViewById(R.id.price)).length() > 0);
        return detail;
    }

    @Test
    public void homeNavOpensTheStoreWhoseGoodsOpenTheirDetailAndBuy() {
        Screens.login();
        MainActivity main = Screens.start(MainActivity.class, null);
        RecyclerView nav = main.findViewById(R.id.nav_rv);
        Screens.until(() -> nav.getAdapter() != null && nav.getAdapter().getItemCount() == 8);
        Screens.row(nav, 6).itemView.performClick();               // 商城: getAPP, then the store
        Screens.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        StoreActivity store = Screens.next(main, StoreActivity.class);
        // The app id 11 from that lookup reaches the store as an int extra.
        assertEquals(11, store.getIntent().getIntExtra("app_id", 0));
        RecyclerView rv = store.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        CommonTabLayout tab = store.findViewById(R.id.tab);
        ((ViewGroup) tab.getChildAt(0)).getChildAt(1).performClick();   // 今日上新: is_new 1
        Screens.until(() -> rv.getAdapter().getItemCount() == 2);
        StoreDetailActivity detail = open(store, rv, 1);            // 录音笔: stocked, 5 left
        assertEquals(Arrays.asList("录音笔", "¥199.00", "立即购买"), Arrays.asList(
                text(detail, R.id.title), text(detail, R.id.price), text(detail, R.id.btn)));
        ViewPager2 vp = detail.findViewById(R.id.vp);
        assertTrue(vp.getAdapter().getItemCount() > 0);
        detail.findViewById(R.id.btn).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActiviry.class.getName(), order.getComponent().getClassName());
        // The order intent carries goods id 53, app id 11 and stock_type 2; a missing extra would
        // read as the default 0.
        assertEquals(Arrays.asList(53, 11, 2), Arrays.asList(order.getIntExtra("id", 0),
                order.getIntExtra("app_id", 0), order.getIntExtra("stock_type", 0)));
    }

    /** The text of a view; for R.id.title the goods name under the pager, not the header's title. */
    static String text(android.app.Activity a, int id) {
        // For R.id.title the price view is found first, and its preceding sibling in the same
        // parent is read as the name; any other id is read directly. This relies on the name
        // sitting just before the price.
        View v = a.findViewById(id == R.id.title ? R.id.price : id);
        ViewGroup parent = (ViewGroup) v.getParent();
        v = id == R.id.title ? parent.getChildAt(parent.indexOfChild(v) - 1) : v;
        return ((TextView) v).getText().toString();
    }

    @Test
    public void buyButtonFollowsStockAndAsksForLoginWithoutAToken() {
        // No login here, so the only clickable button, on the stocked course, leads to
        // LoginActivity.
        Screens.backend();
        MsktActivity courses = Screens.start(MsktActivity.class, null);
        RecyclerView rv = courses.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        String[][] want = {{"新闻评论写作", "立即购买"}, {"播音主持训练", "即将上线"}, {"纪录片创作", "已售完"}};
        for (int i = 0; i < 3; i++) {
            StoreDetailActivity detail = open(courses, rv, i);
            assertEquals(Arrays.asList(want[i]), Arrays.asList(text(detail, R.id.title), text(detail, R.id.btn)));
            View btn = detail.findViewById(R.id.btn);
            // Only the first course, which is in stock, has a clickable button; the coming-soon
            // and sold-out buttons are not.
            assertEquals(i == 0, btn.isClickable());
            if (i == 0) {
                btn.performClick();
                Screens.next(detail, LoginActivity.class);
            }
        }
    }

    @Test
    public void aRowThatShowedNoTagShowsTheTagOfTheNextItem() {
        Screens.backend();
        StoreActivity store = Screens.start(StoreActivity.class, new Intent().putExtra("app_id", 11));
        RecyclerView rv = store.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        rv.setItemAnimator(null);                                   // a changed row is bound again in place
        // Takes the first item's live tag list from the adapter, so clearing and refilling it
        // changes what the next bind sees.
        List<String> tags = ((StockAdapter) rv.getAdapter()).getData().get(0).tag;
        String tag = tags.get(0);
        List<String> all = new java.util.ArrayList<>(tags);
        tags.clear();                                               // the row shows an item with no tags,
        rv.getAdapter().notifyItemChanged(0);
        // Lets the bind with no tags run before the tags come back, so the second bind starts from
        // a row that showed no tag.
        Screens.until(() -> true);
        tags.addAll(all);                                           // then one with tags
        rv.getAdapter().notifyItemChanged(0);
        TextView type = Screens.row(rv, 0).itemView.findViewById(R.id.adapter_stock_type);
        // isShown needs the view and all its ancestors visible, so a tag view left hidden by the
        // earlier bind fails here even when its text is right.
        assertEquals(Arrays.asList(true, tag), Arrays.asList(type.isShown(), type.getText().toString()));
    }
}
