package com.caltenor.yuegan.module.game.musician.unlock;


/**
 * Placeholder, not the app's code: stands for src/main/java/.../musician/unlock/SelectMusicianActivity.java until that file
 * (issue [concert]) joins the build. Delete this file then (javac reports the duplicate class).
 */
public class SelectMusicianActivity {
    public static void start(String requestType) {
    }
}
