/*
 * A deferred Observable source: each subscription hands its Subscriber to the presenter's
 * initState. The presenter decides what to emit, and the work reruns for every subscriber.
 */
package com.caltenor.yuegan.module.main;

import rx.Observable;
import rx.Subscriber;

final class PresenterSubscribe implements Observable.OnSubscribe {
    private final MainPresenter presenter;

    private PresenterSubscribe(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    public static Observable.OnSubscribe create(MainPresenter mainPresenter) {
        return new PresenterSubscribe(mainPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.initState((Subscriber) obj);
    }
}
