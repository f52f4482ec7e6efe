/*
 * Activity hosting NewBeeGuideFragment. start() launches it with a boolean that decides where the
 * guide leads afterwards, and initView passes that flag to the fragment as an argument under the
 * same key.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.base.activity.TImmerImgActivity;
import com.orhanobut.logger.Logger;

public class NewBeeGuideActivity extends TImmerImgActivity {
    public static void start(Activity activity, boolean goHomeAfterGuide) {
        Intent intent = new Intent(activity, NewBeeGuideActivity.class);
        intent.putExtra("REQUEST_BOOLEAN_TYPE", goHomeAfterGuide);
        Logger.d("是不是要去登录 " + goHomeAfterGuide);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // First create
            Fragment fragment = new NewBeeGuideFragment();
            Bundle args = new Bundle();
            // Defaults to true when the extra is absent, for example when the intent was not built
            // by start().
            args.putBoolean("REQUEST_BOOLEAN_TYPE", getIntent().getBooleanExtra("REQUEST_BOOLEAN_TYPE", true));
            fragment.setArguments(args);
            addFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the back key cannot
        // dismiss the guide.
        moveTaskToBack(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        clearFullscreenFlags();
        super.onCreate(savedInstanceState);
        setFullscreen(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
