package com.caltenor.yuegan.module.main.home3;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Feeds the daily task response into HomeTaskPresenter.
 */
class TaskListCallback implements ApiCallback {

    HomeTaskPresenter presenter;

    TaskListCallback(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        onTasksFetched((TaskV2.FetchMyTaskResp) response);
    }

    public void onTasksFetched(TaskV2.FetchMyTaskResp resp) {
        // These are stored before the reorder so refreshTaskList's syncCommentedTask sees the new
        // commented array.
        presenter.taskResponse = resp;
        presenter.commentedPractices = resp.commented;
        // Runs on the computation thread. Type 4 tasks go to the front. With no teacher, the
        // bind-teacher task is inserted at index 1, or first in an empty list. For example,
        // [A, F, B] with F of type 4 becomes [F, A, B], and [F, bind, A, B] when teacherId is 0.
        Observable.create((Observable.OnSubscribe<List<TaskV2.MyTask>>) subscriber -> {
            List<TaskV2.MyTask> list = new ArrayList<>();
            for (TaskV2.MyTask task : resp.tasklist) {
                //自由练习任务排在最前
                if (task.practice.type == 4) {
                    list.add(0, task);
                } else {
                    list.add(task);
                }
            }
            //未绑定老师时插入绑定老师任务
            if (UserManager.getInstance().getStudent().teacherId == 0) {
                Data.TodayTaskInfo info = TodayTaskHelper.createDefaultTaskInfo();
                TaskV2.MyTask task = new TaskV2.MyTask();
                task.practice = info;
                list.add(Math.min(1, list.size()), task);
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::forwardTasks);

    }

    void forwardTasks(List<TaskV2.MyTask> data) {
        presenter.refreshTaskList(data);
    }


    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }

}
