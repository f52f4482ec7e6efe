/*
 * Sets up the SQLite schema and the sessions for twenty DAO types. The static helpers run each
 * DAO's own create or drop statement in a fixed order. The constructor registers the same DAO
 * classes, so the inherited config map holds one entry per DAO, and newSession passes that map to
 * a DaoSession. The nested open helpers tie the schema version to the Android database lifecycle:
 * the base creates every table on a fresh database, and DevOpenHelper rebuilds everything on
 * upgrade.
 */
package com.caltenor.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class BeanDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and SQLiteOpenHelper; raising it, for example from 1 to 2, makes
     * an open helper call onUpgrade for a database stored at version 1.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        ExamRecordInfoDao.createExamRecordInfoTable(db, ifNotExists);
        LocalPracticeInfoDao.createLocalPracticeInfoTable(db, ifNotExists);
        PracticeRecordDao.createTable(db, ifNotExists);
        TaskRewardRuleDao.createTable(db, ifNotExists);
        VideoHomeWorkDao.createTable(db, ifNotExists);
        GameResourceVersionDao.createGameResourceVersionTable(db, ifNotExists);
        GameEnvDao.createGameEnvTable(db, ifNotExists);
        AudienceResourceDao.createTable(db, ifNotExists);
        DialogueResourceDao.createTable(db, ifNotExists);
        MusicianResourceDao.createTable(db, ifNotExists);
        DistrictResourceDao.createDistrictResourceTable(db, ifNotExists);
        SpyResourceDao.createTable(db, ifNotExists);
        StoriesResourceDao.createTable(db, ifNotExists);

        ActiviedMusicianIdDao.createTable(db, ifNotExists);
        ActiviedStoryIdDao.createTable(db, ifNotExists);
        ActiviedSpyIdDao.createTable(db, ifNotExists);
        ActiviedDistrictIdDao.createTable(db, ifNotExists);

        LocalPushMessageDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        ExamRecordInfoDao.dropExamRecordInfoTable(db, ifExists);
        LocalPracticeInfoDao.dropLocalPracticeInfoTable(db, ifExists);
        PracticeRecordDao.dropTable(db, ifExists);
        TaskRewardRuleDao.dropTable(db, ifExists);
        VideoHomeWorkDao.dropTable(db, ifExists);
        GameResourceVersionDao.dropGameResourceVersionTable(db, ifExists);
        GameEnvDao.dropGameEnvTable(db, ifExists);
        AudienceResourceDao.dropTable(db, ifExists);
        DialogueResourceDao.dropTable(db, ifExists);
        MusicianResourceDao.dropTable(db, ifExists);
        DistrictResourceDao.dropDistrictResourceTable(db, ifExists);
        SpyResourceDao.dropTable(db, ifExists);
        StoriesResourceDao.dropTable(db, ifExists);

        ActiviedMusicianIdDao.dropTable(db, ifExists);
        ActiviedStoryIdDao.dropTable(db, ifExists);
        ActiviedSpyIdDao.dropTable(db, ifExists);
        ActiviedDistrictIdDao.dropTable(db, ifExists);
        LocalPushMessageDao.dropTable(db, ifExists);
    }

    /**
     * DaoSession reads a config for each of these twenty classes, so a class left out here makes
     * its clone call in the session constructor throw.
     */
    public BeanDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(ExamRecordInfoDao.class);
        registerDaoClass(LocalPracticeInfoDao.class);
        registerDaoClass(PracticeRecordDao.class);
        registerDaoClass(TaskRewardRuleDao.class);
        registerDaoClass(VideoHomeWorkDao.class);
        registerDaoClass(GameResourceVersionDao.class);
        registerDaoClass(GameEnvDao.class);
        registerDaoClass(AudienceResourceDao.class);
        registerDaoClass(DialogueResourceDao.class);
        registerDaoClass(MusicianResourceDao.class);
        registerDaoClass(DistrictResourceDao.class);
        registerDaoClass(SpyResourceDao.class);
        registerDaoClass(StoriesResourceDao.class);

        registerDaoClass(ActiviedMusicianIdDao.class);
        registerDaoClass(ActiviedStoryIdDao.class);
        registerDaoClass(ActiviedSpyIdDao.class);
        registerDaoClass(ActiviedDistrictIdDao.class);
        registerDaoClass(LocalPushMessageDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends SchemaOpenHelperBase {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(SQLiteDatabase)}.
     */
    public static abstract class SchemaOpenHelperBase extends SQLiteOpenHelper {

        public SchemaOpenHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
