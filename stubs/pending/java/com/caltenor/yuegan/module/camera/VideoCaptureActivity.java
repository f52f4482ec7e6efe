package com.caltenor.yuegan.module.camera;

/**
 * Placeholder, not the app's code: stands for the missing video capture screen (camera) that the
 * job video path and the homework screens start, until the issue that brings the camera writes it.
 * start() does nothing. Delete this file then.
 */
public class VideoCaptureActivity extends android.app.Activity {
    public static void start(android.support.v4.app.Fragment fragment, com.flurgle.camerakit.VideoCaptureParam param) {
    }
}
