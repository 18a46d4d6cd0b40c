// Stand-in for the Umeng analytics SDK's MobclickAgent: page-session calls; no analytics service is reached.
package com.umeng.analytics;

import android.content.Context;

/**
 * Both calls do nothing here, whereas Umeng records page sessions with them.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
