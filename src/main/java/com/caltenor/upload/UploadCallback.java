package com.caltenor.upload;

/**
 * Steps of one upload; requestId is the caller's tag and requestCode the file type it asked for.
 */
public interface UploadCallback {
    void onStart(UploadMethod method, int requestId, String fileName, int requestCode);

    void onProgress(UploadMethod method, int requestId, String fileName, int progress, int requestCode);

    void onSuccess(UploadMethod method, int requestId, String fileName, String url, int requestCode);

    void onFailure(UploadMethod method, int requestId, String fileName, int statusCode, String error, int requestCode);
}
