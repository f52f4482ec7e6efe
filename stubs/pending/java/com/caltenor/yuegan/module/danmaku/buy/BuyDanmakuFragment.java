package com.caltenor.yuegan.module.danmaku.buy;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../danmaku/buy/BuyDanmakuFragment.java (BuyDanmakuActivity adds it) until
 * that file (issue [exam-video]) joins the build. Delete this file then.
 */
public class BuyDanmakuFragment extends android.support.v4.app.Fragment {
}
