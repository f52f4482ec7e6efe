/*
 * Stores TaskRewardRule rows in TASK_REWARD_RULE: a nullable Long id and one optional blob.
 * bindValues and readEntity share the createTable column order, 1-based for binding and
 * offset-based for reading. An entity inserted with a null id leaves the choice to SQLite, and
 * updateKeyAfterInsert writes the assigned id back.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "TASK_REWARD_RULE" (entity TaskRewardRule). */
public class TaskRewardRuleDao extends AbstractDao<TaskRewardRule, Long> {

    public static final String TABLENAME = "TASK_REWARD_RULE";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property data = new Property(1, byte[].class, "data", false, "DATA");
    }

    public TaskRewardRuleDao(DaoConfig config) {
        super(config);
    }

    public TaskRewardRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // "_id" is an INTEGER PRIMARY KEY and so the rowid alias; it may be left unbound on
        // insert.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TASK_REWARD_RULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"DATA\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_REWARD_RULE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TaskRewardRule entity) {
        // The statement is reused, so clearing first keeps a null id or data from inheriting the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, such as in a row read from a cursor that lacks it.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TaskRewardRule readEntity(Cursor cursor, int offset) {
        TaskRewardRule entity = new TaskRewardRule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskRewardRule entity, int offset) {
        // Offset 0 is the id, offset 1 the data; a NULL data column gives a null array rather than
        // an empty one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(TaskRewardRule entity, long rowId) {
        // Stores the SQLite-assigned id so the same bean can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskRewardRule entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
