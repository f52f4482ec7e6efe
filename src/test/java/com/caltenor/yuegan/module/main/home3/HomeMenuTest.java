/*
 * Walks the home menu for each of four buttons. It opens the menu, checks that it is shown, clicks
 * the button, and checks both the started screen and that the menu hid itself. Then it dismisses
 * the menu by tapping its container and reopens it. Last, it compares the books entry with the
 * record button, which opens the same screen without a page extra.
 */
package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.exam.main.ExamMainActivity;
import com.caltenor.yuegan.module.homework.all.AllHomeWorkActivity;
import com.caltenor.yuegan.module.setting.SettingActivity;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The menu opens its screens and opens again after it is dismissed; the homework button.
 */
@Config(instrumentedPackages = "home.menu")
public class HomeMenuTest extends HomeScreen {
    @Test
    public void theMenuOpensItsScreensAndOpensAgainAfterItIsDismissed() throws InterruptedException {
        // The two arrays are paired by index: button i must start screens[i].
        int[] buttons = {R.id.settingBtn, R.id.examBtn, R.id.bookBtn, R.id.buyDanmakuBtn};
        Class<?>[] screens = {SettingActivity.class, ExamMainActivity.class, AllHomeWorkActivity.class, BuyDanmakuActivity.class};
        Intent[] started = new Intent[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(R.id.menuBtn).performClick();
            app.run(100);
            View button = home.findViewById(buttons[i]);
            // The menu is taken as the button's grandparent, and its visibility is checked there.
            View menu = (View) button.getParent().getParent();
            assertEquals(View.VISIBLE, menu.getVisibility());
            button.performClick();
            started[i] = app.nextIntent(500);
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
            assertEquals(View.GONE, menu.getVisibility());
            // Waits past the click throttle so the next loop's menu click is not ignored.
            afterThrottle();
        }
        // The book entry at index 2 opens the homework screen on page 1, the books page.
        assertEquals("books page", 1, started[2].getIntExtra("REQUEST_INT_TYPE", 0));
        home.findViewById(R.id.menuBtn).performClick();
        View menu = (View) home.findViewById(R.id.bookBtn).getParent().getParent();
        // Tapping the container itself, not a button, is the dismissal being tested.
        menu.performClick();
        app.run(600);
        assertEquals("dismissed", View.GONE, menu.getVisibility());
        home.findViewById(R.id.menuBtn).performClick();
        // Checked right after the click, before the looper runs, so the menu shows at once.
        assertEquals("opens again", View.VISIBLE, menu.getVisibility());
        app.run(100);
        home.findViewById(R.id.recordBtn).performClick();
        Intent homework = app.nextIntent(500);
        assertEquals(AllHomeWorkActivity.class.getName(), homework.getComponent().getClassName());
        // The record button sends no page extra, so the screen starts on its default page.
        assertFalse(homework.hasExtra("REQUEST_INT_TYPE"));
    }
}
