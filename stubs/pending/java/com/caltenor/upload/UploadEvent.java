package com.caltenor.upload;

/**
 * Placeholder, not the app's code: stands for the upload event (missing from the first commit)
 * that UploadService posts, until issue [settings] writes it; only the fields home's presenters
 * read. Delete this file then.
 */
public class UploadEvent {
    public enum Type {UPLOAD_EVENT_TYPE_FAILED, UPLOAD_EVENT_TYPE_SUCCESS, UPLOAD_EVENT_TYPE_IN_PROGRESS}

    public Type type;
    public int ownerId;
    public int progress;
    public String url;
    public String message;
    public String errorMessage;
    public String fileName;
    public String filePath;
}
