/*
 * Adapts a confirm callback to the capture activity, fixing a file path at creation so that
 * onConfirm later passes that same path to uploadVideo.
 */
package com.valnofen.landscapevideocapture;

import com.caltenor.golddialog.ConfirmListener;

final class ActivityTaskWithPath implements ConfirmListener {

    private final VideoCaptureActivity activity;
    private final String path;

    private ActivityTaskWithPath(VideoCaptureActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public static ConfirmListener create(VideoCaptureActivity activity, String path) {
        return new ActivityTaskWithPath(activity, path);
    }

    @Override
    public void onConfirm() {
        activity.uploadVideo(path);
    }
}
