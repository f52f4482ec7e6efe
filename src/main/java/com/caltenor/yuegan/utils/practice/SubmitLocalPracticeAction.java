/*
 * Subscriber action that casts the emitted value to a list of FreePractice and passes it to the
 * manager's submitLocalPractice; any other type would fail the cast.
 */
package com.caltenor.yuegan.utils.practice;

import com.caltenor.proto.Task;

import java.util.List;

import rx.functions.Action1;

final class SubmitLocalPracticeAction implements Action1 {

    private final PracticeRecordManager manager;

    private SubmitLocalPracticeAction(PracticeRecordManager manager) {
        this.manager = manager;
    }

    public static Action1 create(PracticeRecordManager manager) {
        return new SubmitLocalPracticeAction(manager);
    }

    @Override
    public void call(Object o) {
        manager.submitLocalPractice((List<Task.FreePractice>) o);
    }

}
