/*
 * Checks the Me tab. meTab starts MainActivity on the backend and switches to the tab. opened
 * clicks an entry and returns the class of the activity that started. Signed in, the name view
 * shows the nick name and user name on two lines and the avatar loads. Signed out, member entries
 * lead to login, and two entries only show a toast. The last test builds AllDialog twice to show
 * that a setting does not carry over.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.Screens;
import ui.activity.LoginActivity;
import ui.activity.MainActivity;
import ui.activity.MyOrderListActivity;
import view.AllDialog;

/** Me tab: the signed-in user's avatar and names; member entries need a token; two entries are not built yet. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static MainActivity meTab() {
        Screens.backend();
        MainActivity main = Screens.start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab2)).getChildAt(0).performClick();
        return main;
    }

    private static String opened(Activity main, int entry) {
        main.findViewById(entry).performClick();
        // Throws if nothing was started, which fails the test.
        return Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInUserIsShown() {
        String token = Screens.login();
        MainActivity main = meTab();
        JSONObject user = Backend.user(token);
        TextView name = main.findViewById(R.id.name);
        ImageView icon = main.findViewById(R.id.icon);
        // The newline appears only once the user reply is shown, and the drawable only once the
        // avatar has loaded.
        Screens.until(() -> name.getText().toString().contains("\n") && icon.getDrawable() != null);
        assertEquals(user.getString("nick_name") + "\n" + user.getString("user_name"), name.getText().toString());
        assertEquals(MyOrderListActivity.class.getName(), opened(main, R.id.icon_dd));
    }

    @Test
    public void memberEntriesWithoutTokenOpenLogin() {
        MainActivity main = meTab();
        // Without a token, every one of these entries must start LoginActivity, settings and the
        // login row included.
        for (int entry : new int[]{R.id.icon_dd, R.id.icon_kc, R.id.icon_sc, R.id.icon_zs, R.id.set, R.id.login}) {
            assertEquals(LoginActivity.class.getName(), opened(main, entry));
        }
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
        for (int entry : new int[]{R.id.yhq, R.id.dhm}) {
            main.findViewById(entry).performClick();
            // Both entries answer with the same string resource as a toast.
            assertEquals(main.getString(R.string.gnmkjsz), Screens.toast());
        }
    }

    @Test
    public void aDialogBuiltWithoutTheSetterCancelsOnOutsideTouch() {
        MainActivity main = meTab();
        // The first dialog turns outside-touch cancel off, then is shown and dismissed.
        AllDialog.newInstance(main, R.style.FullHeightDialog).setCanceledOnTouchOutside(false).build().show().dismiss();
        // A second dialog built without the setter must cancel on outside touch again, so the
        // earlier setting is not kept between instances.
        AllDialog next = AllDialog.newInstance(main, R.style.FullHeightDialog).build().show();
        assertTrue(Shadows.shadowOf(next).isCancelableOnTouchOutside());
    }
}
