/*
 * Persists LongBlobRecord objects, an integer hash value plus an optional payload blob under a
 * long key, in one SQLite table through greenDAO's AbstractDao. Writes pass an entity through
 * bindValues into a statement. Reads pass a cursor row through readEntity into a new or given
 * entity. Both directions depend on the column order _id, HASH_VALUE, PAYLOAD, which createTable
 * and Properties share.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ACTIVIED_SPY_ID" (entity LongBlobRecord). */
public class ActiviedSpyIdDao extends AbstractDao<LongBlobRecord, Long> {

    public static final String TABLENAME = "ACTIVIED_SPY_ID";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * hashValue is a primitive int, so it is always bound and its column can be NOT NULL; a
         * hash of 0 is stored as 0, not as NULL.
         */
        public final static Property hashValue = new Property(1, int.class, "hashValue", false, "HASH_VALUE");
        public final static Property payload = new Property(2, byte[].class, "payload", false, "PAYLOAD");
    }

    public ActiviedSpyIdDao(DaoConfig config) {
        super(config);
    }

    public ActiviedSpyIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACTIVIED_SPY_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"HASH_VALUE\" INTEGER NOT NULL," +
                "\"PAYLOAD\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVIED_SPY_ID\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LongBlobRecord entity) {
        // Cleared first because the statement is shared between inserts; any index not bound below
        // then holds NULL rather than a previous record's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHashValue());
        // A null payload is simply not bound, so PAYLOAD is stored as NULL.
        byte[] payload = entity.getPayload();
        if (payload != null) {
            stmt.bindBlob(3, payload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL value at offset gives null rather than a number, keeping an absent key distinct
        // from the key 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LongBlobRecord readEntity(Cursor cursor, int offset) {
        LongBlobRecord entity = new LongBlobRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LongBlobRecord entity, int offset) {
        // Reads the three columns at offset, offset + 1 and offset + 2, so the Properties ordinals
        // and the CREATE TABLE order must stay aligned when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashValue(cursor.getInt(offset + 1));
        entity.setPayload(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LongBlobRecord entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, for example 12 for the twelfth
        // row of an empty table, so the entity can be updated later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LongBlobRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities may be changed after insert, which
        // lets it set the generated key through updateKeyAfterInsert.
        return true;
    }
}
