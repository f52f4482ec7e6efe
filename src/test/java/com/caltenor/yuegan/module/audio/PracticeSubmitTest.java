/*
 * Sends practice records through helpers inherited from PracticeRun. It picks a teacher's practice
 * task from the daily list and handles the same submit intent twice. Both sends must produce a
 * submit-success event for that task. It then saves one practice row locally, submits today's free
 * practice, and checks that the local rows drain after a sync.
 */
package com.caltenor.yuegan.module.audio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.TaskEventType;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;

import com.caltenor.base.module.api.manager.TaskApiManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Practice records reach the server: a teacher's task (a second send, answered 301, counts as
 * sent), today's free practice, and the rows kept offline.
 */
@Config(instrumentedPackages = "practice.submit")
public class PracticeSubmitTest extends PracticeRun {
    @Test
    public void practicesReachTheServer() throws Exception {
        TaskV2.MyTask job = null;
        // The last daily task whose practice has type 1 wins; if none matches, job stays null and
        // the submit below throws a NullPointerException.
        for (TaskV2.MyTask t : call(TaskApiManager.getInstance().fetechDailyTasksV2()).tasklist) {
            if (t.practice != null && t.practice.type == 1) job = t;
        }
        Intent sent = submit(job.practice.taskId, 30, 1000);
        handle(sent);
        // The same intent is handled twice, and both handlings must yield a success event for this
        // task id.
        handle(sent);
        assertEquals(2, events.size());
        for (TaskEvent e : events) {
            assertEquals(TaskEventType.TASK_EVENT_TYPE_SUBMIT_SUCCESSED, e.type);
            assertEquals(job.practice.taskId, e.value);
        }
        // Seconds since the epoch; the saved row and the free submit both use negated second
        // values where the teacher's task used its task id.
        int now = (int) (System.currentTimeMillis() / 1000);
        PracticeRecordManager.getInstance().saveLocalPractice(now - 100, 4, -(now - 100), 40);
        handle(submit(-now, 20, now));
        // Exactly one row must be held locally before the sync runs.
        assertEquals(1, localRows());
        PracticeRecordManager.getInstance().syncPractices();
        // Polls at most 40 times, each running 100 ms of app time, and stops early once the local
        // rows are gone; the assertion after checks the result either way.
        for (int i = 0; i < 40 && localRows() > 0; i++) app.run(100);
        assertEquals(0, localRows());
    }
}
