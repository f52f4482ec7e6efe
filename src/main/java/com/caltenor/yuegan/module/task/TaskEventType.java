/*
 * Kinds of task events: online and offline submit success or failure, and a trigger for a
 * recording task.
 */
package com.caltenor.yuegan.module.task;

public enum TaskEventType {
	/**任务提交成功*/
	TASK_EVENT_TYPE_SUBMIT_SUCCESSED,
	/**任务提交失败*/
	TASK_EVENT_TYPE_SUBMIT_FAILED,
	/**任务离线提交成功*/
	TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED,
	/**任务离线提交失败*/
	TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED,
	/**触发录音任务事件*/
	TASK_EVENT_TYPE_INVOKE_PLAY_TASK
}
