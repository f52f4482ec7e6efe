package com.caltenor.db.bean;

/**
 * An unlocked district the user has seen: type is the district id. Equality rests on type alone.
 */
public class DataRecord {
    private Long id;
    private int type;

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

    @Override
    public boolean equals(Object o) {
        return o instanceof DataRecord && ((DataRecord) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
