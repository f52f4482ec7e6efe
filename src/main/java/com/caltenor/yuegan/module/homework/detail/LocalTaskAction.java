/*
 * Hands the cached local video task, or null when there is none or it has expired, from the
 * background load to the presenter on the main thread, which stores it and its id.
 */
package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.db.bean.VideoHomeWork;

import rx.functions.Action1;

final class LocalTaskAction implements Action1<VideoHomeWork> {
    private final ExerciseBookDetailPresenter presenter;

    private LocalTaskAction(ExerciseBookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<VideoHomeWork> create(ExerciseBookDetailPresenter presenter) {
        return new LocalTaskAction(presenter);
    }

    @Override
    public void call(VideoHomeWork videoHomeWork) {
        presenter.setLocalTask(videoHomeWork);
    }
}
