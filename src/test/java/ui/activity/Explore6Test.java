package ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import com.y.mh.R;

import backend.Backend;
import support.Screens;
import utils.LocalMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Explore6Test {
    public static class Media extends ContentProvider {
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INT, height INT, duration INT, media_type INT, _size INT)");
            return true;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("files", p, s, a, null, null, o); }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert("files", null, v)); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static File image(String dir, String name, String mime, int color, int type) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir + "/" + name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath()); v.put("mime_type", mime); v.put("width", 400); v.put("height", 300);
        v.put("media_type", type); v.put("_size", f.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        return f;
    }

    static void dump(String tag, RecyclerView rv) {
        StringBuilder sb = new StringBuilder(tag + " n=" + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            sb.append(" [").append(c.findViewById(R.id.tv_num).getVisibility() == 0 ? ((TextView) c.findViewById(R.id.tv_num)).getText() : "-")
              .append(c.findViewById(R.id.mask).getVisibility() == 0 ? "M" : "").append("]");
        }
        System.out.println(sb);
    }

    @Test
    public void explore() throws Exception {
        String token = Screens.login();
        Robolectric.setupContentProvider(Media.class, "media");
        image("DCIM/Camera", "a.png", "image/png", Color.RED, 1);
        image("DCIM/Camera", "b.png", "image/png", Color.GREEN, 1);
        image("Pictures/Screenshots", "c.png", "image/png", Color.BLUE, 1);
        image("DCIM/Camera", "d.gif", "image/gif", Color.BLACK, 1);
        image("DCIM/Camera", "e.mp4", "video/mp4", Color.BLACK, 3);
        ArrayList<LocalMedia> none = new ArrayList<>();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("selectedImage", none).putExtra("select_image_num", 2).putExtra("isAddFilter", false);
        AlbumActivity al = Screens.start(AlbumActivity.class, in);
        RecyclerView rv = al.findViewById(R.id.rv);
        Screens.until(() -> rv.getChildCount() > 0);
        dump("START", rv);
        rv.getChildAt(0).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("C0", rv);
        rv.getChildAt(2).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("C2", rv);
        rv.getChildAt(1).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("C1", rv);
        rv.getChildAt(0).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("U0", rv);
        rv.getChildAt(1).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("C1b", rv);
        al.findViewById(R.id.tv_title).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView prv = p.getContentView().findViewById(R.id.rv_view_list_popup_window);
        Screens.until(() -> prv.getChildCount() > 0);
        System.out.println("FOLDERS " + Screens.texts(p.getContentView()));
        prv.getChildAt(2).performClick(); Screens.until(() -> true);
        System.out.println("TITLE " + ((TextView) al.findViewById(R.id.tv_title)).getText() + " showing " + p.isShowing());
        dump("FOLDER2", rv);
        al.findViewById(R.id.next_container).performClick();
        ShadowActivity sa = shadowOf(al);
        ArrayList<LocalMedia> res = sa.getResultIntent().getParcelableArrayListExtra("selectedImage");
        System.out.println("RESULT " + sa.getResultCode() + " fin " + al.isFinishing() + " n=" + res.size());
        for (LocalMedia m : res) System.out.println("  " + m.getNum() + " " + m.getPath() + " -> " + m.getFile() + " " + new File(m.getFile()).length());

        // avatar
        ActivityController<InfoActivity> ic = Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity info = ic.get();
        Screens.until(() -> ((ImageView) info.findViewById(R.id.icon)).getDrawable() != null);
        System.out.println("ICON0 " + ((ImageView) info.findViewById(R.id.icon)).getDrawable());
        info.findViewById(R.id.change_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce).performClick();
        Intent ai = shadowOf(info).getNextStartedActivityForResult().intent;
        System.out.println("ALB " + ai + " " + ai.getExtras());
        AlbumActivity al2 = Screens.start(AlbumActivity.class, ai);
        RecyclerView rv2 = al2.findViewById(R.id.rv);
        Screens.until(() -> rv2.getChildCount() > 0);
        rv2.getChildAt(2).findViewById(R.id.img).performClick(); Screens.until(() -> true); dump("AV", rv2);
        al2.findViewById(R.id.next_container).performClick();
        shadowOf(info).receiveResult(ai, shadowOf(al2).getResultCode(), shadowOf(al2).getResultIntent());
        Screens.until(() -> Backend.user(token).getString("avatar").contains("upload"));
        System.out.println("AVATAR " + Backend.user(token).getString("avatar"));
        Thread.sleep(1000);
        Screens.until(() -> true);
        ImageView icon = info.findViewById(R.id.icon);
        System.out.println("ICON " + icon.getDrawable());
        Screens.png(info.getWindow().getDecorView(), 1080, 1920, new File("/tmp/b-i4/info.png"));
    }
}
