/*
 * Defers a call to activity.bindHelper() until the Runnable is run, for example when posted. It
 * keeps the activity referenced until then.
 */
package com.caltenor.yuegan.module.main;

final class HomeMainActivityRunnable implements Runnable {
    private final HomeMainActivity activity;

    private HomeMainActivityRunnable(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    public static Runnable create(HomeMainActivity homeMainActivity) {
        return new HomeMainActivityRunnable(homeMainActivity);
    }

    @Override
    public void run() {
        this.activity.bindHelper();
    }
}
