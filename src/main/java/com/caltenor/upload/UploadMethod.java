package com.caltenor.upload;

/**
 * The storage service an upload went through.
 */
public enum UploadMethod {
    UPLOAD_METHOD_QINIU
}
