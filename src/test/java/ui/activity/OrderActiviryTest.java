/*
 * Exercises the order screen: ordering from the goods page, the address requirement and the
 * quantity stepper. signIn keeps the token from Screens.login, and addAddress and the address
 * calls reuse it. Results are checked on screen and also read back through the Retrofit service's
 * order list and order detail. Backend.isPaid confirms that the payment step left the order
 * unpaid. Where the test must come back to the screen, it drives the lifecycle through an
 * ActivityController, because resuming is what reloads the address.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import bean.MyOrderListBean;
import bean.OrderDetailBean;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.y.mh.wxapi.WXPayEntryActivity;

import http.RetrofitClient;

import support.Screens;

/** Ordering from the goods page and paying with WeChat (the stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderActiviryTest {

    /**
     * Token from the login in signIn, sent in the body of the address calls.
     */
    private String token;

    @Before
    public void signIn() {
        token = Screens.login();
    }

    @Test
    public void buyFromGoodsPageCreatesOrderThatStaysUnpaid() {
        // The address must exist before the order screen loads, otherwise the buy would be
        // refused.
        addAddress();
        // Extras for goods 51 as the goods page receives them. buy_type 3 and stock_type 2 are
        // passed as given.
        StoreDetailActivity goods = Screens.start(StoreDetailActivity.class, new Intent().putExtra("id", 51)
                .putExtra("buy_type", 3).putExtra("stock_type", 2).putExtra("title", "采访笔记本"));
        goods.findViewById(R.id.btn).performClick();
        OrderActiviry order = Screens.next(goods, OrderActiviry.class);
        View root = order.getWindow().getDecorView();
        Screens.until(() -> Screens.texts(root).containsAll(Arrays.asList("采访笔记本", "¥19.90",
                "广东省广州市天河区", "体育西路1号", "张三  13800000000")));

        // One step up from 1 gives quantity 2, so the stored price later reads 39.80, which is 2 ×
        // 19.90.
        order.findViewById(R.id.stock_num_add).performClick();
        ((EditText) order.findViewById(R.id.mark)).setText("开发票");
        order.findViewById(R.id.buy_btn).performClick();
        // Paying runs asynchronously, so the test waits for the next activity before taking it.
        Screens.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The pay entry activity is already finishing by the time it is checked.
        assertTrue(Screens.next(order, WXPayEntryActivity.class).isFinishing());

        List<MyOrderListBean.DataBeanX.DataBean> mine = RetrofitClient.getService()
                .getMyOrderList(new JSONObject()).blockingFirst().data.data;
        // The buy creates exactly one order.
        assertEquals(1, mine.size());
        MyOrderListBean.DataBeanX.DataBean o = mine.get(0);
        assertEquals(51, o.goods_id);
        assertEquals(2, o.quantity);
        // pay_price comes back as a string with two decimals.
        assertEquals("39.80", o.pay_price);
        // The payment step did not mark the order paid on the backend.
        assertFalse(Backend.isPaid(o.order_num));
        OrderDetailBean.DataBean d = RetrofitClient.getService()
                .getOrderDetail(new JSONObject().fluentPut("order_num", o.order_num)).blockingFirst().data;
        // Shipping fields are copied from the address, and mark carries the note typed earlier.
        // Name and phone are joined with one space here, while the screen showed them with two.
        assertEquals("张三 13800000000 体育西路1号 开发票",
                d.shipping_name + " " + d.shipping_phone + " " + d.shipping_address + " " + d.mark);
    }

    /** Without an address the buy is refused with its hint; both address rows open the address list. */
    @Test
    public void buyWithoutAddressIsRefusedAndAddressRowsOpenAddresses() {
        // Built with a controller rather than Screens.start, so the same instance can be paused
        // and resumed later.
        ActivityController<OrderActiviry> c = Robolectric.buildActivity(OrderActiviry.class,
                new Intent().putExtra("id", 51).putExtra("stock_type", 2)).setup();
        OrderActiviry order = c.get();
        // With no address yet, the select row shows in place of the address.
        Screens.until(() -> order.findViewById(R.id.select_adress).isShown()
                && Screens.texts(order.getWindow().getDecorView()).contains("¥19.90"));
        order.findViewById(R.id.buy_btn).performClick();
        // The refusal is only a toast: nothing is started and no order exists on the server.
        assertEquals("请填写地址", Screens.toast());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertTrue(RetrofitClient.getService().getMyOrderList(new JSONObject()).blockingFirst().data.data.isEmpty());

        order.findViewById(R.id.select_adress).performClick();
        assertEquals(AdressActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        addAddress();   // as if added there; coming back shows it
        // Pausing and resuming reloads the address, which now exists.
        c.pause().resume();
        Screens.until(() -> order.findViewById(R.id.nor_adress).isShown());
        // The two rows exclude each other: one shows an address, the other prompts the user to
        // pick one.
        assertFalse(order.findViewById(R.id.select_adress).isShown());
        order.findViewById(R.id.nor_adress).performClick();
        assertEquals(AdressActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // the address deleted there: coming back, the buy is refused again
        JSONObject mine = new JSONObject().fluentPut("token", token).fluentPut("is_default", 1);
        // Takes the id of the first address in the reply.
        int id = RetrofitClient.getService().getUserAddress(mine).blockingFirst().data.get(0).id;
        RetrofitClient.getService().delAddress(mine.fluentPut("address_id", id)).blockingFirst();
        c.pause().resume();
        Screens.until(() -> order.findViewById(R.id.select_adress).isShown());
        // Clears earlier toasts, so the next check sees only the toast from this click.
        ShadowToast.reset();
        order.findViewById(R.id.buy_btn).performClick();
        assertEquals("请填写地址", Screens.toast());
    }

    /** The quantity never drops below 1 and the total follows it; lessons (stock_type 1) show no stepper. */
    @Test
    public void quantityStepsTheTotalAndNeverDropsBelowOne() {
        OrderActiviry order = Screens.start(OrderActiviry.class, new Intent().putExtra("id", 51).putExtra("stock_type", 2));
        View root = order.getWindow().getDecorView();
        Screens.until(() -> Screens.texts(root).contains("¥19.90"));
        // Minus at quantity 1 keeps it at 1 and the total at 19.90.
        order.findViewById(R.id.stock_num_jian).performClick();
        assertEquals("1 ¥19.90", total(order));
        order.findViewById(R.id.stock_num_add).performClick();
        order.findViewById(R.id.stock_num_add).performClick();
        // 3 × 19.90 = 59.70.
        assertEquals("3 ¥59.70", total(order));
        order.findViewById(R.id.stock_num_jian).performClick();
        // One step down gives 2 × 19.90 = 39.80.
        assertEquals("2 ¥39.80", total(order));

        // Goods 32 with stock_type 1 is a lesson, which shows a class count instead of the
        // stepper.
        OrderActiviry lesson = Screens.start(OrderActiviry.class, new Intent().putExtra("id", 32).putExtra("stock_type", 1));
        assertTrue(lesson.findViewById(R.id.class_num).isShown());
        assertFalse(lesson.findViewById(R.id.stock_num).isShown());
    }

    /**
     * Joins the quantity and total texts, for example "2 ¥39.80".
     */
    private static String total(OrderActiviry order) {
        return ((TextView) order.findViewById(R.id.stock_num_tx)).getText() + " "
                + ((TextView) order.findViewById(R.id.buy_price)).getText();
    }

    /**
     * Adds one address for the signed-in user through the service. The reply's status must be 1.
     */
    private void addAddress() {
        JSONObject a = JSONObject.parseObject("{\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"area\":\"天河区\",\"address\":\"体育西路1号\"}");
        assertEquals(1, RetrofitClient.getService().addUserAddress(a.fluentPut("token", token)).blockingFirst().status);
    }
}
