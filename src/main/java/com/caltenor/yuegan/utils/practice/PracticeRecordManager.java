/*
 * Keeps task practice and free practice progress in two local tables and sends it to the server.
 * savePracticeRecord and saveLocalPractice write rows on the caller's thread, and merge with any
 * existing row for the same task id by reusing its id and adding up the counters. syncPractices
 * reads pending rows on an I/O thread and, on the main thread, passes them through
 * SubmitLocalPracticeAction and SubmitPracticeRecordAction back into submitLocalPractice and
 * uploadLocalRecords. Rows that upload successfully are deleted. The one shared instance holds the
 * last batch request handle, which reset destroys.
 */
package com.caltenor.yuegan.utils.practice;

import android.util.SparseArray;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.LocalPracticeInfoDao;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.db.bean.PracticeRecordDao;
import com.caltenor.db.bean.ProfileRecord;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.module.task.audio.CaptureAudioTaskInfo;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PracticeRecordManager implements Resettable {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same handler and lists.
     */
    private static PracticeRecordManager INSTANCE = new PracticeRecordManager();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set only by submitLocalPractice, so it refers to the latest batch request; earlier handles
     * are dropped without being destroyed.
     */
    private ApiRequestHandler requestHandler;

    private List<ProfileRecord> localRecords = new ArrayList<>();
    private List<Task.FreePractice> freePractices = new ArrayList<>();

    private PracticeRecordManager() {
    }

    public static PracticeRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Cancels the pending batch request, if any, and empties the in-memory lists; database rows
     * are left untouched.
     */
    @Override
    public void reset() {
        if (requestHandler != null) {
            requestHandler.destroy();
            requestHandler = null;
        }

        localRecords.clear();
        freePractices.clear();
    }

    /**
     * Sends one task's figures. On success, or on a failure with error code 301, the task's rows
     * are removed from both tables through deleteByTaskId, so the next sync does not send them
     * again; other failures keep the rows for a later retry.
     */
    private void uploadPracticeDuration(final int taskId, int coins, int recordedTime) {
        TaskApiManager.getInstance().submitPracticeRecord(taskId, coins, recordedTime)
                .setApiRequestCallback(new ApiCallback<Task.PracticeTodayTaskResp>() {

                    @Override
                    public void onSuccess(Task.PracticeTodayTaskResp practiceTodayTaskResp) {
                        deleteByTaskId(taskId);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorTips) {
                        Logger.i("提交taskId " + taskId + "的时长与练习记录失败");
                        if (errorCode == 301) {
                            deleteByTaskId(taskId);
                        }
                    }
                })
                .go();
    }

    /**
     * Takes seconds since the epoch and renders them as a yyyy-MM-dd date in the default time
     * zone; the 1000L makes the multiply use long, since for example 2,000,000,000 × 1000 would
     * overflow int.
     */
    private static String formatTimestamp(int timestamp) {
        return dateFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * 从数据库加载未提交的自由练习记录
     *
     * @return Observable
     */
    private Observable<List<Task.FreePractice>> loadFreePractices() {
        // The query runs on an I/O thread and the list is delivered on the main thread. With no
        // matching rows an empty list is emitted, and submitLocalPractice then sends nothing.
        return Observable.create(new Observable.OnSubscribe<List<Task.FreePractice>>() {
            @Override
            public void call(Subscriber<? super List<Task.FreePractice>> subscriber) {
                List<ProfileRecord> localData = DatabaseManager.getInstance().getDaoSession()
                        .getLocalPracticeInfoDao()
                        .queryBuilder()
                        .where(LocalPracticeInfoDao.Properties.f.eq(4))
                        .list();
                List<Task.FreePractice> freePractices = new ArrayList<>();
                for (ProfileRecord record : localData) {
                    // Each row becomes one entry: getClassId is used as date, getGrade as
                    // exerciseTime, and punchClock is always 1.
                    Task.FreePractice practice = new Task.FreePractice();
                    practice.date = record.getClassId();
                    practice.punchClock = 1;
                    practice.exerciseTime = record.getGrade();
                    freePractices.add(practice);
                }
                subscriber.onNext(freePractices);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 从数据库加载任务练习记录
     *
     * @return Observable
     */
    @Deprecated
    private Observable<List<ProfileRecord>> loadPendingRecords() {
        // Same threading as loadFreePractices, but it emits the raw rows whose f equals 1 without
        // converting them.
        return Observable.create(new Observable.OnSubscribe<List<ProfileRecord>>() {
            @Override
            public void call(Subscriber<? super List<ProfileRecord>> subscriber) {
                List<ProfileRecord> localData = DatabaseManager.getInstance().getDaoSession()
                        .getLocalPracticeInfoDao()
                        .queryBuilder()
                        .where(LocalPracticeInfoDao.Properties.f.eq(1))
                        .list();
                subscriber.onNext(localData);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The lock covers only building and subscribing the Observable; the query and the upload run
     * later, outside it.
     */
    private synchronized void uploadFreePractices() {
        loadFreePractices().subscribe(SubmitLocalPracticeAction.create(this));
    }

    private synchronized void uploadPendingRecords() {
        loadPendingRecords().subscribe(SubmitPracticeRecordAction.create(this));
    }

    /**
     * Deletes every PracticeRecord row whose e equals flag, in the background; the subscriber
     * ignores the result and swallows errors, so a failed delete is silent.
     */
    public void removeRecords(final int flag) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                DatabaseManager.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder()
                        .where(PracticeRecordDao.Properties.e.eq(flag))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    /**
     * Note the column mapping that uploadLocalRecords relies on: classId holds recordedTime, age
     * holds taskId, grade holds position and seatNo holds coins.
     */
    public void saveLocalPractice(int recordedTime, int coins, int taskId, int position) {
        ProfileRecord localRecord = new ProfileRecord();
        localRecord.setNickname(formatTimestamp(recordedTime));
        localRecord.setClassId(recordedTime);
        localRecord.setAge(taskId);
        localRecord.setGrade(position);
        localRecord.setEnrolled(true);
        localRecord.setSeatNo(coins);

        List<ProfileRecord> localRecords = DatabaseManager.getInstance().getDaoSession()
                .getLocalPracticeInfoDao()
                .queryBuilder()
                .where(LocalPracticeInfoDao.Properties.b.eq(taskId))
                .limit(1)
                .list();

        // When a row for the same taskId exists, its id is reused so insertOrReplace overwrites
        // it, and grade accumulates; for example, stored grade 3 plus new position 2 gives 5. The
        // other columns take the new values.
        if (localRecords.size() > 0) {
            ProfileRecord record = localRecords.get(0);
            localRecord.setId(record.getId());
            localRecord.setGrade(record.getGrade() + localRecord.getGrade());
        }

        DatabaseManager.getInstance().getDaoSession()
                .getLocalPracticeInfoDao()
                .insertOrReplace(localRecord);
    }

    public void savePracticeRecord(CaptureAudioTaskInfo taskInfo, Data.TodayTaskInfo todayTaskInfo) {
        PracticeRecord record = new PracticeRecord();
        record.setEnergy(taskInfo.energy);
        record.setCoins(taskInfo.coins);
        record.setStars(taskInfo.stars);
        record.setTaskId(todayTaskInfo.taskId);
        record.setTaskType(todayTaskInfo.type);
        record.setCompleted(taskInfo.completed ? 1 : 0);
        record.setExpirationTime(todayTaskInfo.expirationTime);
        record.setRecordedTime(taskInfo.recordedTime);

        // Current time in whole seconds, truncated to int, used for the date string, timeStamp and
        // createTime.
        int timeStamp = (int) (System.currentTimeMillis() / 1000);
        record.setDate(formatTimestamp(timeStamp));
        record.setTimeStamp(timeStamp);
        record.setCreateTime(timeStamp);

        record.setMaxGold(todayTaskInfo.maxGold);
        record.setMaxEnergy(todayTaskInfo.maxEnergy);
        record.setMaxStars(todayTaskInfo.maxStars);
        record.setTitle(todayTaskInfo.title);
        record.setDescription(todayTaskInfo.description);
        record.setReminder(todayTaskInfo.reminder);

        List<PracticeRecord> records = DatabaseManager.getInstance().getDaoSession()
                .getPracticeRecordDao()
                .queryBuilder()
                .where(PracticeRecordDao.Properties.d.eq(record.getTaskId()))
                .limit(1)
                .list();

        // Merging with an existing row for this task: energy, coins, stars and recordedTime are
        // summed (coins 10 stored plus 5 new gives 15), while completed, expiration time and date
        // keep the stored values.
        if (records.size() > 0) {
            PracticeRecord practiceRecord = records.get(0);
            record.setId(practiceRecord.getId());
            record.setEnergy(record.getEnergy() + practiceRecord.getEnergy());
            record.setCoins(record.getCoins() + practiceRecord.getCoins());
            record.setStars(record.getStars() + practiceRecord.getStars());
            record.setCompleted(practiceRecord.getCompleted());
            record.setExpirationTime(practiceRecord.getExpirationTime());
            record.setRecordedTime(record.getRecordedTime() + practiceRecord.getRecordedTime());
            record.setDate(practiceRecord.getTitle());
            record.setDate(practiceRecord.getDate());
        }

        DatabaseManager.getInstance().getDaoSession()
                .getPracticeRecordDao()
                .insertOrReplace(record);
    }

    /**
     * Called on the main thread by SubmitPracticeRecordAction and starts one request per row.
     * Because of how saveLocalPractice fills the row, getGrade is sent as coins and getClassId as
     * recordedTime.
     */
    void uploadLocalRecords(List<ProfileRecord> localRecords) {
        if (localRecords.size() > 0) {
            for (ProfileRecord record : localRecords) {
                uploadPracticeDuration(record.getAge(), record.getGrade(), record.getClassId());
            }
        }
    }

    /**
     * Returns the e == 4 row with the largest c, or null when the table has no such row.
     */
    public PracticeRecord getLatestRecord() {
        List<PracticeRecord> records = DatabaseManager.getInstance().getDaoSession().getPracticeRecordDao()
                .queryBuilder()
                .where(PracticeRecordDao.Properties.e.eq(4))    //flag = 4 表示自由练习任务
                .orderDesc(PracticeRecordDao.Properties.c)
                .limit(1)
                .list();
        return records.size() > 0 ? records.get(0) : null;
    }

    /**
     * Removes the task from both tables. An exception is printed and not rethrown, so if the first
     * delete fails the second one is skipped.
     */
    public void deleteByTaskId(final int taskId) {
        try {
            DatabaseManager.getInstance().getDaoSession().getLocalPracticeInfoDao()
                    .queryBuilder()
                    .where(LocalPracticeInfoDao.Properties.b.eq(taskId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            DatabaseManager.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder()
                    .where(PracticeRecordDao.Properties.d.eq(taskId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list sends no request and leaves requestHandler as it was. The handle is kept so
     * reset can cancel the request while it is in flight.
     */
    void submitLocalPractice(List<Task.FreePractice> freePractices) {
        if (freePractices.size() > 0) {
            requestHandler = TaskApiManager.getInstance().submitLocalPracticeInfo(freePractices)
                    .setApiRequestCallback(new ApiCallback<Task.DailyFreePracticeResp>() {
                        @Override
                        public void onSuccess(Task.DailyFreePracticeResp dailyFreePracticeResp) {
                            // After the batch is accepted, both the local free practice rows and
                            // the PracticeRecord rows with e == 4 are cleared in the background. A
                            // failed batch keeps them for the next sync.
                            clearLocalPractice();
                            removeRecords(4);
                            Logger.i("批量提交成功");
                        }

                        @Override
                        public void onFailure(int errorCode, String errorTips) {
                            Logger.d("批量提交失败 " + errorTips);
                        }
                    }).go();
        }
    }

    /**
     * Builds a map keyed by task id; if two rows share a task id, the one loaded later replaces
     * the earlier one.
     */
    public SparseArray<PracticeRecord> getRecordMap() {
        List<PracticeRecord> records = DatabaseManager.getInstance().getDaoSession()
                .getPracticeRecordDao()
                .loadAll();
        SparseArray<PracticeRecord> recordMap = new SparseArray<>();
        for (PracticeRecord record : records) {
            recordMap.put(record.getTaskId(), record);
        }
        return recordMap;
    }

    /**
     * The row count is read as a long and narrowed to int.
     */
    public int getRecordCount() {
        return (int) DatabaseManager.getInstance().getDaoSession().getPracticeRecordDao()
                .queryBuilder()
                .count();
    }

    /**
     * Does the same deletions as a successful batch, but synchronously on the caller's thread,
     * with any exception printed rather than thrown.
     */
    public void clearSubmittedRecords() {
        try {
            DatabaseManager.getInstance().getDaoSession()
                    .getLocalPracticeInfoDao()
                    .queryBuilder()
                    .where(LocalPracticeInfoDao.Properties.f.eq(4))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();

            DatabaseManager.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder()
                    .where(PracticeRecordDao.Properties.e.eq(4))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the f == 4 local rows on an I/O thread; both the completion action and the error
     * action do nothing.
     */
    public void clearLocalPractice() {
        Observable.create(new Observable.OnSubscribe<ProfileRecord>() {
            @Override
            public void call(Subscriber<? super ProfileRecord> subscriber) {
                DatabaseManager.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder()
                        .where(LocalPracticeInfoDao.Properties.f.eq(4))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocalRecordSuccessAction.getInstance(), ErrorLogAction.getInstance());
    }

    /**
     * Both uploads start independently, and neither waits for the other to finish.
     */
    public void syncPractices() {
        uploadFreePractices();
        uploadPendingRecords();
    }

}
