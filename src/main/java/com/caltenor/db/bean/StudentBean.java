package com.caltenor.db.bean;

/**
 * The signed-in account's student record: a serialized Data.Student under its sid.
 */
public class StudentBean {
    private long sid;
    private byte[] data;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
