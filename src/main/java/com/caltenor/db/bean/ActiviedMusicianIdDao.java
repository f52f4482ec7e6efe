/*
 * Stores UserMusicRecord objects as rows holding an id, an integer type and an optional byte blob.
 * greenDAO's AbstractDao calls bindValues on writes and readEntity on reads. createTable must run
 * before either is used. Each column's position, 0 to 2 on cursors and 1 to 3 on statements,
 * follows the order of the CREATE TABLE text.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ACTIVIED_MUSICIAN_ID" (entity UserMusicRecord). */
public class ActiviedMusicianIdDao extends AbstractDao<UserMusicRecord, Long> {

    public static final String TABLENAME = "ACTIVIED_MUSICIAN_ID";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * DATA has no NOT NULL, so a record without bytes is stored as NULL and read back as null
         * rather than as an empty array.
         */
        public final static Property data = new Property(2, byte[].class, "data", false, "DATA");
    }

    public ActiviedMusicianIdDao(DaoConfig config) {
        super(config);
    }

    public ActiviedMusicianIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACTIVIED_MUSICIAN_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVIED_MUSICIAN_ID\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserMusicRecord entity) {
        // greenDAO reuses the statement across entities. Clearing first ensures that an index left
        // unbound, such as a null id or null data, becomes NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        // Binding is skipped for null data, which leaves index 3 as NULL after the clear above.
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserMusicRecord readEntity(Cursor cursor, int offset) {
        UserMusicRecord entity = new UserMusicRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserMusicRecord entity, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2. With offset 0 that is _id, TYPE
        // and DATA in the order createTable declares them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        // Checking isNull first turns a NULL column into a null field, matching what bindValues
        // writes for a record without data.
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(UserMusicRecord entity, long rowId) {
        // Copies the rowid SQLite assigned, which is the _id value for an INTEGER PRIMARY KEY
        // column, into the entity so later updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserMusicRecord entity) {
        // Gives null both for a null entity and for one never inserted, so the result alone cannot
        // tell the two apart.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
