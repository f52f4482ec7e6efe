package com.caltenor.audio.recorder;

/**
 * Callbacks that AudioRecorder invokes for start, stop, per-second ticks, volume samples, speech
 * and silence segment counts, size and duration limits, and errors.
 */
public interface RecordListener {
    void onRecordingStarted();
    void onTick(int seconds);
    void onRecordingStopped();
    void onVolume(int volume);
    void onSilenceCount(int count);
    void onMaxFileSize();
    void onSpeechCount(int count);
    void onError();
    void onMaxDuration();
}
