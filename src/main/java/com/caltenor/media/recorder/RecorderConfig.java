package com.caltenor.media.recorder;

import android.media.MediaRecorder;

/**
 * Settings of the practice recorder: microphone source, AAC in an MPEG-4 container, no duration or
 * size limit (0).
 */
public class RecorderConfig {

    public int getAudioSource() {
        return MediaRecorder.AudioSource.MIC;
    }

    public int getOutputFormat() {
        return MediaRecorder.OutputFormat.MPEG_4;
    }

    public int getAudioEncoder() {
        return MediaRecorder.AudioEncoder.AAC;
    }

    public int getMaxDuration() {
        return 0;
    }

    public long getMaxFileSize() {
        return 0;
    }
}
