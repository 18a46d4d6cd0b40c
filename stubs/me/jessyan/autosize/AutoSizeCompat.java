// Stand-in for AndroidAutoSize's AutoSizeCompat: rescales DisplayMetrics so the screen spans the design size in dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets density so that the screen width (or height) is designSize dp; text keeps the user's
     * font scale. The result depends only on the pixel size, so repeated calls change nothing.
     */
    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        // Only these Resources change here; the library also rescales the application's display
        // metrics and xdpi.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screenSize / designSize;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
