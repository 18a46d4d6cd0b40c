/*
 * Checks that KConfig takes the server address from the mh.base_url system property and falls back
 * to a fixed URL without it, and that ShareUtils reads absent or removed keys as empty text and
 * false.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screens;

/** KConfig's server setting and ShareUtils' defaults, which every screen's token and flag checks read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void baseUrlFollowsTheSettingElseBuildConfig() {
        assertEquals("the app talks to the stand-in", Screens.backend(), RetrofitClient.Base_URL);
        String set = System.getProperty("mh.base_url");
        try {
            System.clearProperty("mh.base_url");
            assertEquals("https://www.app.example/", KConfig.getBaseUrl());
        } finally {
            // System.setProperty rejects a null value, so the property must already be set before
            // this test runs.
            System.setProperty("mh.base_url", set);
        }
        assertEquals(set, KConfig.getBaseUrl());
    }

    @Test
    public void missingValuesReadEmptyAndFalse() {
        ShareUtils share = ShareUtils.getInstance();
        assertEquals("", share.getString("token"));
        assertFalse(share.getBoolean("isinstall"));
        share.putString("token", "t");
        share.remove("token");
        assertEquals("", share.getString("token"));
    }
}
