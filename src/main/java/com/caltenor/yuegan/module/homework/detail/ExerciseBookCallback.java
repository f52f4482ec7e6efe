/*
 * Video picker callback that passes each pick result to ExericsBookFragment's onVideoPicked:
 * whether the video was captured, and its file path.
 */
package com.caltenor.yuegan.module.homework.detail;

import com.caltenor.yuegan.utils.VideoPicker;

final class ExerciseBookCallback implements VideoPicker.PickCallback {

    private final ExericsBookFragment fragment;

    private ExerciseBookCallback(ExericsBookFragment fragment) {
        this.fragment = fragment;
    }

    public static VideoPicker.PickCallback create(ExericsBookFragment fragment) {
        return new ExerciseBookCallback(fragment);
    }

    @Override
    public void onResult(boolean isCaptured, String filePath) {
        fragment.onVideoPicked(isCaptured, filePath);
    }
}
