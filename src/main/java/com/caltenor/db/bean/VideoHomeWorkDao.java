/*
 * Persists VideoHomeWork beans in VIDEO_HOME_WORK, an eleven-column table with one row per task
 * enforced by a UNIQUE TASK_ID. bindValues writes every primitive field unconditionally to match
 * its NOT NULL column and binds the nullable id, paths, expiration and task blob only when
 * present. readEntity reads the columns back in createTable order through the bean's setters,
 * which also resets the bean's parsed task info. The bean's id is an Integer while the DAO key is
 * a Long, so getKey and updateKeyAfterInsert convert between the two.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "VIDEO_HOME_WORK" (entity VideoHomeWork). */
public class VideoHomeWorkDao extends AbstractDao<VideoHomeWork, Long> {

    public static final String TABLENAME = "VIDEO_HOME_WORK";

    public static class Properties {
        /**
         * Declared Integer to match the bean, though the DAO's key type is Long.
         */
        public final static Property id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property taskId = new Property(1, int.class, "taskId", false, "TASK_ID");
        /**
         * The property named eid maps the field bookId to column EID, and state below maps status
         * to STATE; queries use these property names.
         */
        public final static Property eid = new Property(2, int.class, "bookId", false, "EID");
        public final static Property state = new Property(3, int.class, "status", false, "STATE");
        public final static Property filePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property imagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property videoDuration = new Property(6, int.class, "videoDuration", false, "VIDEO_DURATION");
        public final static Property expirationTime = new Property(7, Integer.class, "expirationTime", false, "EXPIRATION_TIME");
        public final static Property createTime = new Property(8, int.class, "createTime", false, "CREATE_TIME");
        public final static Property updateTime = new Property(9, int.class, "updateTime", false, "UPDATE_TIME");
        public final static Property taskInfoData = new Property(10, byte[].class, "taskInfoData", false, "TASK_INFO_DATA");
    }

    public VideoHomeWorkDao(DaoConfig config) {
        super(config);
    }

    public VideoHomeWorkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VIDEO_HOME_WORK\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"TASK_ID\" INTEGER NOT NULL UNIQUE," +
                "\"EID\" INTEGER NOT NULL," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"FILE_PATH\" TEXT," +
                "\"IMAGE_PATH\" TEXT," +
                "\"VIDEO_DURATION\" INTEGER NOT NULL," +
                "\"EXPIRATION_TIME\" INTEGER," +
                "\"CREATE_TIME\" INTEGER NOT NULL," +
                "\"UPDATE_TIME\" INTEGER NOT NULL," +
                "\"TASK_INFO_DATA\" BLOB);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HOME_WORK\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VideoHomeWork entity) {
        // The statement is reused, so clearing prevents a null path, expiration or blob from
        // keeping the previous entity's value.
        stmt.clearBindings();
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, even as 0, because their columns are NOT NULL;
        // positions 5, 6, 8 and 11 are bound only when non-null and otherwise stay NULL.
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getBookId());
        stmt.bindLong(4, entity.getStatus());
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        stmt.bindLong(7, entity.getVideoDuration());
        Integer expirationTime = entity.getExpirationTime();
        if (expirationTime != null) {
            stmt.bindLong(8, expirationTime);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        byte[] taskInfoData = entity.getTaskInfoData();
        if (taskInfoData != null) {
            stmt.bindBlob(11, taskInfoData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key as a Long even though the entity stores it as an Integer.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public VideoHomeWork readEntity(Cursor cursor, int offset) {
        VideoHomeWork entity = new VideoHomeWork();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoHomeWork entity, int offset) {
        // Offsets 0 to 10 follow the createTable order; the nullable columns get an isNull check,
        // and the NOT NULL ones are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setBookId(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoDuration(cursor.getInt(offset + 6));
        entity.setExpirationTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.getInt(offset + 9));
        // setTaskInfoData also clears the cached parsed info; tempStatus has no column and is not
        // touched, so refreshing an existing object keeps its in-memory progress.
        entity.setTaskInfoData(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(VideoHomeWork entity, long rowId) {
        // Narrowed to int to fit the Integer id field, while the long rowId is still returned as
        // the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoHomeWork entity) {
        // Testing getId for null first avoids unboxing a null Integer; a present id widens to a
        // Long key.
        return entity == null || entity.getId() == null ? null : Long.valueOf(entity.getId());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
