package com.caltenor.yuegan.module.stage;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../stage/StageActivity.java (the home map button starts it) until
 * that file (issue [engine-stage]) joins the build. Delete this file then.
 */
public class StageActivity {
    public static void launch() {
        throw new UnsupportedOperationException("StageActivity is not in the build yet");
    }
}
