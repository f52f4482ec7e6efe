package com.caltenor.audio.recorder;

public interface RecordListener {
    void onStart2();
    void onTick(int seconds);
    void onStop2();
    void onVolume(int volume);
    void onSilenceCount(int count);
    void onMaxFileSize();
    void onSpeechCount(int count);
    void onError();
    void onMaxDuration();
}
