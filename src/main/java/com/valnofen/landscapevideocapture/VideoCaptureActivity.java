/*
 * The surface callback opens the camera and runs its preview. The record button starts a
 * MediaRecorder on that camera, while a Handler tick counts seconds and stops the recording at
 * maxSeconds. After a stop, a take is kept only if the recorder stopped cleanly, it lasted at
 * least MIN_SECONDS and its file exists; accept and decline buttons then replace the record
 * button, and each goes through a Plus2Dialog confirmation. outputPath acts as the "take exists"
 * state: showReady clears it, and back asks before quitting while it is set. onPause stops any
 * recording and releases the camera.
 */
package com.valnofen.landscapevideocapture;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.golddialog.ConfirmListener;
import com.caltenor.golddialog.Plus2Dialog;
import com.flurgle.camerakit.VideoCaptureParam;
import com.flurgle.camerakit.VideoCaptureResult;

import java.io.File;
import java.util.Locale;

/**
 * Landscape video capture: records through the camera and MediaRecorder to VideoOutputFile's path,
 * for at most the seconds the caller gives; a recording is then uploaded (returned to the caller
 * under REQUEST_STRING_TYPE as a VideoCaptureResult), retaken or dropped.
 */
public class VideoCaptureActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Takes shorter than this many whole seconds are dropped in stopRecording.
     */
    static final int MIN_SECONDS = 3;

    private SurfaceView preview;
    private TextView timer;
    private View recordBtn;
    private View acceptBtn;
    private View declineBtn;
    private Camera camera;
    private MediaRecorder recorder;
    /**
     * Set in startRecording and cleared in showReady; while non-null, a file may exist to delete
     * or upload.
     */
    private String outputPath;
    private int maxSeconds;
    /**
     * Whole seconds counted by tick, so a stop between ticks rounds down: 3.9 s of recording
     * counts as 3.
     */
    private int seconds;
    private boolean recording;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs once a second, starting one second after recording starts. At maxSeconds it
            // stops instead of rescheduling: with 300, the 300th tick shows 05:00 / 05:00 and
            // stops.
            seconds++;
            showTime();
            if (seconds >= maxSeconds) {
                Toast.makeText(VideoCaptureActivity.this, getString(ResourceIds.StringIds.TxtRecordTimeLimitedMessage, maxSeconds), Toast.LENGTH_SHORT).show();
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static void start(Fragment fragment, VideoCaptureParam param) {
        Intent intent = new Intent(fragment.getActivity(), VideoCaptureActivity.class);
        intent.putExtra("REQUEST_SERIALIZABLE_TYPE", param);
        // The caller receives the outcome in onActivityResult under request code 2001.
        fragment.startActivityForResult(intent, 2001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_videocapture);
        VideoCaptureParam param = (VideoCaptureParam) getIntent().getSerializableExtra("REQUEST_SERIALIZABLE_TYPE");
        // A missing param, or a limit of 0 or less, falls back to 300 seconds.
        maxSeconds = param != null && param.c > 0 ? param.c : 300;
        preview = (SurfaceView) findViewById(ResourceIds.ViewIds.videocapture_preview_sv);
        timer = (TextView) findViewById(ResourceIds.ViewIds.videocapture_timer_tv);
        recordBtn = findViewById(ResourceIds.ViewIds.videocapture_recordbtn_iv);
        acceptBtn = findViewById(ResourceIds.ViewIds.videocapture_acceptbtn_iv);
        declineBtn = findViewById(ResourceIds.ViewIds.videocapture_declinebtn_iv);
        recordBtn.setOnClickListener(this);
        acceptBtn.setOnClickListener(this);
        declineBtn.setOnClickListener(this);
        // The camera preview starts only once the surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
        showReady();
    }

    private void showReady() {
        seconds = 0;
        outputPath = null;
        showTime();
        recordBtn.setVisibility(View.VISIBLE);
        recordBtn.setSelected(false);
        acceptBtn.setVisibility(View.GONE);
        declineBtn.setVisibility(View.GONE);
    }

    private void showTime() {
        // E.g. 75 of 300 seconds shows "01:15 / 05:00"; Locale.US keeps the digits ASCII.
        timer.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d", seconds / 60, seconds % 60, maxSeconds / 60, maxSeconds % 60));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.ViewIds.videocapture_recordbtn_iv) {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else if (id == ResourceIds.ViewIds.videocapture_acceptbtn_iv) {
            confirm(ResourceIds.StringIds.TxtUploadInfo, ResourceIds.StringIds.TxtStartUpload, ActivityTaskWithPath.create(this, outputPath));
        } else if (id == ResourceIds.ViewIds.videocapture_declinebtn_iv) {
            confirm(ResourceIds.StringIds.TxtRecordAgain, ResourceIds.StringIds.TxtRetake, ActivityTaskTwo.create(this));
        }
    }

    private void confirm(int message, int button, ConfirmListener listener) {
        new Plus2Dialog.Plus2DialogBuilder(this)
                .setMessage(getString(message))
                .setPlusText(getString(button))
                .setListener(listener)
                .create()
                .show();
    }

    private void startRecording() {
        // Each take gets a new output path. It is set before the try, so even a failed start
        // leaves outputPath non-null, and back then asks before quitting.
        outputPath = new VideoOutputFile(null, this).getPath();
        try {
            if (camera == null) {
                // The camera may still be closed if the surface has not been created yet or
                // onPause has released it.
                camera = Camera.open();
            }
            // MediaRecorder can use the camera only after unlock; releaseRecorder locks it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // Sources come first, then the format, then encoders and the file, then prepare and
            // start. MediaRecorder throws IllegalStateException if this order is broken.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputPath);
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the recorder is dropped and the camera relocked; recording stays
            // false and no tick is scheduled.
            releaseRecorder();
            Toast.makeText(this, ResourceIds.StringIds.TxtRecordFail, Toast.LENGTH_SHORT).show();
            return;
        }
        recording = true;
        recordBtn.setSelected(true);
        // The first tick comes one second in, after the 00:00 shown by showReady.
        handler.postDelayed(tick, 1000);
    }

    private void stopRecording() {
        // Removing the tick first keeps a queued tick from calling stopRecording a second time.
        handler.removeCallbacks(tick);
        recording = false;
        boolean saved = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, e.g.
            // when stopped right after start; the take then counts as failed.
            recorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        releaseRecorder();
        // E.g. a clean stop at 2 seconds shows the minimum-duration message, and a throwing stop
        // shows the failure message. Both delete the file and return to ready.
        if (!saved || seconds < MIN_SECONDS || !new File(outputPath).exists()) {
            Toast.makeText(this, saved ? ResourceIds.StringIds.TxtMinVideoDurationRequired : ResourceIds.StringIds.TxtRecordFail, Toast.LENGTH_SHORT).show();
            retakeVideo();
            return;
        }
        recordBtn.setVisibility(View.GONE);
        acceptBtn.setVisibility(View.VISIBLE);
        declineBtn.setVisibility(View.VISIBLE);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Takes the camera back from the recorder; the camera itself stays open for the
            // preview.
            camera.lock();
        }
    }

    /**
     * Any take is deleted before RESULT_CANCELED is reported, so quitting leaves no file behind.
     */
    void quitCapture() {
        deleteOutput();
        setResult(RESULT_CANCELED);
        finish();
    }

    void retakeVideo() {
        deleteOutput();
        showReady();
    }

    /**
     * The path goes back twice, inside VideoCaptureResult under REQUEST_STRING_TYPE and as a plain
     * extra, along with the duration in whole seconds.
     */
    void uploadVideo(String path) {
        VideoCaptureResult result = new VideoCaptureResult();
        result.a = path;
        Intent data = new Intent();
        data.putExtra("REQUEST_STRING_TYPE", result);
        data.putExtra("com.valnofen.extraoutputfilename", path);
        data.putExtra("com.valnofen.extraoutputvideoduration", seconds);
        setResult(RESULT_OK, data);
        finish();
    }

    private void deleteOutput() {
        if (outputPath != null) {
            new File(outputPath).delete();
        }
    }

    @Override
    public void onBackPressed() {
        // Asks first while recording or once a take exists; otherwise it leaves at once.
        if (recording || outputPath != null) {
            confirm(ResourceIds.StringIds.TxtOuitHint, ResourceIds.StringIds.TxtConfirmQuit, ActivityTaskOne.create(this));
        } else {
            quitCapture();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording cut short by a pause goes through the same checks, so a take long enough
        // stays available to accept.
        if (recording) {
            stopRecording();
        }
        if (camera != null) {
            // Once the camera is released here, startRecording or surfaceCreated must open it
            // again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            // The preview runs on the camera before recording; the recorder later uses the same
            // surface.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, ResourceIds.StringIds.TxtRecordFail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Only the preview stops; the camera stays open until onPause.
            camera.stopPreview();
        }
    }
}
