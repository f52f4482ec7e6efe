package com.caltenor.db.bean;

/**
 * A reward rule row: the serialized rule under its id.
 */
public class TaskRewardRule {
    private Long id;
    private byte[] data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
