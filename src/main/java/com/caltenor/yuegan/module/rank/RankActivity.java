/*
 * Hosts the happiness rank screen. start launches it from the activity currently tracked.
 * initContent sets the title, adds a RankContainer on first creation only, and hides the back
 * button.
 */
package com.caltenor.yuegan.module.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.fugue.dosomi.k12.kjb.R;

public class RankActivity extends TBaseTitleBarActivity {

    public static void start() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity,RankActivity.class);
        ActivityTracker.getInstance().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceStateBundle) {
        setCenterTitleRes(R.string.TxtHappinessRank);

        if (savedInstanceStateBundle == null) {
            RankContainer container = new RankContainer();
            this.addFragment(container);
        }

        // This sits outside the saved-state check, so the back button is hidden again after a
        // restore as well.
        goneView(getBackButton());
    }
}
