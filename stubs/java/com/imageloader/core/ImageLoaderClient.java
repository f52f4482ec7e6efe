package com.imageloader.core;

import android.content.Context;

import com.image.request.ImageRequestTracker;

/**
 * Replacement for the image-loader client, over Glide 3.7 (see ImageRequestTracker).
 */
public class ImageLoaderClient extends ImageRequestTracker {
    final Context context;

    ImageLoaderClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
