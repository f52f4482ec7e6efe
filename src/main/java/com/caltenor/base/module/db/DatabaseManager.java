/*
 * Holds one eagerly created instance that owns the open SQLite database and the DAO session built
 * on it. init stores a Context and opens "default"; switchDb moves to another named database, and
 * reset goes back to "default". getDaoSession returns null until init has run.
 */
package com.caltenor.base.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.BeanDaoMaster;
import com.caltenor.db.bean.DaoSession;
import com.orhanobut.logger.Logger;

public class DatabaseManager implements Resettable {

    private static DatabaseManager instance = new DatabaseManager();

    private BeanDaoMaster daoMaster;
    private DaoSession daoSession;
    private Context context;
    private SQLiteDatabase database;

    private String dbName = "default";

    public static DatabaseManager getInstance() {
        return instance;
    }

    private void openDb(String name) {
        database = new BeanDaoMaster.DevOpenHelper(context, name, null).getWritableDatabase();
        daoMaster = new BeanDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public void init(Context context) {
        this.context = context;
        openDb("default");
    }

    /**
     * Null or empty names mean "default", and a name equal to the current one does nothing. For
     * example, starting from "default", switchDb("a") closes default and opens "a", and a repeat
     * switchDb("a") is a no-op.
     */
    public void switchDb(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "default";
        }
        if (!dbName.equals(name)) {
            dbName = name;
            Logger.d("close previous db");
            closeDb();
            Logger.d("load db: " + name);
            openDb(name);
        }
    }

    /**
     * Closes the database and clears the session cache but keeps both references, so getDaoSession
     * returns the old session until a reopen.
     */
    public void closeDb() {
        if (database != null) {
            database.close();
        }
        if (daoSession != null) {
            daoSession.clear();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void reset() {
        //关闭当前数据库
        closeDb();
        //加载默认数据库 (switchDb would skip it when "default" was the one just closed)
        openDb(dbName = "default");
    }
}
