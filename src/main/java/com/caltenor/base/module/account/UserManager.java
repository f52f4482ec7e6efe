/*
 * Holds the signed-in account id, user profile and student record in memory, and persists them.
 * The account id goes to preferences on an IO worker. The profile and student are stored as
 * protobuf bytes in the database, written off the main thread with insertOrReplace. The
 * constructor restores only the last account id; reload reads the stored profile and student back,
 * and reset empties all three.
 */
package com.caltenor.base.module.account;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.StudentBean;
import com.caltenor.db.bean.UserInfo;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.setting.teacher.BindedTeacherActivity;
import com.google.protobuf.nano.MessageNano;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManager implements Resettable {
    private static UserManager INSTANCE = new UserManager();
    private Data.UserProfile userProfile;
    private Data.Student student;
    /**
     * An empty string means no account; the constructor replaces it with the last saved id, if
     * any.
     */
    private String accountId = "";

    private UserManager() {
        // Profile and student start as empty messages, so getProfile and getStudent are non-null
        // before reload. isLoggedIn is false until a profile with a nonzero uid arrives.
        accountId = PreferenceHelper.getInstance().getString("LAST_ACCOUNT_ID_KEY", "");
        userProfile = new Data.UserProfile();
        student = new Data.Student();
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The student is serialized on the caller's thread, so the stored bytes are a snapshot taken
     * at call time. Only the database write runs on IO, and both its result and any error are
     * ignored.
     */
    private void saveStudent(Data.Student student) {
        if (student != null) {
            StudentBean studentBean = new StudentBean();
            studentBean.setData(MessageNano.toByteArray(student));
            studentBean.setSid(student.sid);
            Observable.create((Observable.OnSubscribe<Void>) voidSubscriber -> {
                DatabaseManager.getInstance().getDaoSession().getStudentInfoDao().insertOrReplace(studentBean);
                voidSubscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(voidsub -> {

                    }, throwable -> {

                    });
        }
    }

    /**
     * Works like saveStudent: the profile bytes and uid are captured now, and the insertOrReplace
     * runs on IO with failures ignored.
     */
    private void saveProfile(Data.UserProfile profile) {
        if (profile != null) {
            UserInfo userInfo = new UserInfo();
            userInfo.setData(MessageNano.toByteArray(profile));
            userInfo.setUid(profile.uid);
            Observable.create((Observable.OnSubscribe<Void>) voidSubscriber -> {
                DatabaseManager.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
                voidSubscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(voidsub -> {

                    }, throwable -> {

                    });
        }
    }

    /**
     * Runs synchronously on the caller's thread and takes only the first row of each table. An
     * empty table or unparsable bytes yields an empty message, whose uid of 0 makes isLoggedIn
     * false.
     */
    private void loadFromDatabase() {
        UserInfo dbUserInfo;
        List<UserInfo> list = DatabaseManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder().list();
        dbUserInfo = list.size() > 0 ? list.get(0) : null;
        Data.UserProfile profile = new Data.UserProfile();
        if (dbUserInfo != null && dbUserInfo.getData() != null) {
            try {
                profile = Data.UserProfile.parseFrom(dbUserInfo.getData());
            } catch (Exception e) {
                e.printStackTrace();
                profile = new Data.UserProfile();
            }
        }
        userProfile = (profile);


        StudentBean dbStudent;
        List<StudentBean> studentBeanList = DatabaseManager.getInstance().getDaoSession().getStudentInfoDao().queryBuilder().list();
        dbStudent = studentBeanList.size() > 0 ? studentBeanList.get(0) : null;
        Data.Student st = new Data.Student();
        if (dbStudent != null && dbStudent.getData() != null) {
            try {
                st = Data.Student.parseFrom(dbStudent.getData());
            } catch (Exception e) {
                e.printStackTrace();
                st = new Data.Student();
            }
        }
        student = (st);

    }

    private void saveAccountIdAsync() {
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        // The task reads the accountId field when it runs, not when it is scheduled. So after
        // setAccountId("a") and then setAccountId("b"), both writes may store "b".
        worker.schedule(() -> saveAccountIdAndUnsubscribe(worker));
    }

    public void setStudent(Data.Student student) {
        // A null student is ignored, and the current record is kept.
        if (student != null) {
            this.student = student;
            saveStudent(student);
        }
    }

    public void setProfile(Data.UserProfile userProfile) {
        // Also rewrites accountId from the uid (for example, uid 1024 gives "1024") without saving
        // it to preferences. A null profile throws a NullPointerException here.
        accountId = "" + userProfile.uid;
        this.userProfile = userProfile;
        com.orhanobut.logger.Logger.d((Object) ("保存用户资料 " + userProfile.toString()));
        saveProfile(userProfile);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
        saveAccountIdAsync();
    }

    void saveAccountIdAndUnsubscribe(Scheduler.Worker worker) {
        PreferenceHelper.getInstance().putString("LAST_ACCOUNT_ID_KEY", accountId);
        worker.unsubscribe();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setIdCardPhoto(String url) {
        // Creates the authority block on first use, changes the shared student in place, and then
        // persists the whole record.
        if (student.authinfo == null) {
            student.authinfo = new Data.Authority();
        }
        student.authinfo.idCardPhoto = url;
        saveStudent(student);
    }

    public Data.UserProfile getProfile() {
        return userProfile;
    }

    public void setPhotoUrl(String url) {
        if (student.authinfo == null) {
            student.authinfo = new Data.Authority();
        }
        student.authinfo.photoURL = url;
        saveStudent(student);
    }

    public Data.Student getStudent() {
        return student;
    }

    public void reload() {
        loadFromDatabase();
    }

    public boolean isLoggedIn() {
        return userProfile.uid != 0;
    }

    public boolean isAuthorized() {
        // Needs both an authority block and status 2. A student with status 2 but no authinfo is
        // not authorized, and getAuthStatus reports 0 for it.
        return student != null && student.authinfo != null && student.status == 2;
    }

    public int getAuthStatus() {
        return (student == null || student.authinfo == null) ? 0 : student.status;
    }

    public void navigateToBindTeacher() {
        // A teacherId of 0 means no teacher is bound, so the bind screen opens; otherwise the
        // bound-teacher screen opens.
        if (getStudent().teacherId == 0) {
            BindTeacherActivity.start();
        } else {
            BindedTeacherActivity.start();
        }
    }

    @Override
    public void reset() {
        accountId = "";
        // Going through setAccountId also saves the empty id to preferences, so a new UserManager
        // starts without an account. The stored database rows are not touched here.
        setAccountId(accountId);
        userProfile = null;
        userProfile = new Data.UserProfile();
        student = null;
        student = new Data.Student();
    }
}
