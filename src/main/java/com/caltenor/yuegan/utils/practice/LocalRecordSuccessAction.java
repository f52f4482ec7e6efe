package com.caltenor.yuegan.utils.practice;

import rx.functions.Action1;

/**
 * Shared success callback for clearLocalPractice; a single instance serves every call.
 */
final class LocalRecordSuccessAction implements Action1 {

    private static final LocalRecordSuccessAction INSTANCE = new LocalRecordSuccessAction();

    private LocalRecordSuccessAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Nothing to do once the local free practice data has been cleared
    }

}
