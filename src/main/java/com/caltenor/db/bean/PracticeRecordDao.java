/*
 * Maps PracticeRecord objects to the PRACTICE_RECORD table through greenDAO's AbstractDao. The
 * table has 18 columns: the key, four nullable text columns (DATE, TITLE, DESCRIPTION, REMINDER)
 * and thirteen NOT NULL integers mirroring the entity's int fields. bindValues writes them into
 * greenDAO's reused statement, and readEntity rebuilds an entity from a cursor starting at a given
 * offset. The position of each column must match everywhere: in the Properties ordinals, in the
 * CREATE statement, in the bind indices and in the cursor offsets. Inserting a column in the
 * middle therefore shifts the numbers in all four places. updateKeyAfterInsert gives a new entity
 * its SQLite rowid.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PRACTICE_RECORD" (entity PracticeRecord). */
public class PracticeRecordDao extends AbstractDao<PracticeRecord, Long> {

    public static final String TABLENAME = "PRACTICE_RECORD";

    /**
     * The constants run from ordinal 0 (_id) to 17 (REMINDER), in the same order as the schema.
     * The boolean argument is true only for the _id entry, marking it as the key.
     */
    public static class Properties {
        public final static Property a = new Property(0, Long.class, "id", true, "_id");
        public final static Property b = new Property(1, String.class, "date", false, "DATE");
        public final static Property c = new Property(2, int.class, "timeStamp", false, "TIME_STAMP");
        public final static Property d = new Property(3, int.class, "taskId", false, "TASK_ID");
        public final static Property e = new Property(4, int.class, "taskType", false, "TASK_TYPE");
        public final static Property f = new Property(5, int.class, "energy", false, "ENERGY");
        public final static Property g = new Property(6, int.class, "coins", false, "COINS");
        public final static Property h = new Property(7, int.class, "stars", false, "STARS");
        public final static Property i = new Property(8, int.class, "completed", false, "COMPLETED");
        public final static Property j = new Property(9, int.class, "expirationTime", false, "EXPIRATION_TIME");
        public final static Property k = new Property(10, int.class, "recordedTime", false, "RECORDED_TIME");
        public final static Property l = new Property(11, int.class, "createTime", false, "CREATE_TIME");
        public final static Property m = new Property(12, int.class, "maxGold", false, "MAX_GOLD");
        public final static Property n = new Property(13, int.class, "maxEnergy", false, "MAX_ENERGY");
        public final static Property o = new Property(14, int.class, "maxStars", false, "MAX_STARS");
        public final static Property p = new Property(15, String.class, "title", false, "TITLE");
        public final static Property q = new Property(16, String.class, "description", false, "DESCRIPTION");
        public final static Property r = new Property(17, String.class, "reminder", false, "REMINDER");
    }

    public PracticeRecordDao(DaoConfig config) {
        super(config);
    }

    public PracticeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The thirteen integer columns are NOT NULL, matching primitive ints that always carry a
     * value. The four TEXT columns accept NULL. _id as INTEGER PRIMARY KEY aliases the rowid, so
     * inserting NULL there lets SQLite choose the key.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRACTICE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"DATE\" TEXT," +
                "\"TIME_STAMP\" INTEGER NOT NULL," +
                "\"TASK_ID\" INTEGER NOT NULL," +
                "\"TASK_TYPE\" INTEGER NOT NULL," +
                "\"ENERGY\" INTEGER NOT NULL," +
                "\"COINS\" INTEGER NOT NULL," +
                "\"STARS\" INTEGER NOT NULL," +
                "\"COMPLETED\" INTEGER NOT NULL," +
                "\"EXPIRATION_TIME\" INTEGER NOT NULL," +
                "\"RECORDED_TIME\" INTEGER NOT NULL," +
                "\"CREATE_TIME\" INTEGER NOT NULL," +
                "\"MAX_GOLD\" INTEGER NOT NULL," +
                "\"MAX_ENERGY\" INTEGER NOT NULL," +
                "\"MAX_STARS\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"REMINDER\" TEXT);");
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRACTICE_RECORD\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PracticeRecord entity) {
        // The statement is shared between entities, so parameters are reset before binding.
        // Otherwise a null text field would keep the previous record's string.
        stmt.clearBindings();
        Long id = entity.getId();
        // A missing id leaves parameter 1 NULL, so an insert gets a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the ordinal plus one; DATE is ordinal 1, so it is bound at 2.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Indices 3 to 15 are bound unconditionally, since int fields cannot be null. For example,
        // COINS is ordinal 6 and goes to bind index 7.
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTaskId());
        stmt.bindLong(5, entity.getTaskType());
        stmt.bindLong(6, entity.getEnergy());
        stmt.bindLong(7, entity.getCoins());
        stmt.bindLong(8, entity.getStars());
        stmt.bindLong(9, entity.getCompleted());
        stmt.bindLong(10, entity.getExpirationTime());
        stmt.bindLong(11, entity.getRecordedTime());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getMaxGold());
        stmt.bindLong(14, entity.getMaxEnergy());
        stmt.bindLong(15, entity.getMaxStars());
        // TITLE, DESCRIPTION and REMINDER take the last three indices, 16 to 18; each is skipped
        // when null and so stays NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(16, title);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
        String reminder = entity.getReminder();
        if (reminder != null) {
            stmt.bindString(18, reminder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key at offset, or null when it is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PracticeRecord readEntity(Cursor cursor, int offset) {
        PracticeRecord entity = new PracticeRecord();
        // Builds a new entity and fills it through the overload below, so both paths read the same
        // columns.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PracticeRecord entity, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, COINS comes from column 6 and
        // REMINDER from column 17; with offset 5, they come from 11 and 22.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The integer columns are NOT NULL, so getInt is read directly with no isNull test.
        entity.setTimeStamp(cursor.getInt(offset + 2));
        entity.setTaskId(cursor.getInt(offset + 3));
        entity.setTaskType(cursor.getInt(offset + 4));
        entity.setEnergy(cursor.getInt(offset + 5));
        entity.setCoins(cursor.getInt(offset + 6));
        entity.setStars(cursor.getInt(offset + 7));
        entity.setCompleted(cursor.getInt(offset + 8));
        entity.setExpirationTime(cursor.getInt(offset + 9));
        entity.setRecordedTime(cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.getInt(offset + 11));
        entity.setMaxGold(cursor.getInt(offset + 12));
        entity.setMaxEnergy(cursor.getInt(offset + 13));
        entity.setMaxStars(cursor.getInt(offset + 14));
        // The text columns are checked with isNull so a NULL reads back as null.
        entity.setTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReminder(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected Long updateKeyAfterInsert(PracticeRecord entity, long rowId) {
        // rowId is the rowid SQLite assigned to the insert, identical to _id. Setting it lets the
        // entity be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PracticeRecord entity) {
        // Null when given no entity or one that has not been inserted.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored records in place.
        return true;
    }
}
