/*
 * Declares Retrofit POST endpoints for tasks: fetching daily and stage tasks and the daily task
 * rule, completing, practising, punching in, uploading work, reading danmaku lists and closing
 * tasks. Each method takes a Task request object, except one overload that takes a TaskV2 request,
 * and returns a Call that runs only when executed or enqueued.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

public interface TaskApiService {

    @POST("task/today-task")
    Call<Task.FetchTodayTaskResp> fetechDailyTasks(@Body Task.FetchTodayTaskReq body);

    /**
     * Overloads fetechDailyTasks, so Java picks this one when the argument is a
     * TaskV2.FetchMyTaskReq. The same method name then reaches task-v2/my-task and returns a
     * TaskV2 response instead of the Task one.
     */
    @POST("task-v2/my-task")
    Call<TaskV2.FetchMyTaskResp> fetechDailyTasks(@Body TaskV2.FetchMyTaskReq body);

    @POST("task/stage-task")
    Call<Task.FetchStageTaskResp> fetechStageTasks(@Body Task.FetchStageTaskReq body);

    @POST("task/complete-task")
    Call<Task.CompleteStageTaskResp> requestCompleteTask(@Body Task.CompleteStageTaskReq body);

    @POST("task/practice")
    Call<Task.PracticeTodayTaskResp> submitPracticeRecord(@Body Task.PracticeTodayTaskReq body);

    @POST("task/free-practice")
    Call<Task.DailyFreePracticeResp> submitLocalFreePractice(@Body Task.DailyFreePracticeReq body);

    @POST("task/punch-clock")
    Call<Task.PunchClockTaskResp> requestPunchTask(@Body Task.PunchClockTaskReq body);

    @POST("task/upload-work")
    Call<Task.TaskUploadWorkResp> requestUploadTaskVideo(@Body Task.TaskUploadWorkReq body);

    @POST("task/get-danmaku")
    Call<Task.FetchTaskDanmakuResp> fetchDanmakuList(@Body Task.FetchTaskDanmakuReq body);

    @POST("task/close-task")
    Call<Task.closeJobTaskResp> closeTask(@Body Task.closeJobTaskReq body);

    @POST("task/today-task-rule")
    Call<Task.FetchTodayTaskRuleResp> fetchTaskRule(@Body Task.FetchTodayTaskRuleReq body);

}
