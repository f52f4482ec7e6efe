/*
 * Shared, stateless Rx error action used by loadCachedBackground. Its call drops the error without
 * logging or rethrowing it.
 */
package com.caltenor.yuegan.utils.background;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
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
