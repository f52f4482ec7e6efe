/*
 * Persists VideoRecord objects in an eight-column SQLite table through greenDAO's AbstractDao.
 * Each row holds a long key, a required integer in EID, three nullable integers and three nullable
 * blobs. The schema helpers carry table-specific names. bindValues writes the columns at statement
 * indexes 1 to 8 and readEntity reads them at offset to offset + 7, both in the CREATE TABLE
 * order. Each nullable field is checked for null in both directions, so a null value is stored as
 * NULL and read back as null.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "EXAM_RECORD_INFO" (entity VideoRecord). */
public class ExamRecordInfoDao extends AbstractDao<VideoRecord, Long> {

    public static final String TABLENAME = "EXAM_RECORD_INFO";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * On the entity the EID column is named sortOrder, reached through getSortOrder and
         * setSortOrder, while queries use Properties.eid.
         */
        public final static Property eid = new Property(1, int.class, "sortOrder", false, "EID");
        public final static Property duration = new Property(2, Integer.class, "duration", false, "DURATION");
        public final static Property sequence = new Property(3, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property status = new Property(4, Integer.class, "status", false, "STATUS");
        /**
         * The three byte array properties map to BLOB columns with no NOT NULL, so any of them may
         * be absent in a stored row.
         */
        public final static Property videoBytes = new Property(5, byte[].class, "videoBytes", false, "VIDEO_BYTES");
        public final static Property subjectBytes = new Property(6, byte[].class, "subjectBytes", false, "SUBJECT_BYTES");
        public final static Property summaryBytes = new Property(7, byte[].class, "summaryBytes", false, "SUMMARY_BYTES");
    }

    public ExamRecordInfoDao(DaoConfig config) {
        super(config);
    }

    public ExamRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IF NOT EXISTS is added only when ifNotExists is true. The column list must stay in the order
     * used by Properties, bindValues and readEntity.
     */
    public static void createExamRecordInfoTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"EXAM_RECORD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"EID\" INTEGER NOT NULL," +
                "\"DURATION\" INTEGER," +
                "\"SEQUENCE\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"VIDEO_BYTES\" BLOB," +
                "\"SUBJECT_BYTES\" BLOB," +
                "\"SUMMARY_BYTES\" BLOB);");
    }

    public static void dropExamRecordInfoTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RECORD_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        // Clearing first ensures that every nullable field skipped below is stored as NULL rather
        // than as the value from the previously bound entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sortOrder is a primitive int and is always bound, matching the NOT NULL on EID.
        stmt.bindLong(2, entity.getSortOrder());
        // duration, sequence and status are Integer objects. Each is bound only when non-null, so
        // a record with only status set stores NULL in DURATION and SEQUENCE.
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(3, duration);
        }
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(4, sequence);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }
        // The three blobs use indexes 6, 7 and 8, one above their cursor offsets 5, 6 and 7,
        // because statement binding counts from 1.
        byte[] videoBytes = entity.getVideoBytes();
        if (videoBytes != null) {
            stmt.bindBlob(6, videoBytes);
        }
        byte[] subjectBytes = entity.getSubjectBytes();
        if (subjectBytes != null) {
            stmt.bindBlob(7, subjectBytes);
        }
        byte[] summaryBytes = entity.getSummaryBytes();
        if (summaryBytes != null) {
            stmt.bindBlob(8, summaryBytes);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        VideoRecord entity = new VideoRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        // With offset 0, _id is column 0, EID column 1, DURATION to STATUS columns 2 to 4, and the
        // three blobs columns 5 to 7. Every column except EID passes through isNull so a NULL
        // becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // EID is NOT NULL in the schema, so it is read directly without an isNull check.
        entity.setSortOrder(cursor.getInt(offset + 1));
        entity.setDuration(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSequence(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVideoBytes(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setSubjectBytes(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setSummaryBytes(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(VideoRecord entity, long rowId) {
        // The rowid from the insert becomes the entity's id, which is the _id of the new row, so
        // the same entity can later be updated in place.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao treat these entities as mutable, which lets it write the generated
        // key back through updateKeyAfterInsert.
        return true;
    }
}
