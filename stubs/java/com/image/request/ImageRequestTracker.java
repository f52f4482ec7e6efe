package com.image.request;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Replacement for the image-loader client's request tracker, over Glide 3.7: cancel stops the
 * image requests that Glide runs for the given fragment or activity.
 */
public class ImageRequestTracker {
    public void cancel(Object owner) {
        if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
            Glide.with((Fragment) owner).pauseRequests();
        } else if (owner instanceof FragmentActivity && !((FragmentActivity) owner).isDestroyed()) {
            Glide.with((FragmentActivity) owner).pauseRequests();
        }
    }
}
