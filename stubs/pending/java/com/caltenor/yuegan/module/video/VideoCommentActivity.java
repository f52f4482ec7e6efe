package com.caltenor.yuegan.module.video;

import android.app.Activity;
import android.content.Intent;

import com.google.protobuf.nano.MessageNano;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../video/VideoCommentActivity.java
 * until that file (issue [exam-video]) joins the build. Delete this file then. start() sends the
 * same intent as the real one; the top activity comes from the app's ActivityTracker, reached by
 * name as this folder compiles before the app.
 */
public class VideoCommentActivity {
    public static void start(int type, MessageNano demo) {
        try {
            Class<?> tracker = Class.forName("com.caltenor.afdl.utils.ActivityTracker");
            Object instance = tracker.getMethod("getInstance").invoke(null);
            Activity activity = (Activity) tracker.getMethod("getTopActivity").invoke(instance);
            Intent intent = new Intent(activity, VideoCommentActivity.class);
            intent.putExtra("REQUEST_INT_TYPE", type);
            intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(demo));
            activity.startActivity(intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
