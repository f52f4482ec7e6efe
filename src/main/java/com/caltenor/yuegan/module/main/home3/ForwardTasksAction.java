/*
 * An RxJava consumer that hands each emitted task list to the TaskListCallback given at create, by
 * calling its forwardTasks. It keeps no other state.
 */
package com.caltenor.yuegan.module.main.home3;

import com.caltenor.proto.TaskV2;

import java.util.List;

import rx.functions.Action1;

final class ForwardTasksAction implements Action1<List<TaskV2.MyTask>> {
    private final TaskListCallback fetcher;

    private ForwardTasksAction(TaskListCallback fetcher) {
        this.fetcher = fetcher;
    }

    public static Action1<List<TaskV2.MyTask>> create(TaskListCallback fetcher) {
        return new ForwardTasksAction(fetcher);
    }

    @Override
    public void call(List<TaskV2.MyTask> myTasks) {
        fetcher.forwardTasks(myTasks);
    }


}
