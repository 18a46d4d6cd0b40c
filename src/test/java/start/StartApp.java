/*
 * Starts the backend, waits out the splash into MainActivity, prints the texts shown on the home
 * screen and saves them as a 1080 by 1920 PNG. Its only assertion is that the splash has finished.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.Screens;
import ui.activity.MainActivity;
import ui.activity.SplashActivity;

/**
 * The README's start command: starts the backend stand-in, launches SplashActivity, follows it into
 * MainActivity, prints the texts on the screen and saves target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    /** The app logs every request body; the output keeps to what the screen shows. */
    private static final java.util.logging.Logger OKHTTP_LOG =
            java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void start() throws Exception {
        // Switched off before the first request, so the printed output holds only the backend url
        // and the screen lines.
        OKHTTP_LOG.setLevel(java.util.logging.Level.OFF);
        System.out.println("backend: " + Screens.backend());
        SplashActivity splash = Screens.start(SplashActivity.class, null);
        // Advances the looper clock by 2 seconds so the splash's delayed start of MainActivity
        // runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the splash's second
        MainActivity main = Screens.next(splash, MainActivity.class);
        // More than 8 shown texts is taken to mean the home screen has filled in from its replies.
        Screens.until(() -> Screens.texts(main.getWindow().getDecorView()).size() > 8);
        Screens.quiet();
        // until is used here as a timed loop: it idles the main looper every 20 ms until 1500 ms
        // of wall-clock time have passed.
        long shown = System.currentTimeMillis() + 1500;                 // images load meanwhile
        Screens.until(() -> System.currentTimeMillis() > shown);
        View root = main.getWindow().getDecorView();
        System.out.println("screen texts:");
        for (String t : Screens.texts(root)) {
            System.out.println("  " + t.replace('\n', ' '));
        }
        File png = new File("target/start.png");
        // 1080 by 1920 is the w360dp-h640dp screen at xxhdpi, a factor of 3: 360×3 = 1080 and
        // 640×3 = 1920.
        Screens.png(root, 1080, 1920, png);
        System.out.println("screen saved: " + png.getAbsolutePath());
        assertTrue(splash.isFinishing());
    }
}
