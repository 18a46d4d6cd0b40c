/*
 * Checks that the order list pages with load-more, that a row opens its detail, and that unpaid
 * orders are left out. Each test signs in, creates orders through Screens.paidOrder or the
 * Retrofit service, starts the activity, and polls its views with Screens.until. The first test
 * scrolls step by step and idles the main looper until the second page has bound. The second test
 * starts OrderDetailActivity directly, passing order_num and stock_type extras.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;

import http.RetrofitClient;

import support.Screens;

/** My orders (paid only, paged by load-more) and order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyOrderListActivityTest {

    @Test
    public void scrollingLoadsTheNextPageAndARowOpensItsDetail() {
        Screens.login();
        List<String> paid = new ArrayList<>();
        // Twelve orders: the first for goods 51, the rest for goods 52. Since the list shows
        // newest first, the goods 51 order lands last and only appears on page 2.
        for (int i = 0; i < 12; i++) {   // pages of 10, newest first
            paid.add(Screens.paidOrder(i == 0 ? 51 : 52));
        }
        MyOrderListActivity list = Screens.start(MyOrderListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The first page holds exactly 10 of the 12 orders.
        Screens.until(() -> rv.getAdapter().getItemCount() == 10);

        // the user's finger: binding the 10th row asks for page 2, whose rows must then scroll in
        Screens.until(() -> {
            // Each pass scrolls 3000 px toward the bottom. The 50 ms idle lets the page-2 reply
            // arrive and bind before the next check.
            rv.scrollBy(0, 3000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.texts(rv).contains("订单编号:" + paid.get(0));
        });
        // Exactly 12 shows that page 2 appended only the two remaining orders.
        assertEquals(12, rv.getAdapter().getItemCount());
        // After scrolling to the end, the last attached child is the oldest order, the goods 51
        // one.
        View last = rv.getChildAt(rv.getChildCount() - 1);
        // Index 0 is the goods name, index 2 the order number and index 3 the price. Index 1 is
        // not checked.
        assertEquals(Arrays.asList("采访笔记本", "订单编号:" + paid.get(0), "¥19.90"),
                Arrays.asList(Screens.texts(last).get(0), Screens.texts(last).get(2), Screens.texts(last).get(3)));

        last.performClick();
        // Screens.next hands back the detail activity that the row click started.
        OrderDetailActivity detail = Screens.next(list, OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        Screens.until(() -> Screens.texts(root).contains(paid.get(0)));
        // A goods order shows the address block with the saved address.
        assertTrue(detail.findViewById(R.id.nor_adress).isShown());
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("广东省广州市天河区", "体育西路1号",
                "张三  13800000000", "采访笔记本", "¥19.90")));
        // Only checks that a pay time is present, because its value depends on when the order was
        // paid.
        assertFalse(((android.widget.TextView) detail.findViewById(R.id.pay_time)).getText().toString().isEmpty());
    }

    /** Unpaid orders stay off the list, which then shows its hint; stock_type 1 hides the address. */
    @Test
    public void unpaidOrdersAreNotListedAndLessonsHideTheAddress() {
        Screens.login();
        // An order created but never paid, so it must not appear in the list.
        RetrofitClient.getService().createOrder(new JSONObject().fluentPut("goods_id", 52)
                .fluentPut("quantity", 1)).blockingFirst();
        MyOrderListActivity list = Screens.start(MyOrderListActivity.class, null);
        // With the only order unpaid, the list shows its empty hint.
        Screens.until(() -> Screens.texts(list.getWindow().getDecorView()).contains("您还没有订单"));

        String lesson = Screens.paidOrder(32);
        // stock_type 1 marks a lesson, which the detail screen shows without the address block.
        OrderDetailActivity detail = Screens.start(OrderDetailActivity.class,
                new Intent().putExtra("order_num", lesson).putExtra("stock_type", 1));
        Screens.until(() -> Screens.texts(detail.getWindow().getDecorView()).contains(lesson));
        assertFalse(detail.findViewById(R.id.nor_adress).isShown());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("视频剪辑课"));
    }
}
