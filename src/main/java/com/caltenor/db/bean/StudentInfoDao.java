/*
 * Stores StudentBean rows in STUDENT_INFO, keyed by the primitive sid. Because sid is a primitive
 * long it is always bound, even when never set (then 0), so the key column is declared NOT NULL
 * and readKey and readEntity read it without a null check. The blob is optional and maps to a NULL
 * column.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "STUDENT_INFO" (entity StudentBean). */
public class StudentInfoDao extends AbstractDao<StudentBean, Long> {

    public static final String TABLENAME = "STUDENT_INFO";

    public static class Properties {
        public final static Property sid = new Property(0, long.class, "sid", true, "SID");
        public final static Property data = new Property(1, byte[].class, "data", false, "DATA");
    }

    public StudentInfoDao(DaoConfig config) {
        super(config);
    }

    public StudentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SID aliases the rowid, so a plain insert of a sid already stored fails the key
        // constraint, while INSERT OR REPLACE overwrites that row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"STUDENT_INFO\" (" +
                "\"SID\" INTEGER PRIMARY KEY NOT NULL," +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StudentBean entity) {
        // Clears earlier bindings so a null data leaves column 2 NULL rather than the previous
        // entity's blob.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSid());
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public StudentBean readEntity(Cursor cursor, int offset) {
        StudentBean entity = new StudentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentBean entity, int offset) {
        entity.setSid(cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(StudentBean entity, long rowId) {
        // Since sid is always bound, rowId equals the sid just written and this leaves the bean
        // unchanged.
        entity.setSid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudentBean entity) {
        // A null entity has no key; otherwise sid is boxed to the Long key type.
        return entity == null ? null : entity.getSid();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
