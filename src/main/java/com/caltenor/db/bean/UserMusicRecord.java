/*
 * Holds one collected-musician row together with a lazily parsed Concert.UserMunsic. getUserMusic
 * parses data on first use and keeps the result, while withUserMusic fills that cache directly and
 * returns this for chaining.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * A musician the user has collected: type is the musician id, data the serialized
 * Concert.UserMunsic. Equality rests on type alone, as in LongBlobRecord.
 */
public class UserMusicRecord {
    private Long id;
    private int type;
    private byte[] data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    private Concert.UserMunsic userMusic;

    public Concert.UserMunsic getUserMusic() {
        if (userMusic == null && data != null) {
            try {
                // A failed parse leaves userMusic null, so each later call parses again.
                userMusic = Concert.UserMunsic.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return userMusic;
    }

    public UserMusicRecord withUserMusic(Concert.UserMunsic userMusic) {
        // data is not updated, so the bytes stored for this record can differ from what
        // getUserMusic returns until data is set to match.
        this.userMusic = userMusic;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserMusicRecord && ((UserMusicRecord) o).type == type;
    }

    @Override
    public int hashCode() {
        // Returning type gives records that equals treats as equal the same hash, as HashMap and
        // HashSet require.
        return type;
    }
}
