/*
 * Resolves the server base URL, letting a system property override the build config, and exposes
 * the build's version name; both are plain static lookups with no state.
 */
package utils;

import com.y.mh.BuildConfig;

public class KConfig {

    /**
     * The system property "mh.base_url" wins when set; otherwise BuildConfig.baseUrl without its
     * trailing space. Must end in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty("mh.base_url");
        if (url != null) {
            return url;
        }
        return BuildConfig.baseUrl.trim();
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
