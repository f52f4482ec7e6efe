/*
 * Ties a click on a view to one task's info. Each listener stores the bind-teacher holder and the
 * TodayTaskInfo it was created with. On a click it passes that info and the clicked view to the
 * holder's onBindTeacherClick.
 */
package com.caltenor.yuegan.module.main.daily;

import android.view.View;

import com.caltenor.proto.Data;

final class TaskClickListener implements View.OnClickListener {
    private final DailyTaskAdapter.BindTeacherViewHolder adapter;

    private final Data.TodayTaskInfo info;

    private TaskClickListener(DailyTaskAdapter.BindTeacherViewHolder adapter, Data.TodayTaskInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Instances come only from this factory, because the constructor is private.
     */
    public static View.OnClickListener create(DailyTaskAdapter.BindTeacherViewHolder holder, Data.TodayTaskInfo info) {
        return new TaskClickListener(holder, info);
    }

    @Override
    public void onClick(View v) {
        adapter.onBindTeacherClick(info, v);
    }
}
