package com.caltenor.afdl;

import android.app.Application;

import com.caltenor.afdl.utils.ActivityTracker;

/**
 * The framework's application: it has ActivityTracker follow every activity of the app.
 */
public class Sapplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
}
