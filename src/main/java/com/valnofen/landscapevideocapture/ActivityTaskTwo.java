/*
 * Adapts a dialog's confirm callback to the capture activity: onConfirm calls retakeVideo on the
 * activity given to create, the only way to build one.
 */
package com.valnofen.landscapevideocapture;

import com.caltenor.golddialog.ConfirmListener;

final class ActivityTaskTwo implements ConfirmListener {

    private final VideoCaptureActivity activity;

    private ActivityTaskTwo(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    public static ConfirmListener create(VideoCaptureActivity activity) {
        return new ActivityTaskTwo(activity);
    }

    @Override
    public void onConfirm() {
        activity.retakeVideo();
    }
}
