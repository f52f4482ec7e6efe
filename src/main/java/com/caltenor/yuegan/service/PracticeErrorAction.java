/*
 * Shared stateless error handler for the local practice-clearing stream; it discards any error, so
 * a failed clear posts no event.
 */
package com.caltenor.yuegan.service;

import rx.functions.Action1;

final class PracticeErrorAction implements Action1 {
    private static final PracticeErrorAction INSTANCE = new PracticeErrorAction();

    private PracticeErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Errors are ignored.
    }
}
