/*
 * A deferred RxJava source of Boolean values. Each subscription calls
 * HomeTaskPresenter.applyIntroFlags with the subscriber, so what is emitted and when it completes
 * is decided there.
 */
package com.caltenor.yuegan.module.main.home3;

import rx.Observable;
import rx.Subscriber;

final class PresenterSubscribe implements Observable.OnSubscribe<Boolean> {
    private final HomeTaskPresenter presenter;

    private PresenterSubscribe(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    public static Observable.OnSubscribe<Boolean> create(HomeTaskPresenter presenter) {
        return new PresenterSubscribe(presenter);
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        presenter.applyIntroFlags(subscriber);
    }
}
