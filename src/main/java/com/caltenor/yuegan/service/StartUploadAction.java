/*
 * Bridges the cache-update stream to the video service: the Boolean emitted after the task's cache
 * status changes triggers onReadyToUpload, which starts the upload.
 */
package com.caltenor.yuegan.service;

import rx.functions.Action1;

final class StartUploadAction implements Action1 {
    private final SubmitVideoTaskService service;

    private StartUploadAction(SubmitVideoTaskService service) {
        this.service = service;
    }

    public static Action1 create(SubmitVideoTaskService service) {
        return new StartUploadAction(service);
    }

    @Override
    public void call(Object o) {
        service.onReadyToUpload((Boolean) o);
    }
}
