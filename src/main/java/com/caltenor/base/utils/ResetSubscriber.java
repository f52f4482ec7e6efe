/*
 * Adapts ResetManager to Observable.OnSubscribe. Each subscription passes its subscriber to
 * resetAll, which resets every handler and then signals completion.
 */
package com.caltenor.base.utils;

import rx.Observable;
import rx.Subscriber;

final class ResetSubscriber implements Observable.OnSubscribe<Object> {

    private final ResetManager manager;

    private ResetSubscriber(ResetManager manager) {
        this.manager = manager;
    }

    public static Observable.OnSubscribe<Object> create(ResetManager manager) {
        return new ResetSubscriber(manager);
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        manager.resetAll(subscriber);
    }
}
