/*
 * Everything here is static. startUpload requests a token through UploadPicApiManager and, on
 * success, passes it to the Qiniu uploader with one shared callback that turns progress, success
 * and failure into UploadEvents on the app's bus. A token failure goes through the same callback,
 * so subscribers get a FAILED event either way. fileType doubles as the requestCode.
 */
package com.caltenor.base.upload;

import android.net.Uri;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.UploadPicApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.proto.FileUpload;
import com.caltenor.qiniu.QiniuUploader;
import com.caltenor.upload.UploadCallback;
import com.caltenor.upload.UploadEvent;
import com.caltenor.upload.UploadEventType;
import com.caltenor.upload.UploadMethod;

/**
 * Uploads a file: asks the server for an upload token for the file's type, hands the file to the
 * Qiniu uploader, and posts each step as an UploadEvent carrying the caller's request id. The
 * uploaded file is served under the upload host's /files/.
 */
public class UploadService {
    private static final UploadCallback callback = new UploadCallback() {
        // onStart posts nothing, so subscribers first see progress or a result.
        @Override
        public void onStart(UploadMethod method, int requestId, String fileName, int requestCode) {
        }

        @Override
        public void onProgress(UploadMethod method, int requestId, String fileName, int progress, int requestCode) {
            UploadEvent event = new UploadEvent(UploadEventType.UPLOAD_EVENT_TYPE_IN_PROGRESS, requestId, fileName);
            event.progress = progress;
            EventBus.getInstance().post(event);
        }

        @Override
        public void onSuccess(UploadMethod method, int requestId, String fileName, String url, int requestCode) {
            UploadEvent event = new UploadEvent(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS, requestId, fileName);
            event.url = url;
            EventBus.getInstance().post(event);
        }

        @Override
        public void onFailure(UploadMethod method, int requestId, String fileName, int statusCode, String error, int requestCode) {
            UploadEvent event = new UploadEvent(UploadEventType.UPLOAD_EVENT_TYPE_FAILED, requestId, fileName);
            // statusCode and method are not put on the event; only the error text is.
            event.errorMessage = error;
            EventBus.getInstance().post(event);
        }
    };

    public static void startUpload(final String path, final int fileType, final int requestId) {
        // The callback runs on the main thread, so the uploader is started from there.
        UploadPicApiManager.getInstance().requestUploadToken(fileType).setApiRequestCallback(new ApiCallback<FileUpload.uploadTokenResp>() {
            @Override
            public void onSuccess(FileUpload.uploadTokenResp data) {
                // Only the scheme and authority (host and port) are kept; UPLOAD_HOST's path is
                // replaced by /files.
                Uri host = Uri.parse(QiniuUploader.UPLOAD_HOST);
                QiniuUploader.getInstance().upload(requestId, path, data.token,
                        host.getScheme() + "://" + host.getEncodedAuthority() + "/files", fileType, callback);
            }

            @Override
            public void onFailure(int code, String message) {
                // code is the server's code, the HTTP status, or -1, as ApiRequestHandler reports
                // it; the local path is passed as the file name.
                callback.onFailure(UploadMethod.UPLOAD_METHOD_QINIU, requestId, path, code, message, fileType);
            }
        }).go();
    }
}
