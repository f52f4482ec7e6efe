/*
 * An RxJava consumer that passes each emitted integer to HomeTaskPresenter.onPunchCountChanged.
 * The presenter is fixed when create builds the instance.
 */
package com.caltenor.yuegan.module.main.home3;

import rx.functions.Action1;

final class IntegerCallback implements Action1<Integer> {

    private final HomeTaskPresenter presenter;

    private IntegerCallback(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Integer> create(HomeTaskPresenter presenter) {
        return new IntegerCallback(presenter);
    }

    @Override
    public void call(Integer integer) {
        presenter.onPunchCountChanged(integer);
    }
}
