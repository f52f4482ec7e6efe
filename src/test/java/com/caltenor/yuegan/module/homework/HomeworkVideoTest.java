/*
 * Takes a book detail page through two capture results. The first points at an empty file with no
 * readable frame. The test swaps the thread's uncaught-exception handler to show that this result
 * is dropped with no crash and no cached record. The second runs the real capture activity, fakes
 * its file and decoder data with recordedBy, and hands the activity's own result back to the page.
 * submit then runs the upload twice. With the file renamed away the upload fails and the row keeps
 * its upload button. With the file restored the row shows Uploaded and the cached record is gone.
 * openBook and visible are shared with other homework tests.
 */
package com.caltenor.yuegan.module.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.yuegan.module.main.home3.HomeScreen;
import com.caltenor.yuegan.service.SubmitVideoTaskService;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.flurgle.camerakit.VideoCaptureResult;
import com.fugue.dosomi.k12.kjb.R;
import com.valnofen.landscapevideocapture.ResourceIds;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import start.AppRun;

/**
 * A book's timeline from the replacement server; a video recorded through the capture
 * screen becomes a row of the book, its upload fails while the file is missing and the row stays,
 * then it is sent again and reaches the server (task/upload-work), which the refetched book shows.
 * A video with no frame to read is dropped without stopping the app.
 */
@Config(instrumentedPackages = "homework.video")
public class HomeworkVideoTest extends HomeScreen {
    @Test
    public void aRecordedVideoIsUploadedToTheBookEvenAfterAFailedTry() throws Exception {
        Activity detail = openBook(app, 1, "Book one");
        assertTrue(AppRun.texts(detail).contains("Scales in C major"));
        // A shown upload button is the sign of a row waiting to upload, so none may appear before
        // any capture.
        assertNull("no row has a cached video", visible(detail.getWindow().getDecorView(), R.id.uploadBtn));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Steps.afterThrottle();
        visible(detail.getWindow().getDecorView(), R.id.videoBtn).performClick();
        Steps.run(100);
        // The video button opens a popup window, and its take-video button is what starts a
        // capture.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takeVideoBtn).performClick();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Any uncaught exception on this thread is stored in crash[0] instead of ending the test,
        // so a failure while handling the frameless video can be asserted on.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        VideoCaptureResult noFrame = new VideoCaptureResult();
        noFrame.a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noframe.mp4").getPath();
        // The file exists but has no metadata or frame registered, unlike the one recordedBy
        // prepares.
        new FileOutputStream(noFrame.a).close();
        // The result goes straight to the detail page with the intent it started, with no capture
        // screen involved.
        shadowOf(detail).receiveResult(Steps.nextIntent(1000), Activity.RESULT_OK, new Intent().putExtra("REQUEST_STRING_TYPE", noFrame));
        Steps.run(2000);
        // The cache is looked up by the book's id, which is 1 here.
        assertNull("a video with no frame to read is not kept", HomeworkTaskCache.getInstance().findRecord(1));
        // Restored before asserting, so a failed assertion cannot leave the recording handler in
        // place.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertNull("nor does it stop the app", crash[0]);

        Steps.afterThrottle();
        visible(detail.getWindow().getDecorView(), R.id.videoBtn).performClick();
        Steps.run(100);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.takeVideoBtn).performClick();
        Intent capture = Steps.nextIntent(1000);
        assertEquals(VideoCaptureActivity.class.getName(), capture.getComponent().getClassName());

        Activity camera = app.open(capture);
        camera.findViewById(ResourceIds.ViewIds.videocapture_recordbtn_iv).performClick();
        // The capture activity's private outputPath says where the faked video must be written.
        String path = ReflectionHelpers.getField(camera, "outputPath");
        recordedBy(path);
        Steps.run(4000);
        // Four seconds of app time after recording starts show as 00:04 against 05:00 in the timer
        // text.
        assertTrue(AppRun.texts(camera).contains("00:04 / 05:00"));
        camera.findViewById(ResourceIds.ViewIds.videocapture_recordbtn_iv).performClick();
        camera.findViewById(ResourceIds.ViewIds.videocapture_acceptbtn_iv).performClick();
        // Accepting opens a confirm dialog, and only its confirm button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.ViewIds.confirm_btn).performClick();
        assertTrue(camera.isFinishing());
        // The camera's own result code and intent are passed back, so the page handles exactly
        // what the capture produced.
        shadowOf(detail).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue("the video is kept for the book", Steps.until(5000, () -> HomeworkTaskCache.getInstance().findRecord(1) != null));

        // Renaming hides the file but keeps its bytes for the retry.
        new File(path).renameTo(new File(path + ".away"));
        submit();
        // until runs up to 8000 ms of app time. The upload button coming back shows the row
        // survived the failed try.
        assertTrue("the row stays for another try", Steps.until(8000, () -> visible(detail.getWindow().getDecorView(), R.id.uploadBtn) != null));

        new File(path + ".away").renameTo(new File(path));
        Steps.afterThrottle();
        // The upload button sends the same cached record again.
        visible(detail.getWindow().getDecorView(), R.id.uploadBtn).performClick();
        submit();
        assertTrue(AppRun.texts(detail).toString(), Steps.until(8000, () -> AppRun.texts(detail).contains("Uploaded")));
        // A successful upload clears the cached record for book 1.
        assertNull(HomeworkTaskCache.getInstance().findRecord(1));
        assertNull("the uploaded row offers no upload", visible(detail.getWindow().getDecorView(), R.id.uploadBtn));

    }

    /**
     * The book carries only an id and a title. The 2 s run lets its timeline be fetched and shown
     * before the caller reads texts.
     */
    static Activity openBook(AppRun app, int eId, String title) {
        Exercisebook.ExerciseBook book = new Exercisebook.ExerciseBook();
        book.eId = eId;
        book.title = title;
        ExericsBookDetailActivity.launch(book);
        Activity detail = app.open(Steps.nextIntent(500));
        Steps.run(2000);
        return detail;
    }

    /** Runs the submit service the app started, as the system would, until its upload ends. */
    private void submit() {
        // Lets the app start the service first. Other started services are then skipped until the
        // submit one is found.
        Steps.run(300);
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SubmitVideoTaskService.class.getName().equals(service.getComponent().getClassName()));
        // handleIntent runs the service's work on the test thread rather than on a worker of its
        // own.
        Robolectric.buildIntentService(SubmitVideoTaskService.class, service).create().handleIntent();
    }

    /** What the camera leaves: a video file, and what the media decoder reads from it. */
    static void recordedBy(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // 2048 zero bytes give the file a size. The shadow decoder reads only the data
            // registered below.
            out.write(new byte[2048]);
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The frame sits at 2,000,000 microseconds, half of the 4000 ms duration. The frameless
        // file earlier has no frame at all.
        ShadowMediaMetadataRetriever.addFrame(path, 2000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    /**
     * Depth-first search that returns the first view with the id when that view and all its
     * ancestors are VISIBLE. A hidden group hides its whole subtree, and null means no shown
     * match.
     */
    static View visible(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = visible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
