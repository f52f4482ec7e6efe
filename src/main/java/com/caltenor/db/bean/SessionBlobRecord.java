/*
 * Pairs an id with a byte payload and an int whose value alone decides equality and hashing.
 */
package com.caltenor.db.bean;

/**
 *  通用long和BlobRecord缓存
 *
 */
public class SessionBlobRecord {
    private Long id;
    private int hashValue;
    private byte[] payload;

    public SessionBlobRecord() {
    }

    public SessionBlobRecord(Long id, int hashValue, byte[] payload) {
        this.id = id;
        this.hashValue = hashValue;
        this.payload = payload;
    }

    public Long getId() {
        return id;
    }

    public void setHashValue(int value) {
        this.hashValue = value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public int getHashValue() {
        return hashValue;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        // Two records with equal hashValue compare equal even when their ids differ, for example
        // hashValue 3 with ids 5 and 6; null or any other class gives false.
        if (o instanceof SessionBlobRecord) {
            return o.hashCode() == hashCode();
        }
        return false;
    }

    /**
     * Must stay in step with equals, which compares this same value.
     */
    @Override
    public int hashCode() {
        return hashValue;
    }
}
