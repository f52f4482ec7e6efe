/*
 * Stores one push message row: flags for delivery, notification and expiry, a long timestamp, a
 * tag, and the protobuf bytes of the message. getParsedMessage decodes those bytes into a
 * Message.PushMessage once and caches the result.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class PushMessageRecord {
    private Long id;
    private boolean delivered;
    /**
     * Stored and returned unchanged; this class gives it no unit and never compares it.
     */
    private long timestamp;
    private byte[] payload;
    private String tag;
    private boolean notify;
    private boolean expired;

    public PushMessageRecord() {
    }

    public PushMessageRecord(Long id, boolean delivered, long timestamp, byte[] payload, String tag, boolean notify, boolean expired) {
        this.id = id;
        this.delivered = delivered;
        this.timestamp = timestamp;
        this.payload = payload;
        this.tag = tag;
        this.notify = notify;
        this.expired = expired;
    }

    public Long getId() {
        return id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTag() {
        return tag;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Filled on the first successful parse; setPayload does not clear it, so bytes set afterwards
     * are not decoded.
     */
    private Message.PushMessage parsedMessage;

    /**
     * Returns null when payload is null or not a valid message; on failure the stack trace is
     * printed, the cache stays null and the next call parses again.
     */
    public Message.PushMessage getParsedMessage() {
        if (parsedMessage == null && payload != null) {
            try {
                parsedMessage = Message.PushMessage.parseFrom(payload);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return parsedMessage;
    }
}
