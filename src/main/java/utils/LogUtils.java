/*
 * Every message goes out under the single tag "mh", so all output filters by one tag; callers
 * still build the message string even when it is dropped.
 */
package utils;

import android.util.Log;

import com.y.mh.BuildConfig;

/**
 * Log wrapper, switched on by BuildConfig.LOG_DEBUG.
 */
public class LogUtils {

    private static final String TAG = "mh";

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
