/*
 * Uploads a homework video for a task, then registers the resulting URL with the server, reporting
 * each stage as an event. onHandleIntent copies the intent extras into fields. prepareUpload then
 * updates the task's homework-cache status to 2 on an IO thread, after which StartUploadAction
 * calls onReadyToUpload to start the upload. onEventMainThread receives upload progress, success
 * and failure, acting only on events whose request id matches the submit hash code. On success the
 * URL goes to uploadVideo. The final outcome either restores or deletes the cached task, then
 * unregisters from the bus and stops the service.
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
import com.caltenor.base.upload.UploadService;
import com.caltenor.proto.Task;
import com.caltenor.upload.UploadEvent;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.VideoTaskSubmitEvent;
import com.caltenor.yuegan.utils.task.VideoTaskSubmitEventType;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;

public class SubmitVideoTaskService extends IntentService {

    public SubmitVideoTaskService() {
        super(SubmitVideoTaskService.class.getSimpleName());
    }

    public SubmitVideoTaskService(String name) {
        super(name);
    }

    /**
     * Per-submission state, overwritten by readIntent for each intent and read later by the upload
     * and server callbacks.
     */
    private int taskId = 0;
    private int videoDuration = 0;
    private String videoPath = "";
    /**
     * Identifies this submission's upload: it filters incoming UploadEvents and is also sent as
     * each status event's total.
     */
    private int submitHashCode = 0;

    private void prepareUpload() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                HomeworkTaskCache.getInstance().removeFromCache(taskId);
                // removeFromCache runs before updateStatus, and the Boolean that updateStatus
                // returns is passed unchanged to onReadyToUpload.
                subscriber.onNext(HomeworkTaskCache.getInstance().updateStatus(taskId, 2));
                subscriber.onCompleted();
            }
        })
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(StartUploadAction.create(this));
    }

    /**
     * Stores the reported progress in the task's temp entry, then posts an in-progress event.
     */
    private void updateProgress(int progress) {
        HomeworkTaskCache.getInstance().updateTempStatus(taskId, progress);
        notifySubmitStatus(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_IN_PROGRESS);
    }

    /**
     * Starts the service from the tracked current activity, putting the four values under the keys
     * readIntent reads.
     */
    public static void startSubmit(int taskId, int duration, int hashCode, String videoPath) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, SubmitVideoTaskService.class);
        intent.putExtra("DEFAULT_TASK_ID_KEY", taskId);
        intent.putExtra("DEFAULT_VIDEO_PATH_KEY", videoPath);
        intent.putExtra("DEFAULT_VIDEO_DURATION_TIME_KEY", duration);
        intent.putExtra("DEFAULT_SUBMIT_HASH_CODE_KEY", hashCode);
        activity.startService(intent);
    }

    private void readIntent(Intent intent) {
        // Missing extras default to 0, so an intent without a hash code would match upload events
        // whose request id is 0.
        submitHashCode = intent.getIntExtra("DEFAULT_SUBMIT_HASH_CODE_KEY", 0);
        videoPath = intent.getStringExtra("DEFAULT_VIDEO_PATH_KEY");
        videoDuration = intent.getIntExtra("DEFAULT_VIDEO_DURATION_TIME_KEY", 0);
        taskId = intent.getIntExtra("DEFAULT_TASK_ID_KEY", 0);
        prepareUpload();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        readIntent(intent);
    }

    /**
     * The Boolean is ignored, so the upload starts either way. The path is passed with 2 and the
     * hash code that onEventMainThread later compares against requestId.
     */
    void onReadyToUpload(Boolean b) {
        notifySubmitStatus(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_START);
        UploadService.startUpload(videoPath, 2, submitHashCode);
    }

    /**
     * Each status goes out twice: once on the event bus, and once as an application broadcast
     * carrying the event as an extra. The event's total holds the hash code and its score holds
     * the task id.
     */
    private void notifySubmitStatus(VideoTaskSubmitEventType eventType) {
        VideoTaskSubmitEvent videoTaskSubmitEvent = new VideoTaskSubmitEvent(eventType);
        videoTaskSubmitEvent.total = submitHashCode;
        videoTaskSubmitEvent.score = taskId;
        EventBus.getInstance().post(videoTaskSubmitEvent);
        Intent intent = new Intent("fuckoff");
        intent.putExtra("REQUEST_SERIALIZABLE_TYPE", videoTaskSubmitEvent);
        getApplicationContext().sendBroadcast(intent);
        Logger.d((Object) ("收到了发了当前进程名 " + SystemUtils.getProcessName(getApplicationContext())));
    }

    /**
     * Registers the uploaded URL and duration with the task. Once an upload has succeeded, only
     * this server response decides the final success or failure.
     */
    private void uploadVideo(final String url) {
        Logger.i("提交作业ID " + taskId + " 视频 url " + url + " 视频时长 " + videoDuration);
        TaskApiManager.getInstance().requestUploadTaskVideo(taskId, url, videoDuration)
                .setApiRequestCallback(new ApiCallback<Task.TaskUploadWorkResp>() {
                    @Override
                    public void onSuccess(Task.TaskUploadWorkResp data) {
                        onSubmitSucceeded();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        onSubmitFailed();
                        Logger.d("提交视频失败 " + message, new Object[0]);
                    }
                })
                .go();
    }

    /**
     * getTemp must be read before removeTemp, or the entry moved back into the cache would already
     * be gone. The method then unregisters, posts FAILURE and stops the service.
     */
    private void onSubmitFailed() {
        HomeworkTaskCache.getInstance().addToCache(HomeworkTaskCache.getInstance().getTemp(taskId));
        HomeworkTaskCache.getInstance().removeTemp(taskId);
        EventBus.getInstance().unregister(this);
        notifySubmitStatus(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE);
        this.stopSelf();
    }

    /**
     * Unregisters first, then deletes both the cached task and its temp entry before posting
     * SUCCESS and stopping.
     */
    private void onSubmitSucceeded() {
        EventBus.getInstance().unregister(this);
        HomeworkTaskCache.getInstance().deleteTask(taskId);
        HomeworkTaskCache.getInstance().removeTemp(taskId);
        notifySubmitStatus(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS);
        this.stopSelf();
    }

    /**
     * This registration is what delivers UploadEvents to onEventMainThread. It is undone only in
     * onSubmitFailed and onSubmitSucceeded, not in onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The requestId check ignores events from other submissions. Event types not listed in the
     * switch fall through with no action.
     */
    public void onEventMainThread(UploadEvent event) {
        Logger.i("onEventMainThread " + event.requestId);
        if (event.requestId == submitHashCode) {
            switch (event.type) {
                case UPLOAD_EVENT_TYPE_FAILED:
                    Logger.i("上传失败 " + event.errorMessage);
                    onSubmitFailed();
                    break;
                case UPLOAD_EVENT_TYPE_SUCCESS:
                    Logger.i("上传成功 " + event.url);
                    uploadVideo(event.url);
                    break;
                case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                    Logger.i("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                    updateProgress(event.progress);
                    break;
            }
        }
    }
}
