/*
 * Stores UserInfo rows in USER_INFO, keyed by the primitive uid. The uid is always bound, 0 if
 * never set, so the key column is NOT NULL and is read back without a null check, while the data
 * blob may be NULL. readEntity fills the same two columns in the order createTable declares them.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_INFO" (entity UserInfo). */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        public final static Property uid = new Property(0, long.class, "uid", true, "UID");
        public final static Property data = new Property(1, byte[].class, "data", false, "DATA");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // UID aliases the rowid; a second plain insert with the same uid fails, while INSERT OR
        // REPLACE overwrites the row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_INFO\" (" +
                "\"UID\" INTEGER PRIMARY KEY NOT NULL," +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Clearing first makes a null data bind as NULL instead of the blob from the last entity
        // written.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because UID is NOT NULL.
        return cursor.getLong(offset);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUid(cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId equals the uid just bound, so this keeps the bean's uid as it was.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        return entity == null ? null : entity.getUid();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
