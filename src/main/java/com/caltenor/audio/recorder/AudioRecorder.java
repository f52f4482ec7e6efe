/*
 * Records audio to a file through MediaRecorder and reports progress to an optional
 * RecordListener. start() creates, configures and prepares a recorder, starts it, and then posts
 * two self-rescheduling runnables on one Handler: amplitudeTask samples volume every 100 ms, and
 * timerTask counts seconds every 1000 ms. Each volume sample also feeds accumulateAmplitude, which
 * groups samples into segments and classifies each segment as loud or quiet. stop(), release(),
 * recorder errors and max-duration or max-file-size events all cancel every pending callback on
 * that Handler and release the recorder.
 */
package com.caltenor.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import com.caltenor.media.recorder.RecorderConfig;

import java.io.IOException;

public class AudioRecorder implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

    private RecordListener listener;

    private RecorderConfig settings;

    private MediaRecorder recorder;

    private RecordFile recordFile;

    /**
     * Created in the constructor, so both periodic tasks run on the looper of the thread that
     * built this recorder. Sharing one Handler lets cancelCallbacks clear both tasks at once.
     */
    private Handler handler;

    /**
     * Incremented once per timerTask run and passed to onTick.
     */
    private int elapsedSeconds;

    /**
     * Set true only after MediaRecorder.start() and task scheduling both succeed; stop() clears
     * it.
     */
    private boolean recording = false;

    private Context context;

    // 说话次数
    private int loudSegments = 0;

    /**
     * Counts the samples in the current segment and goes back to 0 once it reaches segmentLength.
     */
    private int sampleTicks = 0;
    // 说话有关的量
    private int segmentAccumulator = 0;
    /**
     * Number of quiet segments in a row since the last loud one; a loud segment resets it to 0.
     */
    private int quietRun = 0;
    /**
     * Running total of quiet segments, which a loud segment does not reset; it is reported through
     * onSilenceCount.
     */
    private int quietCount = 0;

    /**
     * Number of samples per segment and also the averaging divisor. It is set to 10 in the
     * constructor, so with 100 ms polling one segment spans about one second.
     */
    private int segmentLength = 0;

    /**
     * Number of quiet segments in a row needed before onSilenceCount fires.
     */
    @IntRange(from = 0)
    private final int quietRunLimit = 3;
    /**
     * Minimum average volume percent for a segment to count as speech.
     */
    @IntRange(from = 0)
    private final int loudThreshold = 4;

    /**
     * 构造一个AudioRecorder需要{@link RecorderConfig},{@link RecordListener}
     */
    public AudioRecorder(@Nullable RecordListener listener, RecorderConfig audioSettings, Context context) {
        handler = new Handler();
        elapsedSeconds = 0;
        segmentLength = 10;

        this.settings = audioSettings;
        this.listener = listener;
        this.context = context;
    }

    /**
     * 累加 Amplitude处理
     */
    private void accumulateAmplitude(int amp) {
        sampleTicks++;
        segmentAccumulator = segmentAccumulator + amp;

        // On the tenth sample the sum is averaged by integer division. Samples summing to 37 give
        // 3, which is below loudThreshold 4, so the segment is quiet; a sum of 40 gives 4 and
        // counts as loud.
        if (sampleTicks == segmentLength) {

            sampleTicks = 0;
            int segmentAverage = segmentAccumulator / segmentLength;

            if (segmentAverage >= loudThreshold) {
                loudSegments++;
                quietRun = 0;

                if (listener != null)
                    listener.onSpeechCount(loudSegments);

            } else {
                quietCount++;
                quietRun++;

                // Fires on the third quiet segment in a row and again on every further quiet one,
                // each time with the running total quietCount.
                if (quietRun >= quietRunLimit) {
                    if (listener != null) {
                        listener.onSilenceCount(quietCount);
                    }
                }
            }

            // Clearing the sum keeps each segment's average independent of earlier segments.
            segmentAccumulator = 0;
        }

    }

    /**
     * 释放媒体录制者
     */
    private void releaseRecorder() {
        try {
            MediaRecorder recorder = getRecorder();

            if (recorder != null) {
                try {
                    // MediaRecorder.stop() throws a RuntimeException when no valid data was
                    // recorded; catching it here still lets release() free the recorder.
                    recorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                recorder.release();
                // Clearing the field makes a second call do nothing.
                setRecorder(null);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 准备录音
     */
    private boolean prepareRecorder() {
        // Exceptions thrown by configure() propagate to start(); only a prepare() failure becomes
        // a false result.
        createRecorder();
        return prepareSource();
    }

    /**
     * 创建媒体录音者
     */
    private boolean createRecorder() {
        setRecorder(new MediaRecorder());
        configure(getRecorder());
        return true;
    }

    /**
     * 启动媒体源
     */
    private boolean prepareSource() {
        boolean isPrepare = false;
        try {
            // prepare() fails with IllegalStateException when the recorder is in the wrong state,
            // or with IOException on output-file problems.
            getRecorder().prepare();
            isPrepare = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isPrepare;
    }

    /**
     * 启动振幅处理任务
     */
    private void startAmplitudeTask() {
        // The first sample runs on the next Handler turn; pollAmplitude then reschedules itself.
        handler.post(amplitudeTask);
    }

    /**
     * 启动定时器任务
     */
    private void startTimer() {
        handler.post(timerTask);
    }


    /**
     * 定时器任务
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            tickTimer();
        }
    };

    private void pollAmplitude() {
        int amp;
        // Removing any pending copy first ensures only one sampling chain exists, even when this
        // runs outside the chain.
        handler.removeCallbacks(amplitudeTask);
        amp = getVolume();

        if (listener != null) {
            listener.onVolume(amp);
        }

        // The next sample comes 100 ms later, so ten of these make one segment.
        handler.postDelayed(amplitudeTask, 100);
        accumulateAmplitude(amp);
    }


    /**
     * 取消回调任务
     */
    private void cancelCallbacks() {
        // Passing null removes every callback and message on this Handler, which stops both
        // amplitudeTask and timerTask.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stop recording
     */
    public void stop() {
        recording = false;
        // Cancelling the callbacks keeps queued polls from reaching getVolume after the recorder
        // field is cleared.
        cancelCallbacks();
        releaseRecorder();

        if (listener != null)
            listener.onRecordingStopped();
    }

    /**
     * Set our MediaRecorder.
     */
    protected void setRecorder(MediaRecorder recorder) {
        this.recorder = recorder;
    }

    /**
     * Start recording.
     */
    public void start() {
        // recording stays false on every failure path below. Each failure releases the recorder
        // and calls onError, and onRecordingStarted is never sent.
        recording = false;
        boolean prepared;
        try {
            // Also catches exceptions from configure(), such as a MediaRecorder setter rejecting a
            // RecorderConfig value.
            prepared = prepareRecorder();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            if (listener != null)
                listener.onError();
            return;
        }

        if (prepared) {

            try {
                getRecorder().start();

                if (listener != null)
                    listener.onRecordingStarted();

                // Clears chains left from an earlier start so the posts below do not double the
                // sampling or tick rate.
                cancelCallbacks();
                startAmplitudeTask();
                startTimer();
                recording = true;

            } catch (RuntimeException e) {
                e.printStackTrace();
                releaseRecorder();
                if (listener != null)
                    listener.onError();
            }

        } else {
            releaseRecorder();
            if (listener != null)
                listener.onError();
        }
    }

    /**
     * Tick Timer
     */
    private void tickTimer() {
        // startTimer posts this immediately, so when elapsedSeconds is 0 the first onTick(1)
        // arrives right after recording starts, and later ticks follow every 1000 ms.
        handler.removeCallbacks(timerTask);

        elapsedSeconds = elapsedSeconds + 1;

        if (listener != null)
            listener.onTick(elapsedSeconds);

        handler.postDelayed(timerTask, 1000);
    }

    /**
     * Configure the MediaRecorder.
     */
    protected void configure(MediaRecorder recorder) throws IllegalStateException, IllegalArgumentException {
        // MediaRecorder requires this order: audio source, then output format, then encoder, with
        // the output file set before prepare().
        recorder.setAudioSource(settings.getAudioSource());
        recorder.setOutputFormat(settings.getOutputFormat());
        recorder.setAudioEncoder(settings.getAudioEncoder());

        // set limit to file recorder
        recorder.setMaxDuration(settings.getMaxDuration());
        // set accessor (RecordFile) to set output file
        recordFile = new RecordFile("", context);
        // A new RecordFile is created on each configure, so getRecordFile returns the file of the
        // latest recording.
        recorder.setOutputFile(recordFile.getFilePath());

        recorder.setMaxFileSize(settings.getMaxFileSize());
        // receive max duration / max file size events
        recorder.setOnInfoListener(this);
        // Errors are routed to onError below, which stops the recording.
        recorder.setOnErrorListener(this);
    }


    public boolean isRecording() {
        return recording;
    }

    /**
     * Release the AudioRecorder properly to avoid memory leaks.
     */
    public void release() {
        // Unlike stop(), this calls no listener method, and clearing the listener suppresses any
        // later callbacks.
        releaseRecorder();
        listener = null;
        cancelCallbacks();
    }

    /*
     * Get current volume in %.
     */
    public synchronized int getVolume() {
        // Scales the peak amplitude since the last call into a percentage against 8191. A peak of
        // 4096 gives 409600 / 8191 = 50, while a peak of 16000 gives 195 and is capped at 100. It
        // needs a non-null recorder.
        int volume = Math.abs((getRecorder().getMaxAmplitude()
                * 100)
                / 8191);

        return volume > 100 ? 100 : volume;
    }

    public int getSpeechCount() {
        return loudSegments;
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    protected MediaRecorder getRecorder() {
        return recorder;
    }

    public RecordFile getRecordFile() {
        return recordFile;
    }

    private Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            pollAmplitude();
        }
    };

    @Override
    public void onError(MediaRecorder mediaRecorder, int i, int i1) {
        // stop() already sends onRecordingStopped, so the listener sees that before onError.
        stop();

        if (listener != null)
            listener.onError();
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
        // Other info codes are ignored. Both limits, set in configure(), stop the recording first,
        // so onRecordingStopped comes before onMaxDuration or onMaxFileSize.
        switch (i) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                stop();

                if (listener != null) {
                    listener.onMaxDuration();
                }

                break;
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                stop();

                if (listener != null) {
                    listener.onMaxFileSize();
                }

                break;
        }
    }
}
