/*
 * Screen that hosts the message list fragment under a title bar, and that can be opened from
 * whichever activity is currently on top.
 */
package com.caltenor.yuegan.module.push.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.yuegan.module.notification.AppNotifier;
import com.fugue.dosomi.k12.kjb.R;

public class MessageActivity extends TBaseTitleBarActivity {

    public static void launch() {
        // The top activity is used as the launching context, so one must be tracked when launch()
        // is called.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtMessage);
        // The fragment is only added on a fresh start, not when state is being restored.
        if (savedInstanceState == null) {
            addFragment(new MessageFragment());
        }
        AppNotifier.getInstance().cancelAll();
    }
}
