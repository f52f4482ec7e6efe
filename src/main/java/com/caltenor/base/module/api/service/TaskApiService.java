package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

/**
 * Task calls mix the Task and TaskV2 message sets.
 */
public interface TaskApiService {

    @o(a = "task/today-task")
    b_2<Task.FetchTodayTaskResp> fetechDailyTasks(@a_2 Task.FetchTodayTaskReq body);

    /**
     * Overloads fetechDailyTasks above. The compiler picks this one when the argument's static
     * type is TaskV2.FetchMyTaskReq, so both endpoints stay reachable under one name.
     */
    @o(a = "task-v2/my-task")
    b_2<TaskV2.FetchMyTaskResp> fetechDailyTasks(@a_2 TaskV2.FetchMyTaskReq body);

    @o(a = "task/stage-task")
    b_2<Task.FetchStageTaskResp> fetechStageTasks(@a_2 Task.FetchStageTaskReq body);

    @o(a = "task/complete-task")
    b_2<Task.CompleteStageTaskResp> requestCompleteTask(@a_2 Task.CompleteStageTaskReq body);

    @o(a = "task/practice")
    b_2<Task.PracticeTodayTaskResp> submitPracticeRecord(@a_2 Task.PracticeTodayTaskReq body);

    @o(a = "task/free-practice")
    b_2<Task.DailyFreePracticeResp> submitLocalFreePractice(@a_2 Task.DailyFreePracticeReq body);

    @o(a = "task/punch-clock")
    b_2<Task.PunchClockTaskResp> requestPunchTask(@a_2 Task.PunchClockTaskReq body);

    @o(a = "task/upload-work")
    b_2<Task.TaskUploadWorkResp> requestUploadTaskVideo(@a_2 Task.TaskUploadWorkReq body);

    @o(a = "task/get-danmaku")
    b_2<Task.FetchTaskDanmakuResp> fetchDanmakuList(@a_2 Task.FetchTaskDanmakuReq body);

    @o(a = "task/close-task")
    b_2<Task.closeJobTaskResp> closeTask(@a_2 Task.closeJobTaskReq body);

    @o(a = "task/today-task-rule")
    b_2<Task.FetchTodayTaskRuleResp> fetchTaskRule(@a_2 Task.FetchTodayTaskRuleReq body);

}
