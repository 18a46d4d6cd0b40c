/*
 * Opens WebViewActivity on pages from the local backend and drives the JavaScript interface
 * registered as "android". getImg shows a choice dialog, and the chosen entry starts the camera or
 * AlbumActivity for a result. The test hands back a real JPEG, after which the app uploads it and
 * loads a javascript:getUrl call with the uploaded url. getImg sets the fields base, activity and
 * web, and choose relies on them, so choose only works after getImg in the same test. The last
 * test follows links through the WebViewClient and checks which urls leave the interface attached.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.y.mh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import presenter.AndroidtoJs;
import support.Screens;
import ui.activity.AlbumActivity;
import ui.activity.WebViewActivity;
import utils.LocalMedia;

/** The web page and its JS bridge "android": getImg takes or picks a photo, uploads it, hands back the url. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // MediaStore.insertImage decodes the shot
public class WebPageTest {

    /**
     * The backend's base url, set by getImg and used to match the url that the upload hands back.
     */
    private String base;
    private WebViewActivity activity;
    private WebView web;

    /** Opens a page, lets it call android.getImg() and taps a choice; returns the intent started for a result. */
    private Intent getImg(int choice) {
        base = Screens.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String page = base + "page/activities/1.html";
        activity = Screens.start(WebViewActivity.class, new Intent().putExtra("url", page).putExtra("title", "报名"));
        web = activity.findViewById(R.id.web);
        // The url extra is loaded as it is, and the title extra shows in R.id.title.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("报名", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        return choose(choice);
    }

    /** The page calls android.getImg() and the given choice is tapped; returns the intent started for a result. */
    private Intent choose(int choice) {
        ((AndroidtoJs) shadowOf(web).getJavascriptInterface("android")).getImg();
        // getImg shows its dialog through the looper, so the test waits until the dialog is
        // showing before it taps a choice.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // peek leaves the started intent queued, so the get call below returns that same intent
        // for receiveResult.
        Screens.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void jpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400 by 300 bitmap compressed at quality 90 gives a real JPEG file for the
            // app to read and upload.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void assertPageGetsTheUploadUrl() {
        // The upload reply arrives on OkHttp's threads, so the test waits until a
        // javascript:getUrl url has been loaded.
        Screens.until(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getUrl"));
        String js = shadowOf(web).getLastLoadedUrl();
        // The argument must be the upload url quoted as a JS string, as in
        // javascript:getUrl("<base>upload/...").
        assertTrue(js, js.startsWith("javascript:getUrl(\"" + base + "upload/"));
    }

    @Test
    public void getImgTakesAPhotoUploadsItAndCallsGetUrlUnlessCancelled() throws Exception {
        Intent camera = getImg(R.id.tv_paizhao);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written under the last path segment of the EXTRA_OUTPUT uri, in the app's
        // external pictures folder, before the result arrives.
        jpeg(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertPageGetsTheUploadUrl();
        // backing out of the camera the next time hands the page nothing
        String js = shadowOf(web).getLastLoadedUrl();
        // choose reuses the open activity and web view; after a cancelled shot and quiet, the last
        // loaded url must still be the first getUrl call.
        shadowOf(activity).receiveResult(choose(R.id.tv_paizhao), Activity.RESULT_CANCELED, null);
        Screens.quiet();
        assertEquals(js, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void getImgFromTheAlbumUploadsThePickedPhoto() throws Exception {
        Intent album = getImg(R.id.tv_xiangce);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        jpeg(picked);
        LocalMedia media = new LocalMedia(picked.getPath(), 0, 1, "image/jpeg", 400, 300);
        // The picked file's path is given both as the media path and through setFile.
        media.setFile(picked.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The album answers with result code 300, not RESULT_OK, and puts the picked items under
        // "selectedImage".
        shadowOf(activity).receiveResult(album, 300, new Intent().putParcelableArrayListExtra("selectedImage", chosen));
        assertPageGetsTheUploadUrl();
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndNoPageReadsFiles() {
        String other = "https://news.other.example/a.html";
        // No title extra here; the page of the other site is loaded unchanged.
        activity = Screens.start(WebViewActivity.class, new Intent().putExtra("url", other));
        web = activity.findViewById(R.id.web);
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("android"));
        assertFalse(web.getSettings().getAllowFileAccess());
        // links followed in the page: each loads, the bridge is there for the app's own pages only
        WebViewClient client = shadowOf(web).getWebViewClient();
        // shouldOverrideUrlLoading returns false for each of these urls, so the WebView loads
        // every link itself. The interface is added or removed per url: the backend page and the
        // shop goods url get it, and the other site loses it.
        assertFalse(client.shouldOverrideUrlLoading(web, Screens.backend() + "page/activities/2.html"));
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
        assertFalse(client.shouldOverrideUrlLoading(web, other));
        assertNull(shadowOf(web).getJavascriptInterface("android"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://shop.example/goods/index/index?goods_id=90"));
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }
}
