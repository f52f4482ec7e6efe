/*
 * Holds the content of one share request and its target platform. Every setter returns this, so a
 * request can be built in one chained expression. The fields are public and unchecked, so any
 * field that is never set stays null.
 */
package com.caltenor.afdl.sns;

/**
 * What is shared, and to which platform.
 */
public class ShareData {
    public String text;
    public String image;
    public String url;
    public String title;
    public String description;
    public SharePlatform platform;

    public ShareData setText(String text) {
        this.text = text;
        return this;
    }

    public ShareData setImage(String image) {
        this.image = image;
        return this;
    }

    public ShareData setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareData setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareData setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareData setPlatform(SharePlatform platform) {
        this.platform = platform;
        return this;
    }
}
