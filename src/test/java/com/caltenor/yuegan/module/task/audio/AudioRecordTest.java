package com.caltenor.yuegan.module.task.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.stage.StageTest;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppRun;

/** The older audio task screen, as the old home opens it, over Robolectric's MediaRecorder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StageTest.App.class, instrumentedPackages = "record.sandbox")
public class AudioRecordTest {
    @After
    public void sharedServer() {
        StageTest.stopServer();
    }

    @Test
    public void pauseKeepsTheScreenAndResumeRecordsAgain() {
        AppRun app = new AppRun();
        app.launch();
        Data.TodayTaskInfo task = new Data.TodayTaskInfo();
        task.title = "Scales";
        Activity screen = app.open(new Intent(RuntimeEnvironment.getApplication(), AudioRecordActivity.class)
                .putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(task)));
        // the task's record button; recording starts after the 500 ms fade-in
        screen.findViewById(R.id.recordBtn).performClick();
        app.run(600);
        View recording = screen.findViewById(R.id.recordingLayout);
        assertEquals(View.GONE, recording.findViewById(R.id.audioManagerLayout).getVisibility());
        recording.findViewById(R.id.recordBtn).performClick();
        app.run(100);
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, recording.findViewById(R.id.recoderManagerLayout).getVisibility());
        recording.findViewById(R.id.resumeRecordBtn).performClick();
        app.run(100);
        assertEquals(View.GONE, recording.findViewById(R.id.audioManagerLayout).getVisibility());
    }
}
