/*
 * Drives AlbumActivity under Robolectric against an in-memory media store. setUp fills the store
 * with five files, album() opens the screen the way the profile screen does, and the tests tap
 * cells, switch folders through the title popup and read back the result intent. The Media
 * provider answers every MediaStore query from one SQLite table, so the album's filtering and
 * folder grouping are checked against rows the test controls. In the all-images view, a, b and c
 * sit at positions 0, 1 and 2, because the GIF and the video never show. mediaStore() must run
 * before image(), because image() inserts through the content resolver.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.y.mh.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;
import utils.LocalMedia;

/** The photo album (MediaStore images by folder, numbered selection, compressed result 300). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AlbumActivityTest {

    /** The device's media store for the test: one files table answering the album's query. */
    public static class Media extends ContentProvider {
        /**
         * In-memory database from SQLiteDatabase.create(null), owned by one provider instance, so
         * every mediaStore() call starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Holds only the columns image() writes and the album reads. _id as INTEGER PRIMARY
            // KEY makes SQLite number the rows 1, 2, 3 in insertion order.
            db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INT,"
                    + " height INT, duration INT, media_type INT, _size INT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored, so a query on any media URI lands on the same table. Projection,
            // selection, arguments and sort order pass straight to SQLite.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Answers with the given URI plus the new row id, e.g. the third insert yields
            // .../external/file/3.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Delete and update change nothing and report zero rows; the tests here only insert and
         * query.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes a 400x300 PNG of one colour under the files dir and adds it to the media store. */
    static File image(String dir, String name, String mime, int mediaType, int color) throws Exception {
        // The path is dir/name under the app's files dir, e.g. files/DCIM/Camera/a.png. The popup
        // labels Camera and Screenshots show that folders are named after the last directory.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir + "/" + name);
        // Needed because FileOutputStream does not create missing parent directories.
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes are always PNG whatever mime says, so d.gif and e.mp4 hold PNG data too.
            // Only their mime_type and media_type columns mark them as GIF and video.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("mime_type", mime);
        v.put("width", 400);
        v.put("height", 300);
        v.put("media_type", mediaType);
        // Read after the try block has closed the stream, so the size is that of the finished PNG.
        v.put("_size", f.length());
        // MediaStore.Files.getContentUri("external") has the authority "media", so after
        // mediaStore() this insert reaches the Media provider.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        return f;
    }

    static void mediaStore() {
        // Registers a fresh Media provider under the "media" authority that MediaStore URIs use.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** The album as InfoActivity opens it, with room for the given number of images, these chosen before. */
    static AlbumActivity album(int max, File... chosen) {
        ArrayList<LocalMedia> before = new ArrayList<>();
        for (File f : chosen) {
            LocalMedia m = new LocalMedia(f.getPath(), 0, 1, "image/png", 400, 300);
            // Numbers follow argument order: album(3, a, c) gives a the number 1 and c the number
            // 2.
            m.setNum(before.size() + 1);
            m.setChecked(true);
            before.add(m);
        }
        // The selectedImage extra carries the earlier choice in; the result intent returns the
        // final list under the same key.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("selectedImage", before)
                .putExtra("select_image_num", max)
                .putExtra("isAddFilter", false);
        AlbumActivity album = Screens.start(AlbumActivity.class, in);
        RecyclerView rv = album.findViewById(R.id.rv);
        // The images come from a loader after start, so the wait ends only once the first cells
        // are bound.
        Screens.until(() -> rv.getAdapter().getItemCount() > 0);
        return album;
    }

    private static View cell(AlbumActivity album, int position) {
        return Screens.row(album.findViewById(R.id.rv), position).itemView;
    }

    /** The number shown on a cell, "M" for a masked one, "" otherwise. */
    private static String mark(AlbumActivity album, int position) {
        View c = cell(album, position);
        // The number label wins over the mask. A checked cell reads "1", "2" and so on; an
        // unchecked cell that is masked reads "M", as happens once the limit is reached.
        if (c.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE) {
            return ((TextView) c.findViewById(R.id.tv_num)).getText().toString();
        }
        return c.findViewById(R.id.mask).getVisibility() == View.VISIBLE ? "M" : "";
    }

    private static void tap(AlbumActivity album, int position) {
        cell(album, position).findViewById(R.id.img).performClick();
        Screens.until(() -> true);
    }

    private File a;
    private File c;

    @Before
    public void setUp() throws Exception {
        mediaStore();
        // Media types 1 and 3 are MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE and
        // MEDIA_TYPE_VIDEO. The album ends up with a and b in Camera and c in Screenshots, three
        // images in all.
        a = image("DCIM/Camera", "a.png", "image/png", 1, Color.RED);
        image("DCIM/Camera", "b.png", "image/png", 1, Color.GREEN);
        c = image("Pictures/Screenshots", "c.png", "image/png", 1, Color.BLUE);
        image("DCIM/Camera", "d.gif", "image/gif", 1, Color.BLACK);
        image("DCIM/Camera", "e.mp4", "video/mp4", 3, Color.BLACK);
    }

    @Test
    public void picksNumberedImagesUpToTheLimitAndReturnsCompressedFiles() throws Exception {
        // With a limit of two, tapping a then c fills it. The third tap, on b, is refused, and b
        // shows the mask instead of a number.
        AlbumActivity album = album(2);
        // the GIF and the video are left out
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.rv)).getAdapter().getItemCount());
        tap(album, 0);
        tap(album, 2);
        tap(album, 1);
        assertEquals(Arrays.asList("1", "M", "2"), Arrays.asList(mark(album, 0), mark(album, 1), mark(album, 2)));

        album.findViewById(R.id.next_container).performClick();
        // 300 is the code the album finishes with after a pick, checked in place of RESULT_OK.
        assertEquals(300, shadowOf(album).getResultCode());
        List<LocalMedia> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("selectedImage");
        // getPath keeps the original files in selection order, while getFile, read below, points
        // at the compressed copy.
        assertEquals(Arrays.asList(a.getPath(), c.getPath()), Arrays.asList(picked.get(0).getPath(), picked.get(1).getPath()));
        for (LocalMedia m : picked) {
            // The first two bytes, read big-endian, must be 0xFF 0xD8, the JPEG start-of-image
            // marker; a PNG starts with 0x89 instead.
            try (FileInputStream in = new FileInputStream(m.getFile())) {
                // the PNG came back as Compressor's JPEG
                assertEquals(0xFFD8, in.read() << 8 | in.read());
            }
        }
        assertTrue(album.isFinishing());
    }

    @Test
    public void uncheckingRenumbersAndTheFolderPopupSwitchesFolders() {
        // With a limit of three, no cell is masked. Tapping a again unchecks it, and b moves from
        // number 2 to number 1.
        AlbumActivity album = album(3);
        tap(album, 0);
        tap(album, 1);
        tap(album, 0);
        assertEquals(Arrays.asList("", "1"), Arrays.asList(mark(album, 0), mark(album, 1)));

        TextView title = album.findViewById(R.id.tv_title);
        // Each label is the folder name, three spaces and the image count. The all-images row
        // comes first and holds every folder's images, 2 + 1 = 3.
        assertEquals(Arrays.asList("相册   (3)", "Camera   (2)", "Screenshots   (1)"), Arrays.asList(
                folder(album, 0).getText().toString(), folder(album, 1).getText().toString(), folder(album, 2).getText().toString()));
        ((View) folder(album, 2).getParent()).performClick();
        // Clicking the label's parent, the row view, switches folder. The title then shows the
        // folder name without the count.
        assertEquals("Screenshots", title.getText().toString());
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv)).getAdapter().getItemCount());
        ((View) folder(album, 0).getParent()).performClick();
        assertEquals("相册", title.getText().toString());
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** An image chosen before in another folder is renumbered when an earlier one is unchecked there. */
    @Test
    public void uncheckingInOneFolderRenumbersAnImageChosenInAnother() {
        // Opens with a and c chosen, numbered 1 and 2, so the choice spans two folders.
        AlbumActivity album = album(3, a, c);
        assertEquals(Arrays.asList("1", "", "2"), Arrays.asList(mark(album, 0), mark(album, 1), mark(album, 2)));
        ((View) folder(album, 1).getParent()).performClick();   // Camera: a, b
        // In Camera only a and b show, so position 0 is a. Unchecking it there must still renumber
        // c, which is not on screen.
        tap(album, 0);
        ((View) folder(album, 0).getParent()).performClick();   // all again
        assertEquals(Arrays.asList("", "", "1"), Arrays.asList(mark(album, 0), mark(album, 1), mark(album, 2)));
        // Tapping c, now number 1, unchecks it and leaves nothing chosen.
        tap(album, 2);
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(mark(album, 0), mark(album, 1), mark(album, 2)));
    }

    /** A media store change loads the album again: each image and folder once, the choice kept. */
    @Test
    public void aMediaStoreChangeReloadsWithoutDuplicates() throws Exception {
        AlbumActivity album = album(3);
        tap(album, 0);
        image("DCIM/Camera", "f.png", "image/png", 1, Color.YELLOW);
        // Inserting the row does not by itself reach the album; onContentChanged on loader 1 makes
        // it load again.
        album.getSupportLoaderManager().getLoader(1).onContentChanged();
        RecyclerView rv = album.findViewById(R.id.rv);
        Screens.until(() -> rv.getAdapter().getItemCount() > 3);
        // Exactly four cells: a reload that added the new rows to the old ones would count 3 + 4 =
        // 7.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1", "", "", ""), Arrays.asList(mark(album, 0), mark(album, 1), mark(album, 2),
                mark(album, 3)));
        assertEquals("相册   (4)", folder(album, 0).getText().toString());
        // folder(album, 0) above left the folder popup as the latest one. Its list must hold all,
        // Camera and Screenshots, with no second Camera row for f.
        RecyclerView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_view_list_popup_window);
        assertEquals(3, folders.getAdapter().getItemCount());
    }

    /** When the compressed copy cannot be written (its cache folder is blocked), the image comes back as it is. */
    @Test
    public void anImageThatCannotBeCompressedComesBackAsItIs() throws Exception {
        // A plain file named images takes the place of the cache directory the compressed copy
        // would go into. assertTrue checks that it did not exist already.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images").createNewFile());
        AlbumActivity album = album(1);
        // Position 2 is c, and with a limit of 1 this single tap fills the choice.
        tap(album, 2);
        album.findViewById(R.id.next_container).performClick();
        assertEquals(300, shadowOf(album).getResultCode());
        List<LocalMedia> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("selectedImage");
        // getFile equals the original path here, where after a compression it names the JPEG copy.
        assertEquals(c.getPath(), picked.get(0).getFile());
    }

    /** Opens the folder popup (title tap) and returns the name label of a folder row. */
    private static TextView folder(AlbumActivity album, int position) {
        // Every call taps the title again, and the assertion makes sure the latest popup is the
        // one now showing.
        album.findViewById(R.id.tv_title).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.rv_view_list_popup_window);
        return Screens.row(list, position).itemView.findViewById(R.id.tv_name);
    }

    @Test
    public void finishingWithoutAChoiceIsRefusedAndCancelReturnsNothing() {
        AlbumActivity album = album(1);
        // With nothing chosen, next is refused with a toast and the activity stays open.
        album.findViewById(R.id.next_container).performClick();
        assertEquals("请选择至少一张照片", Screens.toast());
        assertFalse(album.isFinishing());
        album.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes at once, with RESULT_CANCELED rather than 300.
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(album).getResultCode());
    }
}
