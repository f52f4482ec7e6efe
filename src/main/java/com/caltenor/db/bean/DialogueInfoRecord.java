/*
 * Stores a dialogue row as an id, a nullable score and raw protobuf bytes, and decodes those bytes
 * into a Concert.DialogueInfo on first request.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 *  台词游戏信息
 *
 */
public class DialogueInfoRecord {
    private Long id;
    private Integer score;
    private byte[] payload;

    public DialogueInfoRecord() {
    }

    public DialogueInfoRecord(Long dialogueId, Integer score, byte[] payload) {
        this.id = dialogueId;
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
     * Cache for getDialogueInfo; setPayload does not reset it, so once filled it keeps the earlier
     * decoded message.
     */
    Concert.DialogueInfo parsedInfo;

    /**
     * Returns null when payload is null or fails to parse; a failure only prints its stack trace,
     * so the next call tries again.
     */
    public Concert.DialogueInfo getDialogueInfo(){
        if(parsedInfo==null && payload!=null){
            try {
                parsedInfo = Concert.DialogueInfo.parseFrom(payload);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return parsedInfo;
    }
}
