package com.caltenor.yuegan.module.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.task.TaskEventType;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.AppRun;

/**
 * A free practice with the microphone; paused and finished too early it can only be left
 * unsent, long enough it is submitted and its result window shows what it earned, up to the day's
 * maximum. A microphone whose stop fails still lets the practice pause.
 */
@Config(instrumentedPackages = "practice.audio")
public class AudioPracticeTest extends PracticeRun {
    @Test
    public void aPracticeTooShortCantBeFinishedALongEnoughOneIsSubmitted() throws Exception {
        TaskV2.MyTask task = new TaskV2.MyTask();
        task.practice = TodayTaskHelper.createFreePracticeTaskInfo(home);
        task.practice.gold = task.practice.maxGold - 1;
        PracticeRun.Mic.stopFails = true;
        Activity screen = practise(task, 2);
        PracticeRun.Mic.stopFails = false;
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).contains(screen.getString(R.string.TxtPracticeTooShort)));
        assertNull(nextSubmit());
        tap(screen, R.id.finishBtn);
        app.run(400);
        assertTrue(screen.isFinishing());
        screen = practise(task, 7);
        Intent sent = nextSubmit();
        assertNotNull("submitted", sent);
        assertEquals(7, sent.getIntExtra("DEFAULT_EXERCISE_TIME_KEY", 0));
        handle(sent);
        assertEquals(TaskEventType.TASK_EVENT_TYPE_SUBMIT_SUCCESSED, events.get(0).type);
        assertEquals(task.practice.taskId, events.get(0).value);
        assertNotNull("result window", shown(screen, R.id.dismissBtn));
        assertEquals("gold up to the day's maximum", "1", ((TextView) shown(screen, R.id.practiceGold)).getText().toString());
        tap(screen, R.id.dismissBtn);
        assertTrue(screen.isFinishing());
    }
}
