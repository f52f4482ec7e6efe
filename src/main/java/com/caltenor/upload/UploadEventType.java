package com.caltenor.upload;

/**
 * Stages of an upload reported by UploadEvent.
 */
public enum UploadEventType {
    UPLOAD_EVENT_TYPE_IN_PROGRESS,
    UPLOAD_EVENT_TYPE_FAILED,
    UPLOAD_EVENT_TYPE_SUCCESS,
}
