/*
 * Tests how a web page pays an order. The page's JavaScript interface is called on a separate
 * thread, the app opens WeChat pay, the result reaches WXPayEntryActivity, and the answer comes
 * back to the page as a javascript:isPay(...) URL. openPage signs in and loads a backend page in
 * WebViewActivity before each test. unpaid sets the pay result back to cancel after each test.
 * Results are read from the WebView shadow's last loaded URL.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.y.mh.R;
import com.y.mh.wxapi.WXPayEntryActivity;

import http.RetrofitClient;

import presenter.AndroidtoJs;

import support.Screens;

/** A web page's creataOrder: the page pays its order with WeChat and learns the result through isPay. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPayTest {

    private WebViewActivity web;
    private ShadowWebView page;

    @Before
    public void openPage() {
        Screens.login();
        // The page path is joined to the backend base URL returned by Backend.start().
        web = Screens.start(WebViewActivity.class, new Intent().putExtra("url", Backend.start() + "page/activities/1.html"));
        page = shadowOf((WebView) web.findViewById(R.id.web));
    }

    @After
    public void unpaid() {
        // Resets the pay result that WXAPIFactory reports, so a success set in one test does not
        // carry into the next.
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    @Test
    public void unpaidOrderReachesIsPayThroughThePayCallback() throws Exception {
        // WeChat only delivers pay results to <package>.wxapi.WXPayEntryActivity from the manifest
        web.getPackageManager().getActivityInfo(new ComponentName("com.y.mh", "com.y.mh.wxapi.WXPayEntryActivity"), 0);
        String orderNum = order();
        pageCalls(orderNum);
        // The pay request starts the entry activity. Taking it with Screens.next lets it handle
        // the result.
        Screens.until(() -> shadowOf(web).peekNextStartedActivity() != null);
        Screens.next(web, WXPayEntryActivity.class);
        // The answer arrives as a loaded javascript: URL.
        Screens.until(() -> page.getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("{\"tips\":\"订单未支付\",\"status\":0}", isPay());
    }

    /** Paid: checkOrder reports it; paying the paid order again is refused by wxPay straight to isPay. */
    @Test
    public void paidOrderReportsPaidAndCannotBePaidAgain() throws Exception {
        // In this test WeChat reports success.
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK);
        String orderNum = order();
        pageCalls(orderNum);
        Screens.until(() -> shadowOf(web).peekNextStartedActivity() != null);
        Backend.markPaid(orderNum);   // WeChat's notice reaches the server before the app's callback
        Screens.next(web, WXPayEntryActivity.class);
        Screens.until(() -> page.getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("{\"tips\":\"支付成功\",\"status\":1}", isPay());

        // A second call with the same order_num.
        pageCalls(orderNum);
        // The refusal comes straight back through isPay, without opening the pay screen.
        Screens.until(() -> isPay().contains("已支付"));
        assertEquals("{\"tips\":\"订单已支付\",\"status\":0}", isPay());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** The page made this order on the server (the app only gets its number). */
    private static String order() {
        // The reply's data is the new order number.
        return RetrofitClient.getService().createOrder(new JSONObject().fluentPut("goods_id", 52).fluentPut("quantity", 1))
                .blockingFirst().data;
    }

    /** The page's android.creataOrder(order_num), which WebView runs on its JavaBridge thread. */
    private void pageCalls(String orderNum) throws InterruptedException {
        AndroidtoJs js = (AndroidtoJs) page.getJavascriptInterface("android");
        // join makes the bridge call finish before the test goes on.
        Thread bridge = new Thread(() -> js.creataOrder(orderNum), "JavaBridge");
        bridge.start();
        bridge.join();
    }

    private String isPay() {
        String url = page.getLastLoadedUrl();
        // Drops the 18 characters of "javascript:isPay('" and the trailing "')", leaving the JSON
        // argument. Any other URL gives an empty string.
        return url.startsWith("javascript:isPay('") ? url.substring(18, url.length() - 2) : "";
    }
}
