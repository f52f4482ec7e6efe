/*
 * Success callback for the local-clear stream: each call forwards the emitted Integer to
 * onLocalSubmitted, which posts a success event with no task id.
 */
package com.caltenor.yuegan.service;

import rx.functions.Action1;

final class PracticeSuccessAction implements Action1 {
    private final SubmitPracticeRecordService service;

    private PracticeSuccessAction(SubmitPracticeRecordService service) {
        this.service = service;
    }

    public static Action1 create(SubmitPracticeRecordService service) {
        return new PracticeSuccessAction(service);
    }

    @Override
    public void call(Object o) {
        service.onLocalSubmitted((Integer) o);
    }
}
