/*
 * Keeps SessionBlobRecord objects in a three-column SQLite table through greenDAO's AbstractDao.
 * Each row holds a long key, a required integer hash value and an optional payload blob.
 * createTable sets the column order, Properties repeats it as ordinals 0 to 2, and bindValues and
 * readEntity use the same positions, offset by one on the statement side. A change to one place
 * must be matched in the others.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ACTIVIED_STORY_ID" (entity SessionBlobRecord). */
public class ActiviedStoryIdDao extends AbstractDao<SessionBlobRecord, Long> {

    public static final String TABLENAME = "ACTIVIED_STORY_ID";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties hashValue to HASH_VALUE, the second column in CREATE TABLE, and queries
         * built from this constant filter on that column.
         */
        public final static Property hashValue = new Property(1, int.class, "hashValue", false, "HASH_VALUE");
        public final static Property payload = new Property(2, byte[].class, "payload", false, "PAYLOAD");
    }

    public ActiviedStoryIdDao(DaoConfig config) {
        super(config);
    }

    public ActiviedStoryIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, IF NOT EXISTS is added, so the call does nothing when the table is
     * already present; with false, creating an existing table fails.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACTIVIED_STORY_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"HASH_VALUE\" INTEGER NOT NULL," +
                "\"PAYLOAD\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVIED_STORY_ID\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SessionBlobRecord entity) {
        // Clearing first keeps a statement reused across entities from carrying an old id or
        // payload into a row where that value is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The hash is an int and is bound every time, matching the NOT NULL on HASH_VALUE.
        stmt.bindLong(2, entity.getHashValue());
        byte[] payload = entity.getPayload();
        if (payload != null) {
            stmt.bindBlob(3, payload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SessionBlobRecord readEntity(Cursor cursor, int offset) {
        SessionBlobRecord entity = new SessionBlobRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SessionBlobRecord entity, int offset) {
        // A NULL key reads as null rather than as a number, the same rule readKey uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashValue(cursor.getInt(offset + 1));
        // A NULL PAYLOAD becomes a null field, so a record saved without bytes comes back without
        // bytes.
        entity.setPayload(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(SessionBlobRecord entity, long rowId) {
        // SQLite uses the rowid as the INTEGER PRIMARY KEY value, so setting it here keeps the
        // entity's id equal to the row it was stored in.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SessionBlobRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
