/*
 * Holds a video row: an id, ordering and status numbers, and three protobuf byte arrays. Two of
 * the arrays can be decoded on demand into the public videoInfo and subject fields by
 * parseVideoInfo and parseSubject; summaryBytes is only stored and returned.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class VideoRecord {

    private Long id;
    /**
     * The only number besides the id kept as a primitive, so it reads 0 rather than null when
     * never set.
     */
    private int sortOrder;
    private Integer duration;
    private Integer sequence;
    private Integer status;
    private byte[] videoBytes;
    private byte[] subjectBytes;
    private byte[] summaryBytes;

    /**
     * Public and null until the matching parse method succeeds; the byte-array setters do not
     * update them, so callers must parse again after changing bytes.
     */
    public Data.VideoInfo videoInfo;
    public Data.Subject subject;

    public VideoRecord() {
    }

    public VideoRecord(Long id, int sortOrder, Integer duration, Integer sequence, Integer status, byte[] videoBytes, byte[] subjectBytes, byte[] summaryBytes) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.duration = duration;
        this.sequence = sequence;
        this.status = status;
        this.videoBytes = videoBytes;
        this.subjectBytes = subjectBytes;
        this.summaryBytes = summaryBytes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public byte[] getVideoBytes() {
        return videoBytes;
    }

    public void setVideoBytes(byte[] videoBytes) {
        this.videoBytes = videoBytes;
    }

    public byte[] getSubjectBytes() {
        return subjectBytes;
    }

    public void setSubjectBytes(byte[] subjectBytes) {
        this.subjectBytes = subjectBytes;
    }

    public byte[] getSummaryBytes() {
        return summaryBytes;
    }

    public void setSummaryBytes(byte[] summaryBytes) {
        this.summaryBytes = summaryBytes;
    }

    /**
     * Decodes subjectBytes on every call without caching; if the bytes are null or invalid,
     * subject keeps whatever value it had, and a parse error is only printed.
     */
    public void parseSubject(){
        try {
            if(subjectBytes!=null) {
                subject = Data.Subject.parseFrom(subjectBytes);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as parseSubject, for videoBytes into videoInfo: a failed or skipped parse
     * leaves the earlier value in place.
     */
    public void parseVideoInfo(){
        try {
            if(videoBytes!=null) {
                videoInfo = Data.VideoInfo.parseFrom(videoBytes);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }
}
