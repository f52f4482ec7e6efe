package com.caltenor.yuegan.module.camera;

/**
 * Placeholder, not the app's code: stands for the missing video preview screen that a picked video
 * goes through, until the issue that brings the camera writes it. start() does nothing. Delete
 * this file then.
 */
public class VideoPreviewActivity extends android.app.Activity {
    public static void start(android.support.v4.app.Fragment fragment, String path) {
    }
}
