/*
 * Turns the result of the landscape capture screen into one PickCallback call. Success carries the
 * result's a string when it names an existing file, and failure carries an empty path. VideoPicker
 * returns this handler from its capture methods, and the caller passes its onActivityResult
 * arguments through it.
 */
package com.caltenor.yuegan.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.flurgle.camerakit.VideoCaptureResult;

import java.io.File;

final class CaptureResultHandler implements VideoPicker.ActivityResultHandler {

    private final VideoPicker.PickCallback callback;

    private CaptureResultHandler(VideoPicker.PickCallback callback) {
        this.callback = callback;
    }

    public static VideoPicker.ActivityResultHandler create(VideoPicker.PickCallback callback) {
        return new CaptureResultHandler(callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        switch (requestCode) {
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    VideoCaptureResult result = (VideoCaptureResult) data.getSerializableExtra("REQUEST_STRING_TYPE");
                    if (!TextUtils.isEmpty(result.a) && new File(result.a).exists()) {
                        handled = true;
                        callback.onResult(true, result.a);
                    }
                }
                // Under request code 2001, a cancelled capture, an empty string or a missing file
                // all fall through to one failure call. The callback therefore fires exactly once
                // for that code, while other request codes return false and leave it untouched.
                if (!handled) {
                    handled = true;
                    callback.onResult(false, "");
                }
                break;
        }
        return handled;
    }
}
