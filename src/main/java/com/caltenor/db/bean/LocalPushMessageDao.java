/*
 * Persists PushMessageRecord objects in LOCAL_PUSH_MESSAGE through greenDAO's AbstractDao. The row
 * holds three flags stored as 0 or 1, a 64-bit timestamp, an optional byte payload and an optional
 * text tag. bindValues writes fields in ordinal order into the reused statement, and readEntity
 * reads them back at offset plus ordinal. The createTable and dropTable helpers run raw DDL; the
 * table must exist before inserts. After insert, the entity receives SQLite's rowid.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "LOCAL_PUSH_MESSAGE" (entity PushMessageRecord). */
public class LocalPushMessageDao extends AbstractDao<PushMessageRecord, Long> {

    public static final String TABLENAME = "LOCAL_PUSH_MESSAGE";

    /**
     * timestamp is a long here, so the full 64-bit value reaches the INTEGER column unchanged.
     * payload is mapped to a BLOB.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property delivered = new Property(1, boolean.class, "delivered", false, "DELIVERED");
        public final static Property timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property payload = new Property(3, byte[].class, "payload", false, "PAYLOAD");
        public final static Property tag = new Property(4, String.class, "tag", false, "TAG");
        public final static Property notify = new Property(5, boolean.class, "notify", false, "NOTIFY");
        public final static Property expired = new Property(6, boolean.class, "expired", false, "EXPIRED");
    }

    public LocalPushMessageDao(DaoConfig config) {
        super(config);
    }

    public LocalPushMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * DELIVERED, TIMESTAMP, NOTIFY and EXPIRED are NOT NULL because the entity stores them as
     * primitives; PAYLOAD and TAG may be NULL.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LOCAL_PUSH_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"DELIVERED\" INTEGER NOT NULL," +
                "\"TIMESTAMP\" INTEGER NOT NULL," +
                "\"PAYLOAD\" BLOB," +
                "\"TAG\" TEXT," +
                "\"NOTIFY\" INTEGER NOT NULL," +
                "\"EXPIRED\" INTEGER NOT NULL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PUSH_MESSAGE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushMessageRecord entity) {
        // Resets all parameters so a null payload or tag is saved as NULL, not as the last
        // entity's bytes or text.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Flags become 1 for true and 0 for false.
        stmt.bindLong(2, entity.isDelivered() ? 1L : 0L);
        stmt.bindLong(3, entity.getTimestamp());
        byte[] payload = entity.getPayload();
        // A null array is left unbound, so the column ends up NULL.
        if (payload != null) {
            stmt.bindBlob(4, payload);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        stmt.bindLong(6, entity.isNotify() ? 1L : 0L);
        stmt.bindLong(7, entity.isExpired() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PushMessageRecord readEntity(Cursor cursor, int offset) {
        PushMessageRecord entity = new PushMessageRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMessageRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A flag reads as true for any nonzero stored value.
        entity.setDelivered(cursor.getShort(offset + 1) != 0);
        entity.setTimestamp(cursor.getLong(offset + 2));
        // The isNull test keeps a NULL payload as null, distinct from a zero-length array.
        entity.setPayload(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotify(cursor.getShort(offset + 5) != 0);
        entity.setExpired(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(PushMessageRecord entity, long rowId) {
        // Stores SQLite's rowid in the entity, matching _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessageRecord entity) {
        // Null when the entity is null or has no id yet.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows update() on stored messages.
        return true;
    }
}
