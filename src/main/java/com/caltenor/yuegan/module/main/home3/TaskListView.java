/*
 * Declares the calls a presenter makes on the home task screen. They cover feedback such as
 * messages and loading, task data in several shapes, page and badge numbers, and refresh requests.
 * getFragment hands the presenter the hosting fragment.
 */
package com.caltenor.yuegan.module.main.home3;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

import java.util.List;

/**
 * What HomeTaskPresenter shows on the home screen.
 */
public interface TaskListView extends BaseView {
    Fragment getFragment();

    void showMessage(String message);

    void setLoadingVisible(boolean isVisible);

    void showStageTaskResult(Task.CompleteStageTaskResp completeStageTaskResp);

    void showCompletedTaskIds(List<Integer> taskIds);

    void showEmptyState();

    void showSystemTasks(List<Data.SystemTaskInfo> systemTaskInfos);

    void showPageIndex(int pageIndex);

    void showMyTasks(List<TaskV2.MyTask> tasks, String name, String avatarUrl, int index);

    void showBadgeCount(int count);

    void refreshTasks();

    void refreshData();
}
