/*
 * Checks the splash's timing and its token check. splashToMain reads the uptime clock just before
 * and just after starting the splash, so the one-second delay is bracketed. It then lets real time
 * pass so the checkToken reply can arrive, and advances the main looper first to just before and
 * then to just past one second. The test runs this twice: once with an unknown token stored, then
 * again after a real login.
 */
package ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screens;
import utils.ShareUtils;

/** The splash shows for a second, opens MainActivity, and drops a token the backend does not know. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Lets the splash's checkToken reply arrive, then its one second pass. */
    private static MainActivity splashToMain() {
        // t0 and t1 bracket the start, since the delay can be posted anywhere between them.
        long t0 = SystemClock.uptimeMillis();
        SplashActivity splash = Screens.start(SplashActivity.class, null);
        long t1 = SystemClock.uptimeMillis();
        // One second of real time gives the checkToken reply time to arrive.
        long end = System.currentTimeMillis() + 1000;
        Screens.until(() -> System.currentTimeMillis() > end);
        // Idles to t0 + 999 ms, one millisecond before a one-second delay posted at or after t0
        // could fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 999 - SystemClock.uptimeMillis()));
        assertFalse("still on the splash before one second", splash.isFinishing());
        // Idles to t1 + 1000 ms, by which any delay posted before t1 has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t1 + 1000 - SystemClock.uptimeMillis()));
        assertTrue(splash.isFinishing());
        return Screens.next(splash, MainActivity.class);
    }

    @Test
    public void unknownTokenIsRemovedAndKnownTokenStays() {
        Screens.backend();
        ShareUtils.getInstance().putString("token", "no-such-token");
        splashToMain();
        // The unknown token has been replaced by an empty string.
        assertEquals("", ShareUtils.getInstance().getString("token"));

        String token = Screens.login();
        splashToMain();
        assertEquals(token, ShareUtils.getInstance().getString("token"));
    }
}
