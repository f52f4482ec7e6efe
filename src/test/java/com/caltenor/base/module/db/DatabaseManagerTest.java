/*
 * Checks that DatabaseManager keeps a separate database per account name. Rows written after
 * switchDb to one account are absent from another and come back after switching back. After reset,
 * an empty user table stays open. open resets the shared singleton before switching, because its
 * state survives between tests, and VideoHomeWorkDaoTest uses it too. save writes one UserInfo and
 * one StudentBean, each row holding serialized protobuf bytes next to its key column.
 */
package com.caltenor.base.module.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.caltenor.db.bean.DaoSession;
import com.caltenor.db.bean.StudentBean;
import com.caltenor.db.bean.UserInfo;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

/** UserManager's storage path (UserManager itself waits for its screens): rows per account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /** The shared manager on the given account's database; its static state outlives a test. */
    public static DatabaseManager open(String account) {
        DatabaseManager manager = DatabaseManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // reset before switchDb drops whatever account an earlier test left selected.
        manager.reset();
        manager.switchDb(account);
        return manager;
    }

    /** Turns the main looper until done holds or 5 s pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserting after the loop turns a timeout into a test failure instead of a silent return.
        assertEquals(true, done.getAsBoolean());
    }

    /** As UserManager.saveProfile and saveStudent write them. */
    private static void save(int uid, String nickname, int teacherId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        Data.UserProfile profile = new Data.UserProfile();
        profile.uid = uid;
        profile.nickname = nickname;
        UserInfo info = new UserInfo();
        info.setData(MessageNano.toByteArray(profile));
        // The key columns come from the message, so under insertOrReplace a second save with the
        // same uid replaces the row instead of adding one.
        info.setUid(profile.uid);
        session.getUserInfoDao().insertOrReplace(info);
        Data.Student student = new Data.Student();
        // The student id is uid + 100, for example 101 for uid 1, so both saves for one account
        // hit the same student row.
        student.sid = uid + 100;
        student.teacherId = teacherId;
        StudentBean bean = new StudentBean();
        bean.setData(MessageNano.toByteArray(student));
        bean.setSid(student.sid);
        session.getStudentInfoDao().insertOrReplace(bean);
    }

    @Test
    public void profileAndStudentStayWithTheirAccount() throws Exception {
        DatabaseManager manager = open("1");
        save(1, "Ann", 0);
        // Replaces both rows for uid 1, so the later nickname Anna and teacherId 3 are what comes
        // back.
        save(1, "Anna", 3);
        manager.switchDb("2");
        // Account 2 sees none of account 1's rows.
        assertEquals(0, manager.getDaoSession().getUserInfoDao().count());
        assertEquals(0, manager.getDaoSession().getStudentInfoDao().count());

        manager.switchDb("1");
        // As UserManager.loadFromDatabase reads them: the first row of each table.
        List<UserInfo> users = manager.getDaoSession().getUserInfoDao().queryBuilder().list();
        assertEquals(1, users.size());
        assertEquals("Anna", Data.UserProfile.parseFrom(users.get(0).getData()).nickname);
        List<StudentBean> students = manager.getDaoSession().getStudentInfoDao().queryBuilder().list();
        assertEquals(1, students.size());
        assertEquals(3, Data.Student.parseFrom(students.get(0).getData()).teacherId);
    }

    @Test
    public void resetLeavesTheDefaultDatabaseOpen() {
        DatabaseManager manager = open("default");
        // A second reset right after open still leaves getDaoSession usable, with an empty user
        // table.
        manager.reset();
        assertEquals(0, manager.getDaoSession().getUserInfoDao().count());

        manager.switchDb("5");
        save(5, "Bo", 0);
        // The rows of account 5 are hidden by reset, not deleted: switching back finds the one
        // saved row.
        manager.reset();
        assertEquals(0, manager.getDaoSession().getUserInfoDao().count());
        manager.switchDb("5");
        assertEquals(1, manager.getDaoSession().getUserInfoDao().count());
    }
}
