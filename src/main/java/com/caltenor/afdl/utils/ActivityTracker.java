/*
 * Keeps the live activities in creation order, along with the current and previous activity, all
 * updated by the lifecycle callbacks. Creation appends to the list. A resume moves the old current
 * activity into previous when the resumed one is different. Destruction removes the activity and
 * clears either reference that points to it. All of this state sits in one shared instance.
 */
package com.caltenor.afdl.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities through the application's lifecycle callbacks (Sapplication
 * registers it): the top is the newest activity still alive, the current one the last resumed or
 * set by hand, the previous one the current before it.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    private Activity current;
    private Activity previous;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        // Null when no activity is alive; otherwise the last one created, which is not always the
        // one resumed last.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isTopActivity(Activity activity) {
        return activity == getTopActivity();
    }

    public Activity getCurrentActivity() {
        return current;
    }

    public Activity getPreviousActivity() {
        return previous;
    }

    public void setCurrentActivity(Activity activity) {
        // Resuming the same activity again, for example after returning from the home screen,
        // leaves previous unchanged.
        if (activity != current) {
            previous = current;
            current = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Cleared so no destroyed activity stays referenced; previous is not filled in again.
        if (current == activity) {
            current = null;
        }
        if (previous == activity) {
            previous = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
