/*
 * Serializable game settings that travel between activities in an Intent, built with chained
 * setters that each return this. Defaults are sound on, a duration of 60, the bgm file
 * game_bg.mp3, level 0 and no background name.
 */
package com.caltenor.andengine.core.config;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseGameConfigure implements Serializable {
    private boolean soundEnabled = true;
    private int duration = 60;
    /**
     * Null until set; the activity keeps its own default background when this is empty.
     */
    private String backgroundName;
    private String bgmName = "game_bg.mp3";
    private int level;

    public BaseGameConfigure setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BaseGameConfigure setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
        return this;
    }

    public BaseGameConfigure setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
        return this;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public BaseGameConfigure setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * A null or empty name is ignored, so the current bgm name stays, game_bg.mp3 by default.
     */
    public BaseGameConfigure setBgmName(String bgmName) {
        if (!TextUtils.isEmpty(bgmName)) {
            this.bgmName = bgmName;
        }
        return this;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public int getDuration() {
        return duration;
    }

    public String getBgmName() {
        return bgmName;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("游戏时长 ").append(duration).append(" 声音开关 ").append(soundEnabled).append(" 背景名 ")
                .append(backgroundName).append(" bgm ").append(getBgmName());
        return builder.toString();
    }
}
