package com.caltenor.yuegan.module.game.handbook;

import android.app.Activity;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../handbook/HandBookActivity.java until that file
 * (issue [concert]) joins the build. Delete this file then (javac reports the duplicate class).
 */
public class HandBookActivity {
    public static void start(Activity activity) {
    }
}
