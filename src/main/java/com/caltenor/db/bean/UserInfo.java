package com.caltenor.db.bean;

/**
 * The signed-in account's profile: a serialized Data.UserProfile under its uid.
 */
public class UserInfo {
    private long uid;
    private byte[] data;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
