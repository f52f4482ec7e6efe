/*
 * Holds one row of the homework video table plus a lazily parsed Data.TodayTaskInfo. getTaskInfo
 * parses taskInfoData into a cached message on demand, and setTaskInfoData drops that cache so the
 * next read reparses the new bytes. VideoHomeWorkDao fills the bean through these setters on every
 * load, so a reloaded object does not keep a parse of older bytes.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * A homework video recorded for a task, at most one row per taskId. taskInfoData holds the
 * serialized Data.TodayTaskInfo; tempStatus is the upload progress, kept in memory only.
 */
public class VideoHomeWork {
    /**
     * Null until the row is inserted, after which the DAO stores the SQLite row id here.
     */
    private Integer id;
    private int taskId;
    private int bookId;
    private int status;
    private String filePath;
    private String imagePath;
    private int videoDuration;
    /**
     * Boxed, unlike the other times, so a row can have no expiration, stored as a NULL column.
     */
    private Integer expirationTime;
    private int createTime;
    private int updateTime;
    private byte[] taskInfoData;
    private int tempStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Integer getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Integer expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public byte[] getTaskInfoData() {
        return taskInfoData;
    }

    public void setTaskInfoData(byte[] taskInfoData) {
        this.taskInfoData = taskInfoData;
        // Without dropping the cache, getTaskInfo would keep returning the message parsed from the
        // previous bytes.
        this.taskInfo = null;
    }

    public int getTempStatus() {
        return tempStatus;
    }

    public void setTempStatus(int tempStatus) {
        this.tempStatus = tempStatus;
    }

    /**
     * Null means not yet parsed, no bytes, or the last parse failed.
     */
    private Data.TodayTaskInfo taskInfo;

    /**
     * Parses taskInfoData once; null when there is none or it does not parse.
     */
    public Data.TodayTaskInfo getTaskInfo() {
        if (taskInfo == null && taskInfoData != null) {
            try {
                // A failed parse leaves taskInfo null, so every later call retries and prints the
                // stack trace again.
                taskInfo = Data.TodayTaskInfo.parseFrom(taskInfoData);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return taskInfo;
    }
}
