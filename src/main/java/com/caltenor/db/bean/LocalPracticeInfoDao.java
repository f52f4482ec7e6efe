/*
 * Stores ProfileRecord objects in the LOCAL_PRACTICE_INFO table through greenDAO's AbstractDao.
 * Unlike the neighbouring DAOs, every non-key column is nullable and the entity uses boxed Integer
 * and Boolean fields. Both bindValues and readEntity therefore test each field for null, keeping
 * "unset" apart from zero or false across a save and reload. The static methods create or drop the
 * table, and updateKeyAfterInsert copies the new rowid into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "LOCAL_PRACTICE_INFO" (entity ProfileRecord). */
public class LocalPracticeInfoDao extends AbstractDao<ProfileRecord, Long> {

    public static final String TABLENAME = "LOCAL_PRACTICE_INFO";

    /**
     * The constants are listed in ordinal order 0 to 6, which is also the column order of the
     * schema and the cursor order readEntity expects.
     */
    public static class Properties {
        public final static Property a = new Property(0, Long.class, "id", true, "_id");
        public final static Property b = new Property(1, Integer.class, "age", false, "AGE");
        public final static Property c = new Property(2, Integer.class, "grade", false, "GRADE");
        public final static Property d = new Property(3, Boolean.class, "enrolled", false, "ENROLLED");
        public final static Property e = new Property(4, Integer.class, "classId", false, "CLASS_ID");
        public final static Property f = new Property(5, Integer.class, "seatNo", false, "SEAT_NO");
        public final static Property g = new Property(6, String.class, "nickname", false, "NICKNAME");
    }

    public LocalPracticeInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalPracticeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * No column carries NOT NULL, so any field may be absent. ifNotExists true makes the call a
     * no-op when the table already exists.
     */
    public static void createLocalPracticeInfoTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LOCAL_PRACTICE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"AGE\" INTEGER," +
                "\"GRADE\" INTEGER," +
                "\"ENROLLED\" INTEGER," +
                "\"CLASS_ID\" INTEGER," +
                "\"SEAT_NO\" INTEGER," +
                "\"NICKNAME\" TEXT);");
    }

    public static void dropLocalPracticeInfoTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PRACTICE_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProfileRecord entity) {
        // The statement is reused, so every parameter is reset to NULL first. Each null check
        // below can then simply skip binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Unboxing a null Integer would throw, hence the check before bindLong.
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(2, age);
        }
        Integer grade = entity.getGrade();
        if (grade != null) {
            stmt.bindLong(3, grade);
        }
        // Three states are stored: null becomes NULL, true becomes 1, false becomes 0.
        Boolean enrolled = entity.isEnrolled();
        if (enrolled != null) {
            stmt.bindLong(4, enrolled ? 1L : 0L);
        }
        Integer classId = entity.getClassId();
        if (classId != null) {
            stmt.bindLong(5, classId);
        }
        Integer seatNo = entity.getSeatNo();
        if (seatNo != null) {
            stmt.bindLong(6, seatNo);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ProfileRecord readEntity(Cursor cursor, int offset) {
        ProfileRecord entity = new ProfileRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProfileRecord entity, int offset) {
        // Every column goes through an isNull check. Without it, getInt would turn a NULL into 0
        // and a missing value would come back as a real zero.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAge(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // A non-NULL value reads as true when nonzero, so a stored 0 gives false and a stored 1
        // gives true.
        entity.setEnrolled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setClassId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSeatNo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(ProfileRecord entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity so later updates target the same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProfileRecord entity) {
        // Null for a null entity or one never inserted.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets update() rewrite the row.
        return true;
    }
}
