package com.caltenor.yuegan.module.rank;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../rank/RankActivity.java (the home menu starts it) until
 * that file (issue [messages-rank]) joins the build. Delete this file then.
 */
public class RankActivity {
    public static void start() {
        throw new UnsupportedOperationException("RankActivity is not in the build yet");
    }
}
