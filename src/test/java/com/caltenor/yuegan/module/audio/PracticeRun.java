/*
 * Base class for practice tests on top of HomeScreen, which supplies home and app. Before each
 * test it installs short task rules and registers itself on EventBus, so TaskEvents collect in
 * events. practise opens AudioPracticeActivity for a task, starts recording and keeps the Mic
 * shadow loud for a given number of seconds, then stops and taps finish. nextSubmit and handle
 * then pick up and run the SubmitPracticeRecordService start that results. Mic's fields are
 * static, so a value set by one test stays until it is changed.
 */
package com.caltenor.yuegan.module.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.main.home3.HomeScreen;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.TaskEventType;
import com.caltenor.yuegan.service.SubmitPracticeRecordService;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import start.AppRun;

/**
 * The practice screen and the submit service over the replacement server, logged in at home; the
 * microphone is Mic, and the rules finish a practice after 5 s.
 */
@Config(shadows = PracticeRun.Mic.class)
public abstract class PracticeRun extends HomeScreen {
    /** The microphone: MediaRecorder's loudest level since the last call. */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * Static, so every MediaRecorder reports the same level; practise sets it to 8191 for the
         * loud stretch and back to 0 after.
         */
        static int amplitude;

        /** Whether stop() fails, as it does when no audio arrived since start(). */
        static boolean stopFails;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Implementation
        @Override
        protected void stop() {
            // Throws instead of stopping when stopFails is set, so the screen's handling of a
            // failed stop is exercised.
            if (stopFails) throw new RuntimeException("stop failed.");
            super.stop();
        }
    }

    /**
     * onEventMainThread fills it, and handle watches its size to know the service has reported.
     */
    protected final List<TaskEvent> events = new ArrayList<>();

    public void onEventMainThread(TaskEvent event) {
        events.add(event);
    }

    /** Rules as the server sends them: a finish interval of 5 s for both kinds, 2 of each reward a 5 s. */
    @Before
    public void shortRules() {
        Task.FetchTodayTaskRuleResp resp = new Task.FetchTodayTaskRuleResp();
        // Two reward entries, of kinds 4 and 1, each with four rules of types 1 to 4.
        resp.reward = new Task.TodayTaskReward[]{reward(4), reward(1)};
        TodayTaskManager.updateRules(resp);
        // Registering this instance is what lets onEventMainThread collect TaskEvents.
        EventBus.getInstance().register(this);
    }

    /** The next start of the submit service, other services skipped; null if none. */
    protected static Intent nextSubmit() {
        Intent next;
        do {
            // getNextStartedService removes each intent it returns, so skipped services are gone
            // for later calls too.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (next != null && !next.getComponent().getClassName().equals(SubmitPracticeRecordService.class.getName()));
        return next;
    }

    private static Task.TodayTaskReward reward(int kind) {
        Task.TodayTaskReward r = new Task.TodayTaskReward();
        r.type = kind;
        r.rule = new Task.TodayTaskRule[4];
        for (int i = 0; i < 4; i++) {
            r.rule[i] = new Task.TodayTaskRule();
            r.rule[i].type = i + 1;
            // Every rule gets the same values, so the outcome does not depend on which rule type
            // the task uses.
            r.rule[i].iTime = 5;
            r.rule[i].minAmount = 2;
        }
        return r;
    }

    protected Activity practise(TaskV2.MyTask task, int loudSeconds) {
        Intent intent = new Intent(home, AudioPracticeActivity.class)
                .putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(task))
                .putExtra("REQUEST_STRING_TYPE", "Bach");
        Activity screen = app.open(intent);
        // The delays give the screen time to load and react to each tap; recordBtn being shown
        // confirms that recording began.
        app.run(800);
        tap(screen, R.id.actionBtn);
        app.run(400);
        assertTrue("recording", shown(screen, R.id.recordBtn) != null);
        Mic.amplitude = 8191;
        // The extra 50 ms lets the last loud second be counted, so 7 loud seconds give an exercise
        // time of 7 in the submit intent.
        app.run(loudSeconds * 1000 + 50);
        Mic.amplitude = 0;
        tap(screen, R.id.recordBtn);
        app.run(300);
        tap(screen, R.id.finishBtn);
        app.run(400);
        return screen;
    }

    protected static long localRows() {
        return DatabaseManager.getInstance().getDaoSession().getLocalPracticeInfoDao().count();
    }

    protected Intent submit(int taskId, int seconds, int time) {
        // Lets a test start the service with a chosen task id, seconds and timestamp without going
        // through the screen.
        return new Intent(home, SubmitPracticeRecordService.class).putExtra("DEFAULT_TASK_ID_KEY", taskId)
                .putExtra("DEFAULT_EXERCISE_TIME_KEY", seconds).putExtra("DEFAULT_TIMESTAMP_KEY", time);
    }

    /** Runs the service on intent as the system would, and waits for its event. */
    protected void handle(Intent intent) throws Exception {
        int before = events.size();
        // The service is created with its context attached, then onHandleIntent is called by
        // reflection on the test thread, so its work runs here synchronously.
        SubmitPracticeRecordService service = Robolectric.buildService(SubmitPracticeRecordService.class, intent).create().get();
        Method m = SubmitPracticeRecordService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        m.setAccessible(true);
        m.invoke(service, intent);
        // Up to 60 runs of 100 ms, about 6 s of app time, for the event to arrive.
        for (int i = 0; i < 60 && events.size() == before; i++) app.run(100);
        assertTrue("no event", events.size() > before);
    }

    /**
     * Runs an API request to its result. onFailure throws an AssertionError inside the callback,
     * and out.get(0) fails with an index error when nothing arrives within about 6 s.
     */
    protected <T> T call(ApiRequestHandler<T> request) {
        final List<T> out = new ArrayList<>();
        request.setApiRequestCallback(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                out.add(result);
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        }).go();
        for (int i = 0; i < 60 && out.isEmpty(); i++) app.run(100);
        return out.get(0);
    }

    protected static View shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    private static View shown(View v, int id) {
        // Searches depth first and returns the first match that is shown, so a hidden view with
        // the same id is passed over.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void tap(Activity screen, int id) {
        View v = shown(screen, id);
        // Fails with the id's resource entry name when the view is missing or not shown.
        assertNotNull("no " + screen.getResources().getResourceEntryName(id), v);
        v.performClick();
    }
}
