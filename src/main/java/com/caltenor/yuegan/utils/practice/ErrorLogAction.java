package com.caltenor.yuegan.utils.practice;

import rx.functions.Action1;

/**
 * Shared error callback for clearLocalPractice, so a failed delete does not surface as an
 * unhandled error.
 */
final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Errors while clearing local free practice data are ignored
    }

}
