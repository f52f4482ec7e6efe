/*
 * Taps the daily card at position 1 twice. The first tap asks for microphone and storage through
 * an RxPermissions request fragment, which the test answers by hand. The app then opens the intro
 * web page, and only once its result comes back does it start AudioPracticeActivity for task 102.
 * The second tap comes after the click throttle and goes straight to the practice with no intro.
 * assertPractice checks the screen, the subtitle extra and the task id inside the serialized
 * MyTask.
 */
package com.caltenor.yuegan.module.main.home3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.audio.AudioPracticeActivity;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * A card asks for the microphone, shows the intro page the first time, then starts its
 * practice.
 */
@Config(instrumentedPackages = "home.practice")
public class HomePracticeTest extends HomeScreen {
    /**
     * The grant results passed to onRequestPermissionsResult line up with these two entries by
     * position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void aCardAsksForTheMicrophoneShowsTheIntroOnceThenStartsItsPractice() throws IOException, InterruptedException {
        tapCard(1);
        RxPermissions.RequestFragment asked = find(home.getFragmentManager().getFragments(), RxPermissions.RequestFragment.class);
        assertNotNull("permissions asked for", asked);
        // Granted in the shadow application first, so any permission check after the callback also
        // sees them.
        shadowOf(home.getApplication()).grantPermissions(PERMISSIONS);
        // The two 0 results equal PERMISSION_GRANTED, one for each permission.
        asked.onRequestPermissionsResult(42, PERMISSIONS, new int[]{0, 0});
        Intent intro = app.nextIntent(500);
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        // Returning RESULT_OK from the intro page is what lets the practice start.
        shadowOf(home).receiveResult(intro, Activity.RESULT_OK, new Intent());
        assertPractice(app.nextIntent(500), 102, TodayTaskHelper.getTaskName(1));
        afterThrottle();
        tapCard(1);
        // The same task and subtitle come back with no intro intent in between, so the intro shows
        // only once.
        assertPractice(app.nextIntent(500), 102, TodayTaskHelper.getTaskName(1));
    }

    private void assertPractice(Intent intent, int taskId, String subtitle) throws IOException {
        assertEquals(AudioPracticeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(subtitle, intent.getStringExtra("REQUEST_STRING_TYPE"));
        // The task travels as protobuf bytes under BYTE_ARRAY_DATA_KEY, and parseFrom decodes them
        // to read its task id.
        assertEquals(taskId, TaskV2.MyTask.parseFrom(intent.getByteArrayExtra("BYTE_ARRAY_DATA_KEY")).practice.taskId);
    }
}
