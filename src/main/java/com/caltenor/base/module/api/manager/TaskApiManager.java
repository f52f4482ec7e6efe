/*
 * Singleton for task calls: each method builds a Task or TaskV2 request from its arguments and
 * wraps the TaskApiService call in an ApiRequestHandler. mService is set by initApi through
 * createApi and is needed by every method. Apart from closeTask and submitLocalPracticeInfo, which
 * reshape their input into arrays, every method copies scalar arguments straight into request
 * fields.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.TaskApiService;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

import java.util.List;

public class TaskApiManager extends BaseApiManager<TaskApiService> {
    private static TaskApiManager ourInstance = new TaskApiManager();

    public static TaskApiManager getInstance() {
        return ourInstance;
    }

    private TaskApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(TaskApiService.class);
    }

    /**
     * Empty request; fetechDailyTasksV2 calls a service method of the same name with a TaskV2
     * request.
     */
    public ApiRequestHandler<Task.FetchTodayTaskResp> fetechDailyTasks() {
        Task.FetchTodayTaskReq req = new Task.FetchTodayTaskReq();
        return new ApiRequestHandler<>(mService.fetechDailyTasks(req));
    }

    public ApiRequestHandler<Task.PunchClockTaskResp> requestPunchTask(int taskId) {
        Task.PunchClockTaskReq req = new Task.PunchClockTaskReq();
        req.taskId = taskId;
        return new ApiRequestHandler<>(mService.requestPunchTask(req));
    }

    public ApiRequestHandler<Task.closeJobTaskResp> closeTask(int taskId) {
        Task.closeJobTaskReq req = new Task.closeJobTaskReq();
        // The request takes an array of ids, but this method always sends a one-element array, so
        // closing several tasks needs several calls.
        req.taskId = new int[]{taskId};
        return new ApiRequestHandler<>(mService.closeTask(req));
    }

    /**
     * Only the path string is sent; the file itself is not read or uploaded here.
     */
    public ApiRequestHandler<Task.TaskUploadWorkResp> requestUploadTaskVideo(int taskId,
                                                                             String filePath,
                                                                             int duration) {
        Task.TaskUploadWorkReq req = new Task.TaskUploadWorkReq();
        req.duration = duration;
        req.taskId = taskId;
        req.videoPath = filePath;
        return new ApiRequestHandler<>(mService.requestUploadTaskVideo(req));
    }

    /**
     * The three ints are passed through unchanged, with no checks on range or order.
     */
    public ApiRequestHandler<Task.PracticeTodayTaskResp> submitPracticeRecord(int taskId,
                                                                              int exerciseTime,
                                                                              int eventTime) {
        Task.PracticeTodayTaskReq req = new Task.PracticeTodayTaskReq();
        req.exerciseTime = exerciseTime;
        req.taskId = taskId;
        req.eventTime = eventTime;
        return new ApiRequestHandler<>(mService.submitPracticeRecord(req));
    }

    /**
     * Keyed by video id rather than task id.
     */
    public ApiRequestHandler<Task.FetchTaskDanmakuResp> fetchDanmakuList(int videoId) {
        Task.FetchTaskDanmakuReq req = new Task.FetchTaskDanmakuReq();
        req.videoId = videoId;
        return new ApiRequestHandler<>(mService.fetchDanmakuList(req));
    }

    public ApiRequestHandler<Task.CompleteStageTaskResp> requestCompleteTask(int taskId) {
        Task.CompleteStageTaskReq req = new Task.CompleteStageTaskReq();
        req.taskId = taskId;
        return new ApiRequestHandler<>(mService.requestCompleteTask(req));
    }

    public ApiRequestHandler<Task.FetchStageTaskResp> fetechStageTasks() {
        Task.FetchStageTaskReq req = new Task.FetchStageTaskReq();
        return new ApiRequestHandler<>(mService.fetechStageTasks(req));
    }

    public ApiRequestHandler<Task.DailyFreePracticeResp> submitLocalPracticeInfo(List<Task.FreePractice> practices) {
        Task.DailyFreePracticeReq req = new Task.DailyFreePracticeReq();
        // A sized array lets toArray fill it in place; an empty list sends an empty array, and a
        // null list throws NullPointerException.
        req.freePractice = practices.toArray(new Task.FreePractice[practices.size()]);
        return new ApiRequestHandler<>(mService.submitLocalFreePractice(req));
    }

    /**
     * Java picks the service overload by the TaskV2 request type, so this reaches a different call
     * than fetechDailyTasks.
     */
    public ApiRequestHandler<TaskV2.FetchMyTaskResp> fetechDailyTasksV2() {
        TaskV2.FetchMyTaskReq req = new TaskV2.FetchMyTaskReq();
        return new ApiRequestHandler<>(mService.fetechDailyTasks(req));
    }

    /**
     * Empty request; only the endpoint differs from the daily task fetch.
     */
    public ApiRequestHandler<Task.FetchTodayTaskRuleResp> fetchTodayTaskRules() {
        Task.FetchTodayTaskRuleReq req = new Task.FetchTodayTaskRuleReq();
        return new ApiRequestHandler<>(mService.fetchTaskRule(req));
    }
}
