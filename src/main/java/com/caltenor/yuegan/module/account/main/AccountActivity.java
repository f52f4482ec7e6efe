/*
 * Sign-in entry screen that hosts AccountFragment with the title bar hidden. Back sends the whole
 * task to the background instead of closing this screen. On its first resume it asks LoginManager
 * to post a close event once.
 */
package com.caltenor.yuegan.module.account.main;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.account.LoginManager;
import com.fugue.dosomi.k12.kjb.R;

public class AccountActivity extends TBaseTitleBarActivity {

    /**
     * Plain field that is not saved in the instance state. A recreated activity starts with false
     * again and posts the event once more.
     */
    private boolean initialized;

    public static void start() {
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), AccountActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
        ActivityTracker.getInstance().getCurrentActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Adding only on a fresh start avoids a duplicate when the fragment manager restores the
        // old fragment.
        if (savedInstanceState == null) {
            addFragment(new AccountFragment());
        }
        setTitleBarVisible(false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen; the app goes to the background with this activity still
        // on top.
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and the flag limits the event to the first
        // one.
        if (!initialized) {
            initialized = true;
            LoginManager.getInstance().postCloseEvent();
        }
    }
}
