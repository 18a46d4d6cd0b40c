/*
 * Covers the service screens reached from the Me tab: the collection, about with its privacy link,
 * customer service, which copies an account name and launches another app, and saving the QR image
 * once storage permission is granted.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.y.mh.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;
import ui.activity.AboutActivity;
import ui.activity.KfActivity;
import ui.activity.MainActivity;
import ui.activity.MyCollectActivity;
import ui.activity.WebViewActivity;

/** Customer service, about, my collection, all from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the QR code is decoded and saved to the gallery
public class ServiceTest {

    @Test
    public void aboutLeadsToServiceWhichCopiesTheAccountAndOpensWeChat() {
        Screens.login();
        MainActivity main = Screens.start(MainActivity.class, null);
        main.findViewById(R.id.tab2).performClick();
        main.findViewById(R.id.icon_sc).performClick();
        MyCollectActivity collect = Screens.next(main, MyCollectActivity.class);
        assertTrue(Screens.texts(collect.getWindow().getDecorView()).contains("我的收藏"));
        // about_me is looked up on main, not on the collection screen, because Robolectric only
        // records started activities and never switches to them.
        main.findViewById(R.id.about_me).performClick();
        AboutActivity about = Screens.next(main, AboutActivity.class);
        about.findViewById(R.id.yszc).performClick();
        // Only the https scheme is checked, not the exact policy address.
        assertTrue(Screens.next(about, WebViewActivity.class).getIntent().getStringExtra("url").startsWith("https://"));
        about.findViewById(R.id.zxkf).performClick();
        KfActivity kf = Screens.next(about, KfActivity.class);
        kf.findViewById(R.id.kf2).performClick();
        // One tap on kf2 copies "demo_service" to the clipboard and also starts an intent for the
        // package com.tencent.mm.
        ClipboardManager clip = (ClipboardManager) kf.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Intent wechat = shadowOf(kf).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }

    @Test
    public void longPressSavesTheQrCodeOnlyOnceStorageIsGranted() {
        KfActivity kf = Screens.start(KfActivity.class, null);
        // Starting KfActivity asks for storage permission at once, with write-external-storage as
        // the first permission requested.
        String[] asked = shadowOf(kf).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(kf.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        kf.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});   // refused
        kf.findViewById(R.id.ewm).performLongClick();
        assertEquals("请先开启存储权限", Screens.toast());
        // Granting in the shadow application and then replaying a granted result makes the
        // permission check agree with the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);   // the user allows it
        kf.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        kf.findViewById(R.id.ewm).performLongClick();
        assertEquals("保存成功", Screens.toast());
        // The long press writes the image to Boohee/yjtt.jpg under external storage; a non-empty
        // file shows the bitmap was encoded.
        File saved = new File(Environment.getExternalStorageDirectory(), "Boohee/yjtt.jpg");
        assertTrue(saved.length() > 0);
        assertTrue(saved.delete() && saved.mkdir());   // a folder where the file goes: writing fails
        kf.findViewById(R.id.ewm).performLongClick();
        // The third long press finds a directory at that path and must report failure rather than
        // crash.
        assertEquals("保存失败", Screens.toast());
    }
}
