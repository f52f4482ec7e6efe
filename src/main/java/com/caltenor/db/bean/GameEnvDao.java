/*
 * Maps AnswerRecord objects to rows of the GAME_ENV SQLite table through greenDAO's AbstractDao.
 * The static create and drop methods manage the schema. bindValues copies an entity into
 * greenDAO's prepared insert or update statement, and the readEntity methods rebuild an entity
 * from a cursor row. Four things must stay in step: each Property ordinal, the column's position
 * in the CREATE statement, the bind index minus one, and the cursor offset step. Adding or
 * reordering a column therefore means editing all four together. After an insert, greenDAO calls
 * updateKeyAfterInsert so the object carries its new row id.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "GAME_ENV" (entity AnswerRecord). */
public class GameEnvDao extends AbstractDao<AnswerRecord, Long> {

    public static final String TABLENAME = "GAME_ENV";

    /**
     * Column metadata for greenDAO queries. The first argument is the column ordinal, the boolean
     * marks the primary key, and the last string is the column name exactly as the schema spells
     * it.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property questionIndex = new Property(1, int.class, "questionIndex", false, "QUESTION_INDEX");
        public final static Property correctCount = new Property(2, int.class, "correctCount", false, "CORRECT_COUNT");
        public final static Property totalCount = new Property(3, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property finished = new Property(5, boolean.class, "finished", false, "FINISHED");
        public final static Property elapsed = new Property(6, int.class, "elapsed", false, "ELAPSED");
        public final static Property attempts = new Property(7, int.class, "attempts", false, "ATTEMPTS");
    }

    public GameEnvDao(DaoConfig config) {
        super(config);
    }

    public GameEnvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a repeated call on an existing database does nothing; with false,
     * execSQL throws if the table is already there. Only ANSWER may hold NULL, since every other
     * field lives in a Java primitive. _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid.
     */
    public static void createGameEnvTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GAME_ENV\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"QUESTION_INDEX\" INTEGER NOT NULL," +
                "\"CORRECT_COUNT\" INTEGER NOT NULL," +
                "\"TOTAL_COUNT\" INTEGER NOT NULL," +
                "\"ANSWER\" TEXT," +
                "\"FINISHED\" INTEGER NOT NULL," +
                "\"ELAPSED\" INTEGER NOT NULL," +
                "\"ATTEMPTS\" INTEGER NOT NULL);");
    }

    public static void dropGameEnvTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ENV\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AnswerRecord entity) {
        // The statement is reused from entity to entity. Clearing it first makes a skipped null
        // field go in as NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving parameter 1 NULL for a new entity lets SQLite assign the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQuestionIndex());
        stmt.bindLong(3, entity.getCorrectCount());
        stmt.bindLong(4, entity.getTotalCount());
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(6, entity.isFinished() ? 1L : 0L);
        stmt.bindLong(7, entity.getElapsed());
        stmt.bindLong(8, entity.getAttempts());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when _id is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AnswerRecord readEntity(Cursor cursor, int offset) {
        AnswerRecord entity = new AnswerRecord();
        // Delegates to the filling overload, so both read paths decode columns identically.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerRecord entity, int offset) {
        // Each column is read at offset plus its property ordinal, so the same code works when
        // this entity's columns start later in a wider cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionIndex(cursor.getInt(offset + 1));
        entity.setCorrectCount(cursor.getInt(offset + 2));
        entity.setTotalCount(cursor.getInt(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value, such as 1 or 2, reads back as true.
        entity.setFinished(cursor.getShort(offset + 5) != 0);
        entity.setElapsed(cursor.getInt(offset + 6));
        entity.setAttempts(cursor.getInt(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(AnswerRecord entity, long rowId) {
        // rowId is what SQLite assigned, which equals _id because _id aliases the rowid. Storing
        // it on the entity lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerRecord entity) {
        // Returns null for a null entity and for an entity that has not been inserted yet.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls to rewrite an existing row from the
        // entity.
        return true;
    }
}
