/*
 * Tracks an update flag held in memory and in preferences under one key. loadUpdateFlag copies the
 * stored value into memory, defaulting to true when nothing is saved. clearAppUpdate turns the
 * flag off in memory at once, then persists false through an Observable that AppUpdateSubscriber
 * routes back to saveUpdateFlag.
 */
package com.caltenor.base.utils;

import android.content.Context;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;

public class AppUpdateManager {
    private String updateKey;
    private boolean appUpdate;
    private static AppUpdateManager instance = new AppUpdateManager();

    private AppUpdateManager() {
        updateKey = "IS_APP_UPDATE_KEY";
        appUpdate = true;
    }

    public static AppUpdateManager getInstance() {
        return instance;
    }

    public void loadUpdateFlag(Context ctx) {
        appUpdate = PreferenceHelper.getInstance().getBoolean(updateKey,
                true);
    }

    void saveUpdateFlag(Subscriber<? super Object> subscriber) {
        PreferenceHelper.getInstance().putBoolean(updateKey, false);
    }

    public boolean getAppUpdate() {
        return appUpdate;
    }

    public void clearAppUpdate() {
        appUpdate = false;
        // The in-memory flag is cleared before the write is scheduled, so getAppUpdate returns
        // false even before the preference is saved.
        Observable.create(AppUpdateSubscriber.create(this))
                .compose(SchedulerTransformers.<Object>ioMainTransformer())
                .subscribe();
    }

}
