/*
 * Adapts a dialog's confirm callback to the capture activity: onConfirm calls quitCapture on the
 * activity given to create, the only way to build one.
 */
package com.valnofen.landscapevideocapture;

import com.caltenor.golddialog.ConfirmListener;

final class ActivityTaskOne implements ConfirmListener {

    private final VideoCaptureActivity activity;

    private ActivityTaskOne(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    public static ConfirmListener create(VideoCaptureActivity activity) {
        return new ActivityTaskOne(activity);
    }

    @Override
    public void onConfirm() {
        activity.quitCapture();
    }
}
