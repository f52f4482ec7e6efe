package start;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (not a test; see README): the replacement server, then the app from its
 * manifest under Robolectric. Prints each screen the app opens with its texts and saves a PNG of
 * it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @BeforeClass
    public static void startServer() {
        System.out.println("backend at " + AppRun.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppRun app = new AppRun();
        Activity screen = app.launch();
        for (int n = 1; screen != null; n++) {
            Intent next = app.nextIntent(Long.getLong("start.wait", 6000));
            File png = new File("target/start/" + n + "-" + screen.getClass().getSimpleName() + ".png");
            AppRun.png(screen, png);
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            for (String text : AppRun.texts(screen)) {
                System.out.println("  text: " + text);
            }
            System.out.println("  picture: " + png);
            screen = next == null ? null : app.open(next);
        }
    }
}
