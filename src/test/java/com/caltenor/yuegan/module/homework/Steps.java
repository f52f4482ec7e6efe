package com.caltenor.yuegan.module.homework;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

/**
 * Lets app time pass in 5 ms steps, running only the tasks due at each step: the pull-to-refresh
 * header re-posts its scroll with no delay until the clock has moved, which one long idle never
 * does.
 */
final class Steps {
    static void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < ms; t += 5) {
            LockSupport.parkNanos(500_000);
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            for (int i = 0; i < 500 && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis()
                    && looper.getNextScheduledTaskTime().toMillis() > 0; i++) {
                looper.runOneTask();
            }
        }
    }

    /** Runs up to ms of app time (and ten times that in real time) until done says so. */
    static boolean until(long ms, java.util.function.BooleanSupplier done) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 50) {
            LockSupport.parkNanos(5_000_000);
            run(50);
        }
        return done.getAsBoolean();
    }

    static Intent nextIntent(long ms) {
        Intent next = null;
        for (long t = 0; t < ms && next == null; t += 50) {
            run(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** More real time than the app's click throttles (they read the wall clock). */
    static void afterThrottle() throws InterruptedException {
        Thread.sleep(1100);
        run(100);
    }
}
