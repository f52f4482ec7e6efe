/*
 * Saves ScoreBlobRecord objects in a SQLite table of key, optional integer PID and optional blob,
 * using greenDAO's AbstractDao. Both non-key columns may be NULL, so bindValues and readEntity
 * test each value for null on the way in and out. The column order _id, PID, PAYLOAD is shared by
 * createTable, Properties, the statement indexes 1 to 3 and the cursor offsets 0 to 2.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "AUDIENCE_RESOURCE" (entity ScoreBlobRecord). */
public class AudienceResourceDao extends AbstractDao<ScoreBlobRecord, Long> {

    public static final String TABLENAME = "AUDIENCE_RESOURCE";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The constant is pid and the column PID, but the Java-side property name is score.
         * Queries built from Properties.pid filter on PID, while entity code reaches the same
         * value through getScore and setScore.
         */
        public final static Property pid = new Property(1, Integer.class, "score", false, "PID");
        public final static Property payload = new Property(2, byte[].class, "payload", false, "PAYLOAD");
    }

    public AudienceResourceDao(DaoConfig config) {
        super(config);
    }

    public AudienceResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AUDIENCE_RESOURCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PID\" INTEGER," +
                "\"PAYLOAD\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIENCE_RESOURCE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ScoreBlobRecord entity) {
        // Cleared first because the statement is reused; each null field below is then left
        // unbound and stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // score is an Integer, so null is left unbound and stored as NULL, while a value such as 3
        // is widened to long for bindLong.
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }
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
    public ScoreBlobRecord readEntity(Cursor cursor, int offset) {
        ScoreBlobRecord entity = new ScoreBlobRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScoreBlobRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // isNull is checked first so a NULL PID comes back as null, kept apart from a stored 0.
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPayload(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(ScoreBlobRecord entity, long rowId) {
        // Writes the assigned rowid into the entity, which is the _id value for an INTEGER PRIMARY
        // KEY, so later updates address the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScoreBlobRecord entity) {
        // A null entity gives a null key instead of throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
