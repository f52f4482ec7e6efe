/*
 * Subscriber action that casts the emitted value to a list of ProfileRecord and passes it to the
 * manager's uploadLocalRecords, which sends one request per row.
 */
package com.caltenor.yuegan.utils.practice;

import com.caltenor.db.bean.ProfileRecord;

import java.util.List;

import rx.functions.Action1;

final class SubmitPracticeRecordAction implements Action1 {

    private final PracticeRecordManager manager;

    private SubmitPracticeRecordAction(PracticeRecordManager manager) {
        this.manager = manager;
    }

    public static Action1 create(PracticeRecordManager manager) {
        return new SubmitPracticeRecordAction(manager);
    }

    @Override
    public void call(Object o) {
        manager.uploadLocalRecords((List<ProfileRecord>) o);
    }

}
