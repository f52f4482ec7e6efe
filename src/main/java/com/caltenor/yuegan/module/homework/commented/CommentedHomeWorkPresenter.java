/*
 * Holds the task list for the commented-homework view and delivers it after a short delay.
 * loadTasks stores the array if one is given and posts clearHandlers to run 100 ms later.
 * clearHandlers hides the loading state and calls showTasks. onDestroy cancels that pending post.
 */
package com.caltenor.yuegan.module.homework.commented;

import android.content.Context;
import android.os.Handler;

import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentedHomeWorkPresenter extends BasePresenter<CommentedHomeWorkView> {
    /**
     * Starts empty, so a null array still delivers an empty list.
     */
    private List<Data.TodayTaskInfo> tasks = new ArrayList<>();
    private Handler handler = new Handler();

    public CommentedHomeWorkPresenter(Context context, CommentedHomeWorkView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps clearHandlers from reaching a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    public void loadTasks(Data.TodayTaskInfo[] tasks) {
        if (tasks != null) {
            this.tasks = Arrays.asList(tasks);
        }
        handler.postDelayed(() -> clearHandlers(), 100);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    void clearHandlers() {
        hideLoading();

        getView().showTasks(tasks);
    }
}
