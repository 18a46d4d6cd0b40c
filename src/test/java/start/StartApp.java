package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Screens.backend());
        SplashActivity splash = Screens.start(SplashActivity.class, null);
        SystemClock.sleep(0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Screens.next(splash, MainActivity.class);
        Screens.until(() -> Screens.texts(main.getWindow().getDecorView()).size() > 8);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        System.out.println("screen texts:");
        for (String t : Screens.texts(root)) {
            System.out.println("  " + t.replace('\n', ' '));
        }
        File png = new File("target/start.png");
        Screens.png(root, 1080, 1920, png);
        System.out.println("screen saved: " + png.getAbsolutePath());
        assertTrue(splash.isFinishing());
    }
}
