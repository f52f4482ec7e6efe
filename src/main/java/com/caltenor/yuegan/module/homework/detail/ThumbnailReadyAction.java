/*
 * Carries the row index and the video intent from createThumbnail to the main-thread step where
 * the saved thumbnail path arrives, then passes all three to saveVideoTask.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.content.Intent;

import rx.functions.Action1;

final class ThumbnailReadyAction implements Action1<String> {
    private final ExerciseBookDetailPresenter presenter;
    private final int index;
    private final Intent intent;

    private ThumbnailReadyAction(ExerciseBookDetailPresenter presenter, int index, Intent intent) {
        this.presenter = presenter;
        this.index = index;
        this.intent = intent;
    }

    public static Action1<String> create(ExerciseBookDetailPresenter presenter, int index, Intent intent) {
        return new ThumbnailReadyAction(presenter, index, intent);
    }

    /**
     * Runs once per successful thumbnail.
     */
    @Override
    public void call(String path) {
        presenter.saveVideoTask(index, intent, path);
    }
}
