/*
 * The contract a main-screen view implements so a presenter can drive it. Through these methods
 * the presenter toggles loading and pushes system and today task lists, completion, coin and
 * happiness counts, replacements for single today tasks and stage-completion results, and it can
 * reach the hosting fragment.
 */
package com.caltenor.yuegan.module.main;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.MvpView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;

import java.util.List;

public abstract interface HomeMainView
        extends MvpView {
    public abstract void setLoading(boolean loading);

    public abstract Fragment getFragment();

    public abstract void hideTodayTasks();

    public abstract void showCompletionCount(int completed, int total);

    public abstract void showSystemTasks(List<Data.SystemTaskInfo> tasks);

    public abstract void showTodayTasks(List<Data.TodayTaskInfo> tasks);

    public abstract void showEarnedCoins(int coins);

    public abstract void showHappiness(int happiness);

    public abstract void updateTodayTask(int index, Data.TodayTaskInfo task);

    public abstract void showStageCompleted(Task.CompleteStageTaskResp resp);
}
