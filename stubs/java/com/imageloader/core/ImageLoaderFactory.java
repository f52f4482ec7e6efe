package com.imageloader.core;

import android.content.Context;

/**
 * Replacement for the image-loader client's factory (see ImageRequestTracker).
 */
public class ImageLoaderFactory {
    public static ImageLoaderClient create(Context context) {
        return new ImageLoaderClient(context);
    }
}
