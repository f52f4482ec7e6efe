/*
 * Turns a gallery pick result into one PickCallback call. The picked URI is resolved to a path
 * through VideoPicker.resolvePath, and success is reported only when that path names an existing
 * file. VideoPicker.pickVideo returns this handler after launching the picker with request code
 * 2001.
 */
package com.caltenor.yuegan.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

final class PickResultHandler implements VideoPicker.ActivityResultHandler {

    private final VideoPicker.PickCallback callback;

    private PickResultHandler(VideoPicker.PickCallback callback) {
        this.callback = callback;
    }

    public static VideoPicker.ActivityResultHandler create(VideoPicker.PickCallback callback) {
        return new PickResultHandler(callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        switch (requestCode) {
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    Uri src = data.getData();
                    if (src != null) {
                        String path = VideoPicker.resolvePath(src);
                        // A null URI, an empty path, a missing file or a cancelled pick all fall
                        // through to a single failure call with an empty path.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            handled = true;
                            callback.onResult(true, path);
                        }
                    }
                }
                if (!handled) {
                    handled = true;
                    callback.onResult(false, "");
                }
                break;
        }
        return handled;
    }
}
