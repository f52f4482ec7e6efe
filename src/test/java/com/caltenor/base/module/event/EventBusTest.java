/*
 * Checks that an event posted on EventBus from a background thread reaches a subscriber registered
 * with EventManager, and only once the main looper runs. Screen records the event and the looper
 * it arrived on; after unregistering, a second post must leave the first event in place.
 */
package com.caltenor.base.module.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    public static class Screen {
        ActivityEvent received;
        Looper looper;

        public void onEventMainThread(ActivityEvent event) {
            received = event;
            looper = Looper.myLooper();
        }
    }

    @Test
    public void eventPostedThroughEventBusReachesEventManagerSubscriberOnMainThread() throws Exception {
        Screen screen = new Screen();
        EventManager.getInstance().register(screen);
        final ActivityEvent event = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP);
        // Joining the posting thread makes the post finish before any delivery, so the null check
        // shows delivery is queued to the main looper, not done inline.
        Thread poster = new Thread(() -> EventBus.getInstance().post(event));
        poster.start();
        poster.join();
        assertNull(screen.received);

        shadowOf(Looper.getMainLooper()).idle();
        assertSame(event, screen.received);
        assertSame(Looper.getMainLooper(), screen.looper);

        EventManager.getInstance().unregister(screen);
        EventBus.getInstance().post(new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE));
        shadowOf(Looper.getMainLooper()).idle();
        // Still the first event's type, so the unregistered screen got nothing from the CLOSE
        // post.
        assertEquals(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP, screen.received.type);
    }
}
