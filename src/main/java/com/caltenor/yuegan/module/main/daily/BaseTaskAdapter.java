/*
 * Keeps its own list of task items and serves them to a RecyclerView, while subclasses decide how
 * each row holder is built through createItemHolder. Creation passes from onCreateViewHolder
 * through createTaskHolder to the subclass. Binding casts each holder to DailyTaskViewHolder and
 * gives it the item at that position. Clicks come back through dispatchTaskClick, which plays the
 * common click sound and then calls the callback passed to the constructor.
 */
package com.caltenor.yuegan.module.main.daily;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.main.DailyTaskViewHolder;
import com.caltenor.yuegan.utils.analytics.SoundEffects;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTaskAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> tasks = new ArrayList<>();

    private TaskClickCallback listener;

    public BaseTaskAdapter(Context context, TaskClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast means every holder returned by createItemHolder must be a DailyTaskViewHolder;
        // any other holder type fails here with a ClassCastException.
        bindHolder((DailyTaskViewHolder) holder, position);
    }

    /**
     * With no callback the click is dropped entirely, and no sound plays either.
     */
    public void dispatchTaskClick(TaskV2.MyTask todayTaskInfo) {
        if (listener != null) {
            SoundEffects.playCommonClickEffect();
            listener.onTaskClick(todayTaskInfo);
        }
    }

    public void bindHolder(DailyTaskViewHolder holder, int position) {
        if (null != holder) {
            T T = getTasks().get(position);
            //绑定数据
            holder.bind(T, position);
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later edits to the caller's list
     * show only after the next setTasks call. The whole list is then redrawn.
     */
    public void setTasks(List<T> list) {
        this.tasks.clear();
        this.tasks.addAll(list);
        notifyDataSetChanged();
    }

    public DailyTaskViewHolder createTaskHolder(ViewGroup parent, int viewType) {
        DailyTaskViewHolder holder = createItemHolder(parent, viewType);
        return holder;
    }

    protected abstract DailyTaskViewHolder createItemHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it skip
     * notifyDataSetChanged.
     */
    public List<T> getTasks() {
        return tasks;
    }
}
