/*
 * Exercises InfoActivity against the Backend test server after Screens.login(). profile() opens
 * the screen and waits for getUserInfo, edit() drives the one popup shared by the name, ID and
 * phone rows, and Backend.user(token) reads what the server stored. The avatar tests go through
 * the real chooser dialog. The album path reuses AlbumActivityTest's media store and feeds
 * AlbumActivity's result back with receiveResult. The camera path writes a photo to the
 * FileProvider URI the app asked for. Uploads are compared by bytes, or by centre-pixel colour
 * where compression changes pixels.
 */
package ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import support.Screens;
import utils.LocalMedia;

/** The profile screen (name, ID and phone through pop_change; avatar from the album or camera). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InfoActivityTest {

    /** The profile of a new user, once getUserInfo has filled it in. */
    private static InfoActivity profile(String token) {
        // No extras: the screen loads the logged-in user itself, so Screens.login() must come
        // first.
        InfoActivity info = Screens.start(InfoActivity.class, null);
        String nick = Backend.user(token).getString("nick_name");
        // Waits for both the name and the avatar drawable, so getUserInfo's answer and the avatar
        // load have both landed before any tap.
        Screens.until(() -> nick.equals(label(info, R.id.change_name))
                && ((ImageView) info.findViewById(R.id.icon)).getDrawable() != null);
        return info;
    }

    private static String label(InfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** Taps a profile row and types into the shared popup; enter confirms, otherwise cancel. */
    private static PopupWindow edit(InfoActivity info, int row, String text, boolean enter) {
        info.findViewById(row).performClick();
        // The latest popup is the one this row's click just opened, so one helper serves all three
        // rows.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.pop_hint_tx)).setText(text);
        // Enter sends the text; cancel closes the popup without sending.
        pop.getContentView().findViewById(enter ? R.id.pop_hint_enter : R.id.pop_hint_cancle).performClick();
        return pop;
    }

    /** The same colour, give or take JPEG. */
    private static boolean near(int want, int px) {
        // Sums the three channel differences and ignores alpha. E.g. BLUE (0, 0, 255) against (12,
        // 8, 230) gives 12 + 8 + 25 = 45, under 60, so they count as the same.
        return Math.abs(Color.red(want) - Color.red(px)) + Math.abs(Color.green(want) - Color.green(px))
                + Math.abs(Color.blue(want) - Color.blue(px)) < 60;
    }

    @Test
    public void editsNameIdAndPhoneThroughThePopup() {
        String token = Screens.login();
        InfoActivity info = profile(token);
        edit(info, R.id.name, "小明", true);
        edit(info, R.id.card_id, "110101199001011234", true);
        // The popup returned by the last edit must be closed after enter.
        PopupWindow pop = edit(info, R.id.phone, "13912345678", true);
        assertFalse(pop.isShowing());
        List<String> want = Arrays.asList("小明", "110101199001011234", "13912345678");
        // The saves are asynchronous, so the server is polled until all three values have arrived.
        Screens.until(() -> {
            JSONObject u = Backend.user(token);
            return want.equals(Arrays.asList(u.getString("nick_name"), u.getString("id_num"), u.getString("phone")));
        });
        // a new profile screen reads them back from getUserInfo
        InfoActivity again = profile(token);
        assertEquals(want, Arrays.asList(label(again, R.id.change_name), label(again, R.id.change_id),
                label(again, R.id.change_phone)));
    }

    @Test
    public void blankOrCancelledEditChangesNothing() {
        String token = Screens.login();
        InfoActivity info = profile(token);
        String nick = label(info, R.id.change_name);
        // Spaces with enter still close the popup but leave the name label unchanged.
        assertFalse(edit(info, R.id.name, "   ", true).isShowing());
        assertFalse(edit(info, R.id.name, "小红", false).isShowing());
        assertEquals(nick, label(info, R.id.change_name));
        // A later phone save reaching the server gives a point at which the server's name can be
        // checked as unchanged.
        edit(info, R.id.phone, "13912345678", true);
        Screens.until(() -> "13912345678".equals(Backend.user(token).getString("phone")));
        assertEquals(nick, Backend.user(token).getString("nick_name"));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedSavedAndShown() throws Exception {
        String token = Screens.login();
        // The provider is registered first and then one blue PNG added, so the album's only cell
        // is me.png.
        AlbumActivityTest.mediaStore();
        AlbumActivityTest.image("DCIM/Camera", "me.png", "image/png", 1, Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InfoActivity info = profile(token);
        info.findViewById(R.id.change_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce).performClick();
        // Robolectric records an activity started for result without running it, so the intent is
        // taken here and AlbumActivity is started by hand with it.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        AlbumActivity album = Screens.start(AlbumActivity.class, pick);
        // findViewById returns the first bound cell's image, which is me.png once loading is done.
        Screens.until(() -> album.findViewById(R.id.img) != null);
        album.findViewById(R.id.img).performClick();
        album.findViewById(R.id.next_container).performClick();
        Intent picked = shadowOf(album).getResultIntent();
        // Hands the album's code and intent to InfoActivity as if the album had returned.
        shadowOf(info).receiveResult(pick, shadowOf(album).getResultCode(), picked);

        // The avatar becomes an /upload/ URL once the upload and the profile save have both gone
        // through.
        Screens.until(() -> Backend.user(token).getString("avatar").contains("/upload/"));
        // the server holds the compressed file the album returned
        File sent = new File(picked.<LocalMedia>getParcelableArrayListExtra("selectedImage").get(0).getFile());
        try (InputStream in = new URL(Backend.user(token).getString("avatar")).openStream()) {
            // Byte-for-byte equal, so the server holds exactly the compressed file the album
            // returned.
            assertArrayEquals(Files.readAllBytes(sent.toPath()), in.readAllBytes());
        }
        ImageView icon = info.findViewById(R.id.icon);
        // The icon already shows the earlier avatar from profile(), so its centre pixel is polled
        // until it turns near blue.
        Screens.until(() -> {
            Bitmap b = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            return near(Color.BLUE, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        });
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProviderAndIsUploadedUnlessCancelled() throws Exception {
        String token = Screens.login();
        AlbumActivityTest.mediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InfoActivity info = profile(token);
        info.findViewById(R.id.change_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_paizhao).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // The photo is requested with ACTION_IMAGE_CAPTURE, and EXTRA_OUTPUT carries the target
        // URI.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo where the app asked, through the FileProvider
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.y.mh.provider", out.getAuthority());
        // A 1600x1200 green JPEG, written where the app's intent asked, plays the camera's part.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (OutputStream os = info.getContentResolver().openOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The data intent is null, so the app must read the photo from the URI it handed out.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.until(() -> Backend.user(token).getString("avatar").contains("/upload/"));
        try (InputStream in = new URL(Backend.user(token).getString("avatar")).openStream()) {
            Bitmap sent = android.graphics.BitmapFactory.decodeStream(in);
            // Only the centre colour is compared, since the uploaded file need not match the
            // written JPEG byte for byte.
            assertTrue(near(Color.GREEN, sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2)));
        }
        // backing out of the camera the next time leaves the avatar as it is
        String avatar = Backend.user(token).getString("avatar");
        info.findViewById(R.id.change_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_paizhao).performClick();
        // The same dialog path again, but the camera answers with RESULT_CANCELED.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Screens.quiet();
        // The avatar URL read before the second attempt must still be the one stored.
        assertEquals(avatar, Backend.user(token).getString("avatar"));
    }
}
