/*
 * Submits one practice session, described by intent extras, to the server and reports the outcome
 * on the event bus. onHandleIntent passes the intent to submitPractice, which sends either a
 * task-bound record when the task id is 0 or more, or a single free-practice entry otherwise. When
 * the server accepts the session, markTaskSubmitted deletes that id's local rows on an IO thread.
 * Back on the main thread, PracticeSubmitAction then calls onSubmitSuccess to post a success
 * event. For task records, error code 301 is handled the same way. Other failures post a
 * submit-failed or offline-failed event instead.
 */
package com.caltenor.yuegan.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.afdl.utils.SystemUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.module.task.TaskEvent;
import com.caltenor.yuegan.module.task.TaskEventType;
import com.caltenor.yuegan.utils.practice.PracticeRecordManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitPracticeRecordService extends IntentService {

    private ApiCallback<Task.PracticeTodayTaskResp> todayTaskCallback = new ApiCallback<Task.PracticeTodayTaskResp>() {
        @Override
        public void onSuccess(Task.PracticeTodayTaskResp data) {
        }

        @Override
        public void onFailure(int errorCode, String message) {
        }
    };

    public SubmitPracticeRecordService() {
        super(SubmitPracticeRecordService.class.getSimpleName());
    }

    public SubmitPracticeRecordService(String name) {
        super(name);
    }

    /**
     * Clears submitted records on an IO thread and emits 0. PracticeSuccessAction then posts a
     * success event without a task id on the main thread, while PracticeErrorAction drops any
     * error.
     */
    private void clearLocalPractice() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                PracticeRecordManager.getInstance().clearSubmittedRecords();
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PracticeSuccessAction.create(this), PracticeErrorAction.getInstance());
    }

    /**
     * Deletes the local rows for taskId on an IO thread and re-emits the id. The success action
     * posts a success event carrying that id, and any error is dropped silently.
     */
    private void markTaskSubmitted(final int taskId) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                PracticeRecordManager.getInstance().deleteByTaskId(taskId);
                subscriber.onNext(taskId);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PracticeSubmitAction.create(this, taskId), PracticeFailureAction.getInstance());
    }

    private void submitPractice(Intent intent) {
        // Missing extras default to -1. An intent without a duration therefore sends nothing, and
        // one without a task id takes the free-practice path.
        final int taskId = intent.getIntExtra("DEFAULT_TASK_ID_KEY", -1);
        int duration = intent.getIntExtra("DEFAULT_EXERCISE_TIME_KEY", -1);
        int date = intent.getIntExtra("DEFAULT_TIMESTAMP_KEY", -1);
        // A zero or negative duration sends no request and posts no event.
        if (duration > 0) {
            if (taskId > -1) {
                TaskApiManager.getInstance().submitPracticeRecord(taskId, duration, date)
                        .setApiRequestCallback(new ApiCallback<com.caltenor.proto.Task.PracticeTodayTaskResp>() {
                            @Override
                            public void onSuccess(com.caltenor.proto.Task.PracticeTodayTaskResp data) {
                                Logger.i("提交每日练习成功");
                                markTaskSubmitted(taskId);
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                Logger.i("提交每日练习失败 " + message);
                                // Error code 301 gets the same handling as success: the local rows
                                // are still deleted and a success event follows.
                                if (errorCode == 301) {
                                    markTaskSubmitted(taskId);
                                } else {
                                    TaskEvent taskEvent = new TaskEvent();
                                    taskEvent.type = TaskEventType.TASK_EVENT_TYPE_SUBMIT_FAILED;
                                    // The failed task id goes in value so listeners can tell which
                                    // task failed.
                                    taskEvent.value = taskId;
                                    postTaskEvent(taskEvent);
                                }
                            }
                        })
                        .go();
            } else {
                // Free practice is sent as a one-element list holding this session, with
                // punchClock set to 1.
                List<Task.FreePractice> freePractices = new ArrayList<>();
                Task.FreePractice practice = new Task.FreePractice();
                practice.exerciseTime = duration;
                practice.date = date;
                practice.punchClock = 1;
                freePractices.add(practice);
                TaskApiManager.getInstance().submitLocalPracticeInfo(freePractices)
                        .setApiRequestCallback(new ApiCallback<Task.DailyFreePracticeResp>() {
                            // Here taskId is below 0, for example the default -1. In that case
                            // markTaskSubmitted(-1) deletes the rows keyed by -1, and the
                            // resulting success event carries value -1.
                            @Override
                            public void onSuccess(Task.DailyFreePracticeResp data) {
                                // Only this practice's local rows are cleared; older unsent ones
                                // stay for the sync. On failure they stay, and an offline-failure
                                // event with no value is posted.
                                markTaskSubmitted(taskId);
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                TaskEvent taskEvent = new TaskEvent();
                                taskEvent.type = TaskEventType.TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED;
                                postTaskEvent(taskEvent);
                            }
                        })
                        .go();

            }
        }
    }

    /**
     * Every outcome event of this service is posted through this method.
     */
    private void postTaskEvent(TaskEvent taskEvent) {
        EventBus.getInstance().post(taskEvent);
    }

    /**
     * Packs the three values under the keys submitPractice reads and starts the service from the
     * tracked current activity. It returns true without waiting for any submission result.
     */
    @Deprecated
    public static boolean startPracticeSubmit(int taskId, int duration, int date) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, SubmitPracticeRecordService.class);
        intent.putExtra("DEFAULT_TASK_ID_KEY", taskId);
        intent.putExtra("DEFAULT_EXERCISE_TIME_KEY", duration);
        intent.putExtra("DEFAULT_TIMESTAMP_KEY", date);
        activity.startService(intent);
        return true;
    }

    /**
     * IntentService calls this on its worker thread. Submission starts before the process name is
     * logged.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        submitPractice(intent);
        Logger.d((Object) ("当前进程名 " + SystemUtils.getProcessName(this)));
    }

    /**
     * Called on the main thread by PracticeSubmitAction. The Integer argument equals taskId and is
     * not read.
     */
    void onSubmitSuccess(int taskId, Integer integer) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.type = TaskEventType.TASK_EVENT_TYPE_SUBMIT_SUCCESSED;
        taskEvent.value = taskId;
        postTaskEvent(taskEvent);
    }

    /**
     * Called by PracticeSuccessAction after a local clear. It posts the same success type as
     * onSubmitSuccess but leaves value unset.
     */
    void onLocalSubmitted(Integer integer) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.type = TaskEventType.TASK_EVENT_TYPE_SUBMIT_SUCCESSED;
        postTaskEvent(taskEvent);
    }
}
