/*
 * Host activity for the home screen. On first creation it adds HomeMainFragment3, and every
 * initView starts the game service. A single Handler carries delayed app-update callbacks, and
 * onDestroy clears them. Each resume reattaches the AppLifecycleHelper, while the login close
 * event is sent only on the first resume. Background URL events replace the background image.
 */
package com.caltenor.yuegan.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.utils.lifecycle.AppLifecycleHelper;
import com.caltenor.config.MApplication;
import com.caltenor.yuegan.module.main.home3.HomeMainFragment3;
import com.caltenor.yuegan.utils.background.BackgroundUrlEvent;
import com.fugue.dosomi.k12.kjb.R;

public class HomeMainActivity extends TImmerImgActivity {
    private AppLifecycleHelper lifecycleHelper;
    private boolean hasResumed = false;
    private Handler handler = new Handler();

    public static void initExtras() {
        Intent intent = new Intent(ActivityTracker.getInstance().getTopActivity(), HomeMainActivity.class);
        ActivityTracker.getInstance().getTopActivity().startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSwipeBackEnabled(false);
        // A non-null saved state means the fragment manager restores the fragment itself, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new HomeMainFragment3());
        }
        lifecycleHelper = new AppLifecycleHelper();
        MApplication.getInstance().startGameService();
    }

    @Override
    public void onAppUpdate(ActivityEvent event) {
        super.onAppUpdate(event);
        // The runnable gets this activity and runs after 100 ms. removeCallbacksAndMessages in
        // onDestroy drops it if the activity is destroyed first.
        handler.postDelayed(HomeMainActivityRunnable.create(this), 100);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void onEventMainThread(BackgroundUrlEvent event) {
        if (!TextUtils.isEmpty(event.url)) {
            loadBackground(event.url, R.drawable.bg_home_home_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.attach(this);
        if (!hasResumed) {
            hasResumed = true;
            LoginManager.getInstance().postCloseEvent();
        }
        requestStoragePermission();
    }

    void bindHelper() {
        lifecycleHelper.attach(this);
    }

}
