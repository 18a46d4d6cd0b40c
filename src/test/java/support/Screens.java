/*
 * Static helpers shared by the tests. until idles the main looper while replies arrive from
 * OkHttp's threads, and quiet waits until the shared client has stayed idle. start and next build
 * activities through Robolectric, and texts and png read and capture a screen. login and paidOrder
 * set up server data through the app itself. Nearly every helper waits through until, so a
 * condition that never holds fails after 10 seconds instead of hanging.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import com.y.mh.R;
import com.y.mh.wxapi.WXEntryActivity;

import ui.activity.LoginActivity;
import utils.ShareUtils;

/** Test helpers: the backend stand-in, waiting for the app's network replies, and reading a screen. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in before RetrofitClient reads its base url. */
    public static String backend() {
        return Backend.start();
    }

    /**
     * Signs in as a new user the way the app does: LoginActivity's login button, the WeChat
     * stand-in's answer in WXEntryActivity, the backend's login. Returns the stored token.
     */
    public static String login() {
        backend();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.login).performClick();
        next(login, WXEntryActivity.class);
        // The token is stored only after the login reply, so the wait lasts until the stored
        // string is non-empty.
        until(() -> !ShareUtils.getInstance().getString("token").isEmpty());
        return ShareUtils.getInstance().getString("token");
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    public static void until(BooleanSupplier done) {
        // The deadline is 10 seconds. The condition is checked after each idle, so a condition
        // that already holds returns after one idle, and tests use until(() -> true) for that.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                // The 20 ms pause gives OkHttp's threads time to post their replies before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until none of the app's requests has been in flight for a few rounds,
     * so that a reply still on its way cannot land after the next step.
     */
    public static void quiet() {
        int[] idle = {0};
        // The counter drops to 0 whenever a call is running or queued, and it returns after five
        // checks in a row found none, which is at least four 20 ms pauses apart.
        until(() -> (idle[0] = inFlight() == 0 ? idle[0] + 1 : 0) >= 5);
    }

    private static int inFlight() {
        try {
            // getService makes sure the client exists, so FreshStatics.client() does not give null
            // here.
            http.RetrofitClient.getService();
            okhttp3.OkHttpClient client = FreshStatics.client();
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out and the first requests are sent.
        return c.setup().get();
    }

    /** The activity the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a later call sees the next one;
        // nothing started, or another class, fails with the intent that was found.
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + i);
        }
        return start(type, i);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!v.isShown()) {
            return;
        }
        // TextViews with empty text are left out, so a count of texts counts only views that show
        // something.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Lays the view out at the given size and saves it as a PNG. */
    public static void png(View v, int w, int h, File file) throws Exception {
        // EXACTLY specs force the given pixel size, whatever the layout asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The text of the last toast (the app's CustomToast shows it in R.id.tv of its own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Gives null when no toast has been shown; ShadowToast.reset in a test clears the last
        // one.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv)).getText().toString();
    }

    /** A list row scrolled into view and bound (binding the last row is what asks for more). */
    public static androidx.recyclerview.widget.RecyclerView.ViewHolder row(
            androidx.recyclerview.widget.RecyclerView rv, int position) {
        // scrollToPosition only requests the scroll, and the holder exists only after the next
        // layout pass, hence the wait.
        rv.scrollToPosition(position);
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * An order of the signed-in user for these goods, shipped to a sample address, made through the
     * app's ApiService and then marked paid as WeChat's payment notice to the server would.
     */
    public static String paidOrder(int goodsId) {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("goods_id", goodsId);
        o.put("quantity", 1);
        o.put("shipping", com.alibaba.fastjson.JSON.parseObject("{\"name\":\"张三\",\"phone\":\"13800000000\","
                + "\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"天河区\",\"address\":\"体育西路1号\"}"));
        // createOrder's data is the new order number, which Backend.markPaid then marks as paid.
        String orderNum = http.RetrofitClient.getService().createOrder(o).blockingFirst().data;
        Backend.markPaid(orderNum);
        return orderNum;
    }
}
