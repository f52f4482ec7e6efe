/*
 * Passed to the photo view's setOnViewTapListener by ImageViewerActivity; each call of its a
 * method hands the view and tap coordinates to the activity's onViewTap.
 */
package com.caltenor.yuegan.module.image;

import android.view.View;

import b.a.a.a.d;

final class ImageViewTapListener implements d.g {

    private final ImageViewerActivity activity;

    private ImageViewTapListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public static d.g create(ImageViewerActivity activity) {
        return new ImageViewTapListener(activity);
    }

    @Override
    public void a(View view, float x, float y) {
        activity.onViewTap(view, x, y);
    }
}
