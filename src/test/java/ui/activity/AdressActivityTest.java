/*
 * Drives the address list AdressActivity and the form EditAdressActivity as a signed-in user
 * against the backend. The list is built with an ActivityController so it can be paused and
 * resumed, because it is checked again after each form finishes. rows reads each row as it is
 * shown, with "*" on the default row, so one list comparison checks both the texts and which row
 * is the default. The last test saves a form with one field missing at a time, expects the qtxxx
 * toast each time with the form still open, and then asks the server that no address was stored.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import http.RetrofitClient;
import support.Screens;
import utils.ShareUtils;

/** The address list (default on tap) and the address form (add, edit, delete, refusal). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdressActivityTest {

    /**
     * Fills only the three text fields; the region is set apart through pickRegion.
     */
    private static void fill(EditAdressActivity form, String name, String phone, String address) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.adress)).setText(address);
    }

    /** Opens the region picker once province.json is parsed and confirms its first entries. */
    private static void pickRegion(EditAdressActivity form) throws InterruptedException {
        // thread is the form's worker that reads province.json. Joining it means the data is
        // parsed, but its result is posted to the main looper, so one idle round follows.
        ReflectionHelpers.<Thread>getField(form, "thread").join();
        Screens.until(() -> true);   // the worker's "loaded" message
        // Tapping adress_detail opens the picker dialog, and confirming without scrolling keeps
        // its first province, city and area, the region that the first test's rows show.
        form.findViewById(R.id.adress_detail).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * A depth-first search that clicks the first TextView whose text matches exactly; it returns
     * false if none matches, and pickRegion does not check the result.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The rows as shown: the text, and "*" on the row marked default. */
    private static List<String> rows(AdressActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = Screens.row(rv, i).itemView;
            // A visible adapter_adress_select marks the default row.
            out.add((row.findViewById(R.id.adapter_adress_select).getVisibility() == View.VISIBLE ? "*" : "")
                    + ((TextView) row.findViewById(R.id.adapter_adress_title)).getText());
        }
        return out;
    }

    private static void waitForRows(AdressActivity list, int n) {
        RecyclerView rv = list.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() == n);
    }

    /**
     * Opens the form from the list's add button, fills it, picks the region and saves. It waits
     * for the form to finish after the save reply, then pauses and resumes the list.
     */
    private static void add(ActivityController<AdressActivity> list, String name, String phone, String address)
            throws InterruptedException {
        list.get().findViewById(R.id.add_adress).performClick();
        EditAdressActivity form = Screens.next(list.get(), EditAdressActivity.class);
        fill(form, name, phone, address);
        pickRegion(form);
        form.findViewById(R.id.save).performClick();
        Screens.until(form::isFinishing);
        list.pause().resume();
    }

    @Test
    public void addsAddressesAndATapMakesARowTheDefault() throws Exception {
        Screens.login();
        // The list is opened with the very intent the profile's change_adress tap started, so it
        // gets whatever extras the profile passes.
        ActivityController<InfoActivity> profile = Robolectric.buildActivity(InfoActivity.class).setup();
        profile.get().findViewById(R.id.change_adress).performClick();
        Intent open = shadowOf(profile.get()).getNextStartedActivity();
        ActivityController<AdressActivity> list = Robolectric.buildActivity(AdressActivity.class, open).setup();
        add(list, "张三", "13800000001", "中山路1号");
        waitForRows(list.get(), 1);
        add(list, "李四", "13800000002", "人民路2号");
        waitForRows(list.get(), 2);
        // The first address becomes the default without a tap. A row shows name and phone, then
        // region and street joined with no spaces.
        assertEquals(Arrays.asList("*张三 13800000001\n北京市北京市东城区中山路1号", "李四 13800000002\n北京市北京市东城区人民路2号"),
                rows(list.get()));

        // A tap on row 1 moves the default mark, and rows is read again after the tap to check
        // both rows.
        Screens.row(list.get().findViewById(R.id.rv), 1).itemView.performClick();
        assertEquals(Arrays.asList(false, true), Arrays.asList(rows(list.get()).get(0).startsWith("*"),
                rows(list.get()).get(1).startsWith("*")));
        // back on the profile, getUserAddress gives the new default
        profile.pause().resume();
        // After resume the profile fetches the address again; its text puts two spaces between
        // name and phone, where the list puts one.
        TextView shown = profile.get().findViewById(R.id.adress);
        Screens.until(() -> "李四  13800000002\n北京市北京市东城区人民路2号".equals(shown.getText().toString()));
    }

    @Test
    public void editsAndDeletesAnAddress() {
        Screens.login();
        // The address is created directly through ApiService, with the token in the body, so the
        // form is not needed here.
        JSONObject a = JSONObject.parseObject("{\"name\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"area\":\"天河区\",\"address\":\"体育西路1号\"}");
        a.put("token", ShareUtils.getInstance().getString("token"));
        RetrofitClient.getService().addUserAddress(a).blockingFirst();
        ActivityController<AdressActivity> list = Robolectric.buildActivity(AdressActivity.class).setup();
        waitForRows(list.get(), 1);

        Screens.row(list.get().findViewById(R.id.rv), 0).itemView.findViewById(R.id.adapter_adress_edit).performClick();
        EditAdressActivity form = Screens.next(list.get(), EditAdressActivity.class);
        View shown = form.getWindow().getDecorView();
        // The edit form is filled from the row: the region parts are joined by single spaces in
        // adress_detail, and the street goes in adress.
        assertEquals(Arrays.asList("张三", "13800000001", "广东省 广州市 天河区", "体育西路1号"), Arrays.asList(
                text(shown, R.id.name), text(shown, R.id.phone), text(shown, R.id.adress_detail), text(shown, R.id.adress)));
        ((EditText) form.findViewById(R.id.adress)).setText("体育东路2号");
        form.findViewById(R.id.save).performClick();
        Screens.until(form::isFinishing);
        list.pause().resume();
        RecyclerView rv = list.get().findViewById(R.id.rv);
        // rows sits inside the condition, so the wait ends only once the list shows the edited
        // street; the only address is still the default.
        Screens.until(() -> rows(list.get()).equals(Arrays.asList("*张三 13800000001\n广东省广州市天河区体育东路2号")));

        Screens.row(rv, 0).itemView.findViewById(R.id.adapter_adress_edit).performClick();
        EditAdressActivity again = Screens.next(list.get(), EditAdressActivity.class);
        again.findViewById(R.id.del).performClick();
        // Delete asks for confirmation in a PopupWindow, and pop_hint_enter confirms it; the form
        // then finishes and the list comes back with 0 rows.
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要删除该收货地址吗？", text(ask.getContentView(), R.id.pop_hint_title));
        ask.getContentView().findViewById(R.id.pop_hint_enter).performClick();
        Screens.until(again::isFinishing);
        list.pause().resume();
        waitForRows(list.get(), 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyFieldIsRefusedAndNothingIsSent() throws Exception {
        String token = Screens.login();
        // edit=false opens the form for a new address.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditAdressActivity.class).putExtra("edit", false);
        EditAdressActivity form = Screens.start(EditAdressActivity.class, open);
        // Case 0 has all three fields but no region. Cases 1 to 3 each blank one field, and case
        // 2's phone is a single space, so a blank made of spaces is refused too.
        String[][] cases = {{"张三", "13800000001", "中山路1号"}, {"", "13800000001", "中山路1号"},
            {"张三", " ", "中山路1号"}, {"张三", "13800000001", ""}};
        for (int i = 0; i < cases.length; i++) {
            // The region is picked once, before case 1, and it stays set, so each later case lacks
            // only its blank field.
            if (i == 1) {
                pickRegion(form);   // the first case has every field but the region
            }
            fill(form, cases[i][0], cases[i][1], cases[i][2]);
            // reset clears earlier toasts, so Screens.toast reads the toast from this save only.
            ShadowToast.reset();
            form.findViewById(R.id.save).performClick();
            assertEquals(form.getString(R.string.qtxxx), Screens.toast());
            assertFalse(form.isFinishing());
        }
        JSONObject q = new JSONObject();
        q.put("token", token);
        q.put("is_default", 0);
        // An empty list from the server shows that no refused save reached it.
        assertTrue(RetrofitClient.getService().getUserAddress(q).blockingFirst().data.isEmpty());
    }
}
