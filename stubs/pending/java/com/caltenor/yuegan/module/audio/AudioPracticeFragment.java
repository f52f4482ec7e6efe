package com.caltenor.yuegan.module.audio;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../audio/AudioPracticeFragment.java (AudioPracticeActivity adds it) until
 * that file (issue [practice]) joins the build. Delete this file then.
 */
public class AudioPracticeFragment extends com.caltenor.yuegan.module.audio.base.BaseAudioPracticeFragment {
}
