/*
 * Hosts the first registration screen, where the phone is entered and checked. start() launches it
 * from the activity on top of the tracker, and initContent adds a CheckPhoneRegisterStateFragment
 * with the title bar hidden on first creation. Entry and exit use the same slide animations as
 * RegisterActivity.
 */
package com.caltenor.yuegan.module.account.register.check;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class CheckPhoneRegisterStateActivity extends TBaseTitleBarActivity {
    public static void start() {
        Intent intentToBeNewRoot = new Intent(ActivityTracker.getInstance().getTopActivity(), CheckPhoneRegisterStateActivity.class);
        // If an instance is already in the task, the activities above it are closed rather than
        // stacked over.
        intentToBeNewRoot.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityTracker.getInstance().getTopActivity().startActivity(intentToBeNewRoot);
        ActivityTracker.getInstance().getTopActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtRegister);
        if (null == savedInstanceState) {
            final CheckPhoneRegisterStateFragment loginFragment = new CheckPhoneRegisterStateFragment();
            addFragment(loginFragment);
            setTitleBarVisible(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
