/*
 * Stores a musician row as an id, a nullable score and raw protobuf bytes, and decodes those bytes
 * into a Concert.MusicianInfo on first request.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 *  音乐家信息
 *
 */
public class MusicianInfoRecord {
    private Long id;
    private Integer score;
    private byte[] payload;

    public MusicianInfoRecord() {
    }

    public MusicianInfoRecord(Long id, Integer score, byte[] payload) {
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

    /**
     * Cache for getMusicianInfo; setPayload does not reset it, so once filled it keeps the earlier
     * decoded message.
     */
    private Concert.MusicianInfo parsedInfo;

    /**
     * Returns null when payload is null or fails to parse; a failure only prints its stack trace,
     * so the next call tries again.
     */
    public Concert.MusicianInfo getMusicianInfo(){
        if(parsedInfo==null && payload!=null){
            try {
                parsedInfo = Concert.MusicianInfo.parseFrom(payload);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return parsedInfo;
    }
}
