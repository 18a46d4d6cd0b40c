package ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.y.mh.R;
import com.y.mh.wxapi.WXEntryActivity;

import backend.Backend;
import support.Screens;
import utils.ShareUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Explore4Test {
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void explore() throws Exception {
        Screens.backend();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        Screens.until(() -> true);
        ((android.view.ViewGroup) main.findViewById(R.id.tab2)).getChildAt(0).performClick();
        Screens.until(() -> true);
        System.out.println("ME1 " + Screens.texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.login).performClick();
        LoginActivity login = Screens.next(main, LoginActivity.class);
        System.out.println("LOGIN " + Screens.texts(login.getWindow().getDecorView()));
        login.findViewById(R.id.select).performClick();
        login.findViewById(R.id.login).performClick();
        System.out.println("TOAST " + toast() + " next=" + shadowOf(login).peekNextStartedActivity() + " fin=" + login.isFinishing());
        login.findViewById(R.id.syxy).performClick();
        Intent w = shadowOf(login).getNextStartedActivity();
        System.out.println("SYXY " + w + " " + w.getExtras());
        login.findViewById(R.id.yszc).performClick();
        w = shadowOf(login).getNextStartedActivity();
        System.out.println("YSZC " + w + " " + w.getExtras());
        login.findViewById(R.id.select).performClick();
        login.findViewById(R.id.login).performClick();
        System.out.println("fin=" + login.isFinishing());
        WXEntryActivity wx = Screens.next(login, WXEntryActivity.class);
        Screens.until(() -> !ShareUtils.getInstance().getString("token").isEmpty());
        Screens.until(() -> wx.isFinishing());
        String token = ShareUtils.getInstance().getString("token");
        System.out.println("TOKEN " + token + " openid " + ShareUtils.getInstance().getString("openid") + " user " + Backend.user(token));
        mc.pause().resume();
        Screens.until(() -> Screens.texts(main.getWindow().getDecorView()).toString().contains("wx"));
        System.out.println("ME2 " + Screens.texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.set).performClick();
        InfoActivity info = Screens.next(main, InfoActivity.class);
        Screens.until(() -> Screens.texts(info.getWindow().getDecorView()).toString().contains("微信用户"));
        System.out.println("INFO " + Screens.texts(info.getWindow().getDecorView()));
        info.findViewById(R.id.change_adress).performClick();
        AdressActivity adr = Screens.next(info, AdressActivity.class);
        Screens.until(() -> true);
        System.out.println("ADR " + Screens.texts(adr.getWindow().getDecorView()));
        adr.findViewById(R.id.add_adress).performClick();
        EditAdressActivity ed = Screens.next(adr, EditAdressActivity.class);
        System.out.println("ED " + Screens.texts(ed.getWindow().getDecorView()));
        ed.findViewById(R.id.save).performClick();
        System.out.println("TOAST " + toast());
        ((android.widget.EditText) ed.findViewById(R.id.name)).setText("张三");
        ((android.widget.EditText) ed.findViewById(R.id.phone)).setText("13800000000");
        ((android.widget.EditText) ed.findViewById(R.id.adress)).setText("中山路1号");
        Thread.sleep(500);
        Screens.until(() -> true);
        ed.findViewById(R.id.adress_detail).performClick();
        Screens.until(() -> true);
        System.out.println("ED2 " + Screens.texts(ed.getWindow().getDecorView()));
    }
}
