package com.caltenor.base.utils.lifecycle;

import android.app.Activity;

import com.caltenor.afdl.utils.ActivityTracker;

/**
 * Attached by the home screen whenever it resumes, so it counts as the app's current screen.
 */
public class AppLifecycleHelper {
    public void attach(Activity activity) {
        ActivityTracker.getInstance().setCurrentActivity(activity);
    }
}
