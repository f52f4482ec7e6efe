/*
 * Shows the splash layout and posts a runnable from SplashActivityRunnable to this activity's
 * handler 1000 ms later. initExtras picks the next screen. A pending app-update flag opens the
 * guide with the login state; otherwise the home screen opens if logged in, else the account
 * screen. Each path ends by finishing the splash.
 */
package com.caltenor.yuegan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.AppUpdateManager;
import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.guide.pager.NewBeeGuideActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.fugue.dosomi.k12.kjb.R;

public class SplashActivity2 extends TBaseActivity {
    private Handler handler = new Handler();

    @Override
    public void initLayout() {
        layoutId = R.layout.activity_splash2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleBarVisible(false);

        // The handler holds the post, so onDestroy cancels it if the splash closes before 1000 ms.
        handler.postDelayed(SplashActivityRunnable.create(this), 1000);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    void initExtras() {
        // The update flag is checked before login state and is cleared first, so a later pass
        // takes the login branch.
        if (AppUpdateManager.getInstance().getAppUpdate()) {
            AppUpdateManager.getInstance().clearAppUpdate();
            ActivityTracker.getInstance().setCurrentActivity(null);
            NewBeeGuideActivity.start(this, UserManager.getInstance().isLoggedIn());
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, HomeMainActivity.class));
            } else {
                startActivity(new Intent(this, AccountActivity.class));
            }
        }
        // Runs on every branch, so back from the next screen does not return to the splash.
        finish();
    }
}
