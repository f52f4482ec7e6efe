/*
 * Adds concert settings to BaseGameConfigure: arrays of music and audience image files, a concert
 * name, and audience counts and timing values. The setters here return MusicGameConfigure, but
 * inherited setters return BaseGameConfigure. A chain must therefore call these setters before any
 * inherited one to keep access to them. Arrays are stored as the passed references, so later
 * changes to the caller's array show up here. Defaults are 3 for total audience and 1 each for
 * explosion speed, initial audience and appear interval.
 */
package com.caltenor.andengine.core.config;

public class MusicGameConfigure extends BaseGameConfigure {

    private String[] musicFiles;
    private String concertName;
    private String[] audienceImages;
    private int totalAudience = 3;
    private int explosionSpeed = 1;
    private int initialAudience = 1;
    private int appearInterval = 1;
    private int warmupCount = 5;

    public MusicGameConfigure setMusicFiles(String[] musicFiles) {
        this.musicFiles = musicFiles;
        return this;
    }

    public MusicGameConfigure setAudienceImages(String[] audienceImages) {
        this.audienceImages = audienceImages;
        return this;
    }

    public MusicGameConfigure setTotalAudience(int totalAudience) {
        this.totalAudience = totalAudience;
        return this;
    }

    public MusicGameConfigure setConcertName(String concertName) {
        this.concertName = concertName;
        return this;
    }

    public MusicGameConfigure setExplosionSpeed(int explosionSpeed) {
        this.explosionSpeed = explosionSpeed;
        return this;
    }

    public MusicGameConfigure setInitialAudience(int initialAudience) {
        this.initialAudience = initialAudience;
        return this;
    }

    public MusicGameConfigure setAppearInterval(int appearInterval) {
        this.appearInterval = appearInterval;
        return this;
    }

    public String[] getMusicFiles() {
        return musicFiles;
    }

    public String getConcertName() {
        return concertName;
    }

    public String[] getAudienceImages() {
        return audienceImages;
    }

    public int getTotalAudience() {
        return totalAudience;
    }

    public int getExplosionSpeed() {
        return explosionSpeed;
    }

    public int getAppearInterval() {
        return appearInterval;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("音乐会名称 ").append(concertName).append(" 观众总数 ").append(totalAudience).append(" 起始观众数 ")
                .append(initialAudience).append(" 观众出现周期 ").append(appearInterval).append(" 爆气速度 ")
                .append(explosionSpeed).append(super.toString());
        return buffer.toString();
    }
}
