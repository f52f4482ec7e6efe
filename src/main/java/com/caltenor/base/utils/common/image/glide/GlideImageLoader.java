package com.caltenor.base.utils.common.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Fetches images into Glide's disk cache off the main thread.
 */
public class GlideImageLoader {
    private static final GlideImageLoader instance = new GlideImageLoader();

    public static GlideImageLoader getInstance() {
        return instance;
    }

    /**
     * Blocks until the image at url is in the cache; returns its cached file, or null when it
     * cannot be had. Must not run on the main thread.
     */
    public File load(Context context, String url) {
        try {
            return Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
