/*
 * A deferred RxJava source for one audio capture task. Nothing runs when the Observable is built.
 * Each subscription hands the stored task info, its index and the subscriber to
 * HomeTaskPresenter.subscribeCaptureAudio, which decides what is emitted and when it completes.
 */
package com.caltenor.yuegan.module.main.home3;

import com.caltenor.yuegan.module.task.audio.CaptureAudioTaskInfo;

import rx.Observable;
import rx.Subscriber;

final class CaptureAudioSubscribe implements Observable.OnSubscribe<CaptureAudioTaskInfo> {
    private final CaptureAudioTaskInfo info;
    private final int taskIndex;

    private CaptureAudioSubscribe(CaptureAudioTaskInfo info, int taskIndex) {
        this.info = info;
        this.taskIndex = taskIndex;
    }

    public static Observable.OnSubscribe<CaptureAudioTaskInfo> create(CaptureAudioTaskInfo info, int taskIndex) {
        return new CaptureAudioSubscribe(info, taskIndex);
    }

    @Override
    public void call(Subscriber<? super CaptureAudioTaskInfo> subscriber) {
        HomeTaskPresenter.subscribeCaptureAudio(info, taskIndex, subscriber);
    }
}
