/*
 * Adapts an RxJava Action1<Boolean> to the presenter: each emitted permission result goes straight
 * to HomeTaskPresenter.onPermissionResult, and instances come only from create.
 */
package com.caltenor.yuegan.module.main.home3;

import rx.functions.Action1;

final class BooleanCallback implements Action1<Boolean> {

    private final HomeTaskPresenter presenter;

    private BooleanCallback(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Boolean> create(HomeTaskPresenter presenter) {
        return new BooleanCallback(presenter);
    }

    @Override
    public void call(Boolean granted) {
        presenter.onPermissionResult(granted);
    }
}
