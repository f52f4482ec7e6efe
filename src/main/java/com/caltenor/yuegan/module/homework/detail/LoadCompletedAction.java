/*
 * Completion callback of the local-task load that makes the presenter start the first refresh; it
 * runs only when the load completes without error.
 */
package com.caltenor.yuegan.module.homework.detail;

import rx.functions.Action0;

final class LoadCompletedAction implements Action0 {
    private final ExerciseBookDetailPresenter presenter;

    private LoadCompletedAction(ExerciseBookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(ExerciseBookDetailPresenter presenter) {
        return new LoadCompletedAction(presenter);
    }

    @Override
    public void call() {
        presenter.notifyLoadCompleted();
    }

}
