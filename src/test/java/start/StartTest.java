/*
 * Runs the app's first launch in a Robolectric sandbox against the shared replacement server, with
 * AppRun doing the driving: launch gives the splash, nextIntent gives the Intent that the current
 * screen started, open turns that Intent into the next activity, and run is called between checks
 * while the test waits for the guide's button to appear.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.guide.pager.NewBeeGuideActivity;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first start of the app from its manifest: splash, the three guide pages, then the account
 * screen. In a sandbox of its own (instrumentedPackages), as a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "start.first")
public class StartTest {
    @BeforeClass
    public static void startServer() {
        // Called only to bring up the replacement server before the test; the handle it returns is
        // not needed here.
        AppRun.server();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensTheAccountScreen() {
        AppRun app = new AppRun();
        Activity splash = app.launch();
        Activity guide = app.open(app.nextIntent(1500));
        assertEquals(NewBeeGuideActivity.class, guide.getClass());
        // The splash must finish itself when it starts the guide, so going back cannot return to
        // it.
        assertTrue(splash.isFinishing());
        View action = guide.findViewById(R.id.actionBtn);
        for (int page = 1; page <= 3; page++) {
            // Checks up to 100 times, calling app.run(100) between checks, for this page's button
            // to become visible; if it never does, the assertion below fails naming the page, e.g.
            // "page 2 shows its button".
            for (int t = 0; t < 100 && action.getVisibility() != View.VISIBLE; t++) {
                app.run(100);
            }
            assertEquals("page " + page + " shows its button", View.VISIBLE, action.getVisibility());
            // The taps on pages 1 and 2 move the guide on; the third tap is the one expected to
            // start the account screen.
            action.performClick();
            app.run(100);
        }
        Intent next = app.nextIntent(2000);
        // The Intent is checked by class name before it is opened, so a wrong target fails here
        // rather than inside open.
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Opening the account screen last makes the test fail if that activity cannot start.
        app.open(next);
    }
}
