package com.caltenor.yuegan.module.danmaku.buy;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../danmaku/buy/BuyDanmakuActivity.java
 * (the settings hub starts it) until that file (issue [exam-video]) joins the build. Delete this file then.
 */
public class BuyDanmakuActivity {
    public static void initExtras() {
        throw new UnsupportedOperationException("BuyDanmakuActivity is not in the build yet");
    }
}
