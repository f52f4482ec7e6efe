/*
 * Shared stateless error handler for the per-task deletion stream in markTaskSubmitted; it drops
 * the error, so no success event follows.
 */
package com.caltenor.yuegan.service;

import rx.functions.Action1;

final class PracticeFailureAction implements Action1 {
    private static final PracticeFailureAction INSTANCE = new PracticeFailureAction();

    private PracticeFailureAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Errors are ignored.
    }
}
