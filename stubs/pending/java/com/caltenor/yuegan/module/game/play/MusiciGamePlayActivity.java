package com.caltenor.yuegan.module.game.play;

import android.app.Activity;

import java.io.Serializable;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../play/MusiciGamePlayActivity.java until that file
 * (issue [concert]) joins the build. Delete this file then (javac reports the duplicate class).
 */
public class MusiciGamePlayActivity {
    public static void start(Serializable configure, Activity context) {
    }
}
