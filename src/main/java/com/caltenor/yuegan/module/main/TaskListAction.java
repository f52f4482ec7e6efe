/*
 * Adapts an Rx Action1 to a callback. Each emitted value is cast to List and passed to
 * onTasksLoaded. A value that is not a List throws ClassCastException.
 */
package com.caltenor.yuegan.module.main;

import java.util.List;

import rx.functions.Action1;

final class TaskListAction implements Action1 {
    private final MainPresenter.TaskListCallback callback;

    private TaskListAction(MainPresenter.TaskListCallback taskListCallback) {
        this.callback = taskListCallback;
    }

    public static Action1 create(MainPresenter.TaskListCallback taskListCallback) {
        return new TaskListAction(taskListCallback);
    }

    @Override
    public void call(Object obj) {
        this.callback.onTasksLoaded((List) obj);
    }
}
