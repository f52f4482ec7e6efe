/*
 * Holds one shared set of drawables for the audio recording screen, decoded through the
 * application context. Three drawables are decoded when the single instance is created, and the
 * other four are decoded on first request and then cached in fields. Each drawable has its bounds
 * set to its intrinsic size before it is stored, and every caller of a getter receives the same
 * Drawable object.
 */
package com.caltenor.yuegan.module.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.caltenor.config.MApplication;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 目的: 录音记录静态资源
 *
 */

public class AudioDrawables {
    /**
     * Built during class initialization, so MApplication.getInstance() must already return a
     * usable context the first time this class is touched.
     */
    private static final AudioDrawables INSTANCE = new AudioDrawables();
    private Context context;
    private Drawable levelBg, audienceSrc, durationIndicator, happinessLevelBg, lightFlash, lightFlash04;
    private AnimationDrawable recordingGlow;

    private AudioDrawables() {
        this.context = MApplication.getInstance();
        loadDrawables();
    }

    private Drawable loadDrawable(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds are set here because drawables drawn directly, outside an ImageView, need them;
        // for example, a 120x40 image gets bounds (0, 0, 120, 40).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static AudioDrawables getInstance() {
        return INSTANCE;
    }

    private void loadDrawables() {
        levelBg = loadDrawable(R.drawable.audio_record_level_bg);
        audienceSrc = loadDrawable(R.drawable.audio_record_audience_src);
        durationIndicator = loadDrawable(R.drawable.audio_record_duration_indicator);
    }

    public Drawable getLevelBg() {
        return levelBg;
    }

    public Drawable getAudienceSrc() {
        return audienceSrc;
    }

    public Drawable getDurationIndicator() {
        return durationIndicator;
    }

    /**
     * Decoded on the first call and cached after that; the resource must inflate to an
     * AnimationDrawable, or the cast throws.
     */
    public AnimationDrawable getRecordingGlow() {
        if (recordingGlow == null) {
            recordingGlow = (AnimationDrawable) loadDrawable(R.drawable.recording_guang);
        }
        return recordingGlow;
    }

    public Drawable getHappinessLevelBg() {
        if (happinessLevelBg == null) {
            happinessLevelBg = loadDrawable(R.drawable.hapiness_level_bg);
        }
        return happinessLevelBg;
    }

    public Drawable getLightFlash() {
        if (lightFlash == null) {
            lightFlash = loadDrawable(R.drawable.pic_lxjt_faguang);
        }
        return lightFlash;
    }

    public Drawable getLightFlash04() {
        if (lightFlash04 == null) {
            lightFlash04 = loadDrawable(R.drawable.pic_lxjt_faguang_04);
        }
        return lightFlash04;
    }

}
