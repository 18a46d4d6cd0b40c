/*
 * Provides one lazily created instance whose getters and setters each open the same private
 * preferences file and read or write a single key. Writes use apply, so they return before
 * reaching disk, while later reads in the same process already see the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper over Utils.getContext(). Missing strings read as "", missing
 * booleans as false.
 */
public class ShareUtils {

    private static final String NAME = "mh_share";
    private static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                // Checked again inside the class lock so two threads racing on the first call
                // don't each create an instance.
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up on each call, so it always follows the context given to Utils.initUtils.
     */
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
