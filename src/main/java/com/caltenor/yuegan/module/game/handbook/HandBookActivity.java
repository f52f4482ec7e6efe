/*
 * Hosts the handbook screen: start launches it from another activity, and initView clears
 * fullscreen flags before the base setup and adds a HandbookFragment only on a fresh creation,
 * because after recreation the restored fragment is already present.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.base.activity.TImmerImgActivity;

public class HandBookActivity extends TImmerImgActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HandBookActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        clearFullscreenFlags();
        super.initView(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(new HandbookFragment());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
