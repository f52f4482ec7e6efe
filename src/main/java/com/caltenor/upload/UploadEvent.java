package com.caltenor.upload;

/**
 * Posted on the event bus for each step of an upload that UploadService started; requestId is the
 * id its caller gave, so each subscriber keeps only its own uploads.
 */
public class UploadEvent {
    public UploadEventType type;
    public int requestId;
    public String filePath;
    /** The uploaded file's URL, on success. */
    public String url;
    /** Percent done, while in progress. */
    public int progress;
    public String errorMessage;

    public UploadEvent(UploadEventType type, int requestId, String filePath) {
        this.type = type;
        this.requestId = requestId;
        this.filePath = filePath;
    }
}
