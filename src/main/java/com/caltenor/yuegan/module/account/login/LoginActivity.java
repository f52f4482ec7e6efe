/*
 * Hosts the password login screen. The static start launches it from whichever activity is
 * current. initContent hides the title bar and adds a LoginFragment once. finish plays the reverse
 * of the entry animation.
 */
package com.caltenor.yuegan.module.account.login;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class LoginActivity extends TBaseTitleBarActivity {

    /**
     * Uses ActivityTracker's current activity both as the Intent context and as the launcher, so
     * an activity must be tracked. CLEAR_TOP drops activities stacked above an existing
     * LoginActivity instead of starting a second one.
     */
    public static void start() {
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
        ActivityTracker.getInstance().getCurrentActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtLogin);
        setTitleBarVisible(false);
        // On recreation the fragment manager restores the earlier LoginFragment, so adding one
        // only on a fresh start avoids two copies.
        if (null == savedInstanceState) {
            addFragment(new LoginFragment());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the animations in start, so the exit runs the entry in reverse.
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }

}
