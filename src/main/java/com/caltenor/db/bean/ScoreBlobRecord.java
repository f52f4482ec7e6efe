/*
 * Holds an id, a nullable score and raw payload bytes with plain accessors; unlike LongBlobRecord
 * it keeps Object's identity equality, and it never decodes its bytes.
 */
package com.caltenor.db.bean;

/**
 *  通用long和BlobRecord缓存
 *
 */
public class ScoreBlobRecord {
    private Long id;
    /**
     * Boxed, so null means no score was stored.
     */
    private Integer score;
    private byte[] payload;

    public ScoreBlobRecord() {
    }

    public ScoreBlobRecord(Long id, Integer score, byte[] payload) {
        this.id = id;
        this.score = score;
        this.payload = payload;
    }

    public Long getId() {
        return id;
    }

    public void setScore(Integer value) {
        this.score = value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public Integer getScore() {
        return score;
    }

    public byte[] getPayload() {
        return payload;
    }
}
