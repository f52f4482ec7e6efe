/*
 * Builds a thumbnail for the video whose path is in the intent extra, saves it as an image file,
 * and emits that file's path once.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.content.Intent;
import android.graphics.Bitmap;

import com.caltenor.afdl.utils.ImageWriter;
import com.caltenor.afdl.utils.StorageManager;
import com.caltenor.yuegan.utils.VideoUtils;

import rx.Observable;
import rx.Subscriber;

final class ThumbnailOnSubscribe implements Observable.OnSubscribe<String> {
    private final Intent intent;

    private ThumbnailOnSubscribe(Intent intent) {
        this.intent = intent;
    }

    public static Observable.OnSubscribe<String> create(Intent intent) {
        return new ThumbnailOnSubscribe(intent);
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        Bitmap result = VideoUtils.createVideoThumbnail(intent.getStringExtra("com.valnofen.extraoutputfilename"));
        // Without a frame the stream ends with onError, which IgnoreErrorAction swallows, so
        // saveVideoTask is not reached.
        if (result == null) {
            subscriber.onError(new IllegalStateException("No frame could be read from the video"));
            return;
        }
        // The file name is the current time in milliseconds doubled; for example, 1000 gives
        // "/2000" under the storage path.
        String path = StorageManager.getInstance().getStoragePath() + "/" + System.currentTimeMillis() * 2;
        ImageWriter.saveBitmap(result, path);
        // The bitmap is recycled only after it has been saved; only the path goes downstream.
        result.recycle();
        subscriber.onNext(path);
        subscriber.onCompleted();
    }
}
