/*
 * Success callback for markTaskSubmitted: it keeps the task id given at creation and hands it,
 * with the emitted value, to onSubmitSuccess on the main thread.
 */
package com.caltenor.yuegan.service;

import rx.functions.Action1;

final class PracticeSubmitAction implements Action1 {
    private final SubmitPracticeRecordService service;
    private final int taskId;

    private PracticeSubmitAction(SubmitPracticeRecordService service, int taskId) {
        this.service = service;
        this.taskId = taskId;
    }

    public static Action1 create(SubmitPracticeRecordService service, int taskId) {
        return new PracticeSubmitAction(service, taskId);
    }

    @Override
    public void call(Object o) {
        // The stream feeding this action emits Integer values, so the cast holds.
        service.onSubmitSuccess(this.taskId, (Integer) o);
    }
}
