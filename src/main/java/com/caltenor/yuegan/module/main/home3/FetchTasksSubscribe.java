/*
 * A deferred RxJava source that turns a fetched task response into a task list. Each subscription
 * passes the held response and the subscriber to
 * HomeTaskPresenter.TaskListCallback.subscribeTasks, which does all the emitting.
 */
package com.caltenor.yuegan.module.main.home3;

import com.caltenor.proto.TaskV2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FetchTasksSubscribe implements Observable.OnSubscribe<List<TaskV2.MyTask>> {

    private final TaskV2.FetchMyTaskResp resp;

    private FetchTasksSubscribe(TaskV2.FetchMyTaskResp resp) {
        this.resp = resp;
    }

    public static Observable.OnSubscribe<List<TaskV2.MyTask>> create(TaskV2.FetchMyTaskResp resp) {
        return new FetchTasksSubscribe(resp);
    }

    @Override
    public void call(Subscriber<? super List<TaskV2.MyTask>> subscriber) {
        HomeTaskPresenter.TaskListCallback.subscribeTasks(resp, subscriber);
    }
}
