/*
 * Hosts the homework list screen. launch starts it from whichever activity ActivityTracker reports
 * as current, and initContent sets the title and adds the list fragment.
 */
package com.caltenor.yuegan.module.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkActivity extends TBaseTitleBarActivity {

    public static void launch() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, HomeWorkActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtHomeWork);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the earlier one and adding again would stack a duplicate.
        if (savedInstanceState == null) {

            addFragment(new HomeWorkFragment2());
        }
    }
}
