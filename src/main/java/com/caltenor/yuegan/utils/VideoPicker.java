/*
 * Launches either the landscape capture screen or a system picker from a Fragment. It returns a
 * handler that the caller must feed its onActivityResult arguments. That handler resolves the
 * result to a file path and calls the PickCallback once.
 */
package com.caltenor.yuegan.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.config.MApplication;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.flurgle.camerakit.VideoCaptureParam;

public class VideoPicker {

    public interface ActivityResultHandler {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PickCallback {
        void onResult(boolean success, String path);
    }

    public static ActivityResultHandler startCapture(Fragment fragment, PickCallback callback) {
        // Uses 300 as the seconds value.
        return startCaptureWithDuration(fragment, 300, callback);
    }

    public static ActivityResultHandler startCaptureWithDuration(Fragment fragment, int seconds, PickCallback callback) {
        VideoCaptureParam param = new VideoCaptureParam();
        param.c = seconds;
        VideoCaptureActivity.start(fragment, param);
        return CaptureResultHandler.create(callback);
    }

    /**
     * Prefers the filesystem path that StorageUtils derives from the URI, and falls back to the
     * URI's own path component when that is empty.
     */
    static String resolvePath(Uri src) {
        String path = StorageUtils.getPathFromUri(MApplication.getInstance(), src);
        if (TextUtils.isEmpty(path)) path = src.getPath();
        return path;
    }

    public static ActivityResultHandler pickVideo(Fragment fragment, PickCallback callback) {
        // Wraps the pick in a chooser and uses request code 2001, the code PickResultHandler
        // checks.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), 2001);
        return PickResultHandler.create(callback);
    }
}
