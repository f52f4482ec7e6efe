/*
 * Adapts an Rx Action1 to the presenter: each emitted value is cast to Integer and passed to
 * updatePunchClockCount. A non-Integer emission throws ClassCastException.
 */
package com.caltenor.yuegan.module.main;

import rx.functions.Action1;

final class IntegerActionWrapper implements Action1 {
    private final MainPresenter presenter;

    private IntegerActionWrapper(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    public static Action1 create(MainPresenter mainPresenter) {
        return new IntegerActionWrapper(mainPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.updatePunchClockCount((Integer) obj);
    }
}
