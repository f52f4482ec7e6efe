/*
 * Maps DataRecord objects to a two-column SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues fills insert and update statements, and readKey and
 * readEntity rebuild values from cursor rows. All of them rely on one column order: _id first,
 * then TYPE. Statement indexes are one higher than cursor offsets because SQLite binding counts
 * from 1.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ACTIVIED_DISTRICT_ID" (entity DataRecord). */
public class ActiviedDistrictIdDao extends AbstractDao<DataRecord, Long> {

    public static final String TABLENAME = "ACTIVIED_DISTRICT_ID";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. greenDAO builds column lists and queries from these
         * ordinals and names, so they must follow the CREATE TABLE order.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
    }

    public ActiviedDistrictIdDao(DaoConfig config) {
        super(config);
    }

    public ActiviedDistrictIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACTIVIED_DISTRICT_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"TYPE\" INTEGER NOT NULL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVIED_DISTRICT_ID\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DataRecord entity) {
        // The statement is reused for many rows, so old bindings are cleared first; without this,
        // a null id would keep the previous row's id instead of going in as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is a primitive int, so it is always bound, which satisfies the NOT NULL on TYPE.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DataRecord readEntity(Cursor cursor, int offset) {
        DataRecord entity = new DataRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataRecord entity, int offset) {
        // offset is where this entity's columns begin in the row, so _id is read at offset and
        // TYPE at offset + 1, even when other columns come first.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(DataRecord entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite gives a row inserted with a NULL id a new
        // rowid, say 7. That value is written back so later updates and deletes can find the row
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
