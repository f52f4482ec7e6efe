/*
 * Persists ProgressRecord objects in the GAME_RESOURCE_VERSION table through greenDAO's
 * AbstractDao. The table holds six integer counters beside the key. bindValues writes them in
 * ordinal order into greenDAO's reused statement, and readEntity reads them back at offset plus
 * the same ordinal. The create and drop helpers run raw DDL and must be called on a writable
 * database before any insert or query. After an insert, the row id SQLite chose is written back
 * into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "GAME_RESOURCE_VERSION" (entity ProgressRecord). */
public class GameResourceVersionDao extends AbstractDao<ProgressRecord, Long> {

    public static final String TABLENAME = "GAME_RESOURCE_VERSION";

    /**
     * Ordinals 0 to 6 match the column order of the CREATE statement. Bind indices are these
     * ordinals plus one; for example, coins is ordinal 3 and bind 4.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property exp = new Property(2, int.class, "exp", false, "EXP");
        public final static Property coins = new Property(3, int.class, "coins", false, "COINS");
        public final static Property stars = new Property(4, int.class, "stars", false, "STARS");
        public final static Property rank = new Property(5, int.class, "rank", false, "RANK");
        public final static Property streak = new Property(6, int.class, "streak", false, "STREAK");
    }

    public GameResourceVersionDao(DaoConfig config) {
        super(config);
    }

    public GameResourceVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Every column except _id is NOT NULL, matching the entity's primitive int fields. A row
     * inserted with any of them NULL would be rejected.
     */
    public static void createGameResourceVersionTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GAME_RESOURCE_VERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEVEL\" INTEGER NOT NULL," +
                "\"EXP\" INTEGER NOT NULL," +
                "\"COINS\" INTEGER NOT NULL," +
                "\"STARS\" INTEGER NOT NULL," +
                "\"RANK\" INTEGER NOT NULL," +
                "\"STREAK\" INTEGER NOT NULL);");
    }

    public static void dropGameResourceVersionTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_RESOURCE_VERSION\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProgressRecord entity) {
        // Clearing removes the previous entity's values, so only the id, when present, and the six
        // counters written below are bound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite picks a fresh rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getExp());
        stmt.bindLong(4, entity.getCoins());
        stmt.bindLong(5, entity.getStars());
        stmt.bindLong(6, entity.getRank());
        stmt.bindLong(7, entity.getStreak());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, returning null for a NULL value.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ProgressRecord readEntity(Cursor cursor, int offset) {
        ProgressRecord entity = new ProgressRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProgressRecord entity, int offset) {
        // No null checks on the counters: each column is NOT NULL, so getInt reads a stored
        // number.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setExp(cursor.getInt(offset + 2));
        entity.setCoins(cursor.getInt(offset + 3));
        entity.setStars(cursor.getInt(offset + 4));
        entity.setRank(cursor.getInt(offset + 5));
        entity.setStreak(cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(ProgressRecord entity, long rowId) {
        // Writes SQLite's rowid back into the entity; this equals _id, since _id is INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProgressRecord entity) {
        // Null means either no entity or an entity not yet saved.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets update() rewrite an existing row from this entity.
        return true;
    }
}
