/*
 * Drives WeChat sign-in in Robolectric: each test first calls Screens.backend(), then moves from
 * the Me tab through LoginActivity to WXEntryActivity. WXEntryActivity stores the backend token
 * and openid in ShareUtils, which the tests then read. Separate tests check that an unticked
 * agreement stops the hand-off and that a cancelled or code-less WeChat reply stores no token.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.y.mh.R;
import com.y.mh.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;
import support.Screens;
import utils.ShareUtils;

/** WeChat sign-in through LoginActivity, the WeChat stand-in and WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoginActivityTest {

    @Test
    public void signsInThroughWeChatAndTheMeTabShowsTheUser() {
        Screens.backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tab2)).getChildAt(0).performClick();
        Screens.until(() -> true);
        // Fragment index 2 is the Me fragment.
        View me = main.getSupportFragmentManager().getFragments().get(2).getView();
        me.findViewById(R.id.login).performClick();
        LoginActivity login = Screens.next(main, LoginActivity.class);
        login.findViewById(R.id.login).performClick();
        // LoginActivity finishes itself as soon as it hands the request to WeChat.
        assertTrue(login.isFinishing());

        WXEntryActivity wx = Screens.next(login, WXEntryActivity.class);
        Screens.until(wx::isFinishing);
        // The stored token identifies the backend user, whose openid must equal the one stored.
        JSONObject user = Backend.user(ShareUtils.getInstance().getString("token"));
        assertEquals(user.getString("openid"), ShareUtils.getInstance().getString("openid"));

        // Pause and resume make the Me fragment reload, and it shows nick name and user name on
        // two lines.
        controller.pause().resume();
        TextView name = me.findViewById(R.id.name);
        String shown = user.getString("nick_name") + "\n" + user.getString("user_name");
        Screens.until(() -> shown.equals(name.getText().toString()));
    }

    @Test
    public void uncheckedAgreementBlocksLoginAndTheLinksOpenTheAgreementPage() {
        Screens.backend();
        LoginActivity login = Screens.start(LoginActivity.class, null);
        // The agreement box starts ticked, so this click unticks it and login only shows a toast.
        login.findViewById(R.id.select).performClick();
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.djty), Screens.toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        for (int link : new int[]{R.id.syxy, R.id.yszc}) {
            login.findViewById(link).performClick();
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // Both links open WebViewActivity with an https URL in the "url" extra.
            assertTrue(web.getStringExtra("url").startsWith("https://"));
        }
        // ticking the box again lets the request go to WeChat
        login.findViewById(R.id.select).performClick();
        login.findViewById(R.id.login).performClick();
        assertEquals(WXEntryActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrRejectedSignInStoresNoToken() {
        Screens.backend();
        // A cancelled reply still carries a code, so a token must not be fetched from the code
        // alone.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        refused.code = "c0ffee";   // a code the server would accept
        SendAuth.Resp noCode = new SendAuth.Resp();   // the server answers status 0 to an empty code
        noCode.code = "";
        for (SendAuth.Resp resp : new SendAuth.Resp[]{refused, noCode}) {
            Bundle extras = new Bundle();
            // Each reply is packed into a Bundle with toBundle and passed as intent extras, the
            // way WeChat delivers it.
            resp.toBundle(extras);
            WXEntryActivity wx = Screens.start(WXEntryActivity.class, new Intent().putExtras(extras));
            Screens.until(wx::isFinishing);
            // An empty string means nothing was stored for "token".
            assertEquals("", ShareUtils.getInstance().getString("token"));
        }
    }
}
