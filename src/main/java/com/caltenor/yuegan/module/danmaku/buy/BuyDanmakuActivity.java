/*
 * Opens a full-screen danmaku purchase page over whichever activity is current. The page holds one
 * BuyDanmakuFragment and uses a slide-up animation to enter and a matching one to exit.
 */
package com.caltenor.yuegan.module.danmaku.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;
import com.fugue.dosomi.k12.kjb.R;

public class BuyDanmakuActivity extends TImmerImgActivity {

    @Override
    public void loadDefaultBackground(String url) {
        // An empty or null url falls back to the bundled danmaku background drawable.
        if (!TextUtils.isEmpty(url)) {
            super.loadDefaultBackground(url);
        } else {
            setHomeBgResource(R.drawable.danmaku_act_bg);
        }
    }

    /**
     * Launches from the activity that ActivityTracker reports as current. The transition override
     * has to come after startActivity to apply to this launch.
     */
    public static void initExtras() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, BuyDanmakuActivity.class);
        activity.startActivity(intent);
        ActivityTracker.getInstance().getCurrentActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new BuyDanmakuFragment());
        }
        setupEdgeTracking();
    }

    @Override
    public void finish() {
        // The exit animation is set after finish so that it applies to this close.
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
