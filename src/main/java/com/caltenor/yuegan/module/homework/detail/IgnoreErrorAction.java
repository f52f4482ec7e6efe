/*
 * Shared stateless error handler that discards errors from this screen's Rx subscriptions, so a
 * failed thumbnail or cache read ends silently.
 */
package com.caltenor.yuegan.module.homework.detail;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1<Throwable> {
    private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
