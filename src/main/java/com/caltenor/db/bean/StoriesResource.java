package com.caltenor.db.bean;

import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * id is the row key, score the resource id (pid), payload the serialized Concert.StoryInfo.
 */
public class StoriesResource {
    private Long id;
    private Integer score;
    private byte[] payload;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    private Concert.StoryInfo parsedInfo;

    /**
     * Parses payload on the first call and keeps the result; null when it does not parse.
     */
    public Concert.StoryInfo getStoryInfo() {
        if (parsedInfo == null && payload != null) {
            try {
                parsedInfo = Concert.StoryInfo.parseFrom(payload);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return parsedInfo;
    }
}
