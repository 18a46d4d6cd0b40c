/*
 * Builds file paths for the photos the app takes with the camera.
 */
package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtilss {

    /**
     * A new jpg path for a camera shot, under the app's external Pictures dir (or its files dir
     * when no external storage is mounted). The parent directory exists on return. Both roots are
     * declared in res/xml/file_paths.xml for the FileProvider.
     */
    public static String generateImgePathInStoragePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, which is why
            // the files dir is used instead.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The millisecond timestamp keeps names apart unless two paths are made within the same
        // millisecond.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
