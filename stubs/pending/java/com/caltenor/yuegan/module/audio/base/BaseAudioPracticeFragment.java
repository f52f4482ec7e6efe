package com.caltenor.yuegan.module.audio.base;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../audio/base/BaseAudioPracticeFragment.java (AudioPracticeActivity holds one) until
 * that file (issue [practice]) joins the build. Delete this file then.
 */
public class BaseAudioPracticeFragment extends android.support.v4.app.Fragment {
    public void onVisible() {
    }
}
