/*
 * Shared, stateless Rx error action that discards whatever it receives. FetchCallback passes it as
 * onError, so a failed image check ends quietly.
 */
package com.caltenor.yuegan.utils.background;

import rx.functions.Action1;

final class ErrorIgnoreAction implements Action1 {
    private static final ErrorIgnoreAction INSTANCE = new ErrorIgnoreAction();

    private ErrorIgnoreAction() {
    }

    @SuppressWarnings("unchecked")
    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // Errors are ignored.
    }
}
