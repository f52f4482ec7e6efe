/*
 * Pairs an id with a byte payload and an int whose value alone decides equality and hashing.
 */
package com.caltenor.db.bean;

/**
 *  通用long和BlobRecord缓存
 *
 */
public class LongBlobRecord {
    private Long id;
    private int hashValue;
    private byte[] payload;

    public LongBlobRecord() {
    }

    public LongBlobRecord(Long id, int hashValue, byte[] payload) {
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
        // Records with the same hashValue are equal whatever their id or payload: hashValue 7 with
        // ids 1 and 2 gives two equal records, so a HashSet keeps one.
        if (o instanceof LongBlobRecord) {
            return o.hashCode() == hashCode();
        }
        return false;
    }

    /**
     * Matches equals; changing hashValue while the record sits in a hash-based collection hides it
     * from lookups.
     */
    @Override
    public int hashCode() {
        return hashValue;
    }
}
