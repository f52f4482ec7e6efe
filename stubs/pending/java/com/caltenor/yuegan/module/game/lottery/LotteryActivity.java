package com.caltenor.yuegan.module.game.lottery;


/**
 * Placeholder, not the app's code: stands for src/main/java/.../lottery/LotteryActivity.java until that file
 * (issue [concert]) joins the build. Delete this file then (javac reports the duplicate class).
 */
public class LotteryActivity {
    public static void initExtras() {
    }
}
