/*
 * Drives two Robolectric activities through their lifecycles under the Sapplication application
 * class and checks what ActivityTracker reports at each step. The newest resumed activity is top
 * and current, and the one beneath it is previous. The first is back on top once the second is
 * destroyed, and no top activity remains once both are gone.
 */
package com.caltenor.afdl.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caltenor.afdl.Sapplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Sapplication.class)
public class ActivityTrackerTest {

    @Test
    public void reportsTheTopActivityAsScreensOpenAndClose() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), tracker.getTopActivity());
        assertSame(first.get(), tracker.getCurrentActivity());

        // The first activity pauses before the second starts, as it would on a real screen change.
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), tracker.getTopActivity());
        assertTrue(tracker.isTopActivity(second.get()));
        assertFalse(tracker.isTopActivity(first.get()));
        assertSame(first.get(), tracker.getPreviousActivity());

        second.pause().stop().destroy();
        first.resume();
        assertSame(first.get(), tracker.getTopActivity());
        assertSame(first.get(), tracker.getCurrentActivity());
        // With only one activity left, there is no previous one.
        assertNull(tracker.getPreviousActivity());

        first.pause().stop().destroy();
        assertNull(tracker.getTopActivity());
    }
}
