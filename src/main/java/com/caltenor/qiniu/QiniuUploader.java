/*
 * Uploads local files to Qiniu storage through one shared UploadManager and reports each upload's
 * progress to an UploadCallback. The constructor builds the manager once, from a zone whose
 * primary and backup hosts both come from UPLOAD_HOST, plus a FileRecorder in the app storage
 * path. Each upload call creates an UploadTask that reports onStart and puts the file under a key
 * derived from its name. It then forwards integer progress and either the remote URL or the
 * failure status, tagged with the caller's requestId and requestCode.
 */
package com.caltenor.qiniu;

import com.caltenor.afdl.utils.FileKeyUtils;
import com.caltenor.afdl.utils.StorageManager;
import com.caltenor.upload.UploadCallback;
import com.caltenor.upload.UploadMethod;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.IOException;

import org.json.JSONObject;

public class QiniuUploader {
    private UploadManager uploadManager;
    private String storagePath;
    /** The upload server, set by the system property app.upload.host. */
    public static final String UPLOAD_HOST = System.getProperty("app.upload.host", "");
    /**
     * Static fields initialize in textual order. Moving this line above UPLOAD_HOST would run the
     * constructor while UPLOAD_HOST is still null.
     */
    private static QiniuUploader instance = new QiniuUploader();

    private QiniuUploader() {
        Zone zone = buildZone(UPLOAD_HOST, UPLOAD_HOST, "", "");
        storagePath = StorageManager.getInstance().getStoragePath() + "";
        FileRecorder fileRecorder = null;
        try {
            fileRecorder = new FileRecorder(storagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Configuration config = new Configuration.Builder().recorder(fileRecorder).zone(zone).build();
        uploadManager = new UploadManager(config);
    }

    public static QiniuUploader getInstance() {
        return instance;
    }

    /**
     * Both addresses share the same liveIps array. The constructor passes one host for both
     * parameters, so the backup address points at the same server as the primary.
     */
    private static Zone buildZone(String upHost, String upHostBackup, String upLiveFirst, String upLiveSecond) {
        String[] liveIps = new String[]{upLiveFirst, upLiveSecond};
        ServiceAddress first = new ServiceAddress("" + upHost, liveIps);
        ServiceAddress second = new ServiceAddress("" + upHostBackup, liveIps);
        return new Zone(first, second);
    }

    /**
     * 开始上传啦
     *
     * @param fileName   文件名
     * @param upToken    token
     */
    public void upload(int requestId, String fileName, String upToken, String remoteBasePath, int requestCode, UploadCallback callback) {
        // requestId and requestCode play no part in the upload itself. They are only echoed back
        // in every callback so callers can match results to requests.
        new UploadTask(requestId, fileName, upToken, remoteBasePath, requestCode, callback).start();
    }


    private class UploadTask {
        private String fileName;
        private String token;
        private String baseUrl;
        private UploadCallback callback;
        private int requestId, requestCode;

        public UploadTask(int requestId, String fileName, String token, String baseUrl, int requestCode, UploadCallback callback) {
            this.requestId = requestId;
            this.fileName = fileName;
            this.token = token;
            this.baseUrl = baseUrl;
            this.callback = callback;
            this.requestCode = requestCode;
        }

        public void start() {
            if (callback != null) {
                // onStart is reported before put is called, so it precedes any progress or result
                // callback for this task.
                callback.onStart(UploadMethod.UPLOAD_METHOD_QINIU, requestId, fileName, requestCode);
            }
            uploadManager.put(fileName, FileKeyUtils.generateKey(fileName),
                    token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                if (callback != null) {
                                    // The slash is appended at most once, and baseUrl keeps it for
                                    // this task. Base "files" with key "abc" gives "files/abc",
                                    // while "files/" is left unchanged. baseUrl must be non-null
                                    // when a callback is set and the upload succeeds.
                                    if (!baseUrl.endsWith("/")) {
                                        baseUrl += "/";
                                    }
                                    callback.onSuccess(UploadMethod.UPLOAD_METHOD_QINIU, requestId, fileName, baseUrl + key, requestCode);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(UploadMethod.UPLOAD_METHOD_QINIU, requestId, fileName, info.statusCode, info.error, requestCode);
                                }
                            }
                        }
                    }, new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                    if (callback != null) {
                                        // The fraction is scaled and truncated, so 0.456 is
                                        // reported as 45.
                                        callback.onProgress(UploadMethod.UPLOAD_METHOD_QINIU, requestId, fileName, (int) (percent * 100), requestCode);
                                    }
                                }
                            }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // Returns false on every poll, so once started, an upload cannot be
                            // cancelled through this task.
                            return false;
                        }
                    }
                    )
            );
        }
    }
}
