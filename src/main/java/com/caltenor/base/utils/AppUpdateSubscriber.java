/*
 * Adapts AppUpdateManager to Observable.OnSubscribe so that each subscription calls the
 * package-private saveUpdateFlag on whatever scheduler the subscription runs on.
 */
package com.caltenor.base.utils;

import rx.Observable;
import rx.Subscriber;

final class AppUpdateSubscriber implements Observable.OnSubscribe<Object> {

    private final AppUpdateManager manager;

    private AppUpdateSubscriber(AppUpdateManager manager) {
        this.manager = manager;
    }

    public static Observable.OnSubscribe<Object> create(AppUpdateManager manager) {
        return new AppUpdateSubscriber(manager);
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        manager.saveUpdateFlag(subscriber);
    }
}
