/*
 * Receives the task whose card was clicked, after BaseTaskAdapter has played the click sound.
 */
package com.caltenor.yuegan.module.main.daily;

import com.caltenor.proto.TaskV2;

public interface TaskClickCallback {
    void onTaskClick(TaskV2.MyTask task);
}
