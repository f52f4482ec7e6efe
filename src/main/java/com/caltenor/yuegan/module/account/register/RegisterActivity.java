/*
 * Opens the step where the user enters the SMS code and a password. start() builds an intent from
 * the activity the tracker reports on top, passes the phone string under REQUEST_STRING_TYPE and
 * plays a slide-up entry. initContent forwards that extra to a new RegisterFragment, and finish()
 * plays the matching slide-down exit.
 */
package com.caltenor.yuegan.module.account.register;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class RegisterActivity extends TBaseTitleBarActivity {
    public static void start(String requestString) {
        Intent intentToBeNewRoot = new Intent(ActivityTracker.getInstance().getTopActivity(), RegisterActivity.class);
        intentToBeNewRoot.putExtra("REQUEST_STRING_TYPE", requestString);
        ActivityTracker.getInstance().getTopActivity().startActivity(intentToBeNewRoot);
        ActivityTracker.getInstance().getTopActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtSetPwdTitle);
        // Only on first creation; after recreation the restored fragment is kept, so no duplicate
        // is added.
        if (null == savedInstanceState) {
            final RegisterFragment fragment = RegisterFragment.newInstance(getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            addFragment(fragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
