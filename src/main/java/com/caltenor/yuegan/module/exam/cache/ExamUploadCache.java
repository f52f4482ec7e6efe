/*
 * Keeps exam video records in the database and in two in-memory maps keyed by exam id. One map
 * holds status 2 records; the other holds status 3 records whose files still exist locally and so
 * wait for upload. restoreRecords rebuilds the maps from the database on an io thread, and
 * saveRecord replaces a subject's record in both maps and stores it. getPendingCount reports the
 * size of the upload list, while removeExam and reset drop entries. The maps are touched only
 * inside synchronized methods of the single shared instance, so background loads and saves do not
 * interleave with reads.
 */
package com.caltenor.yuegan.module.exam.cache;

import android.text.TextUtils;
import android.util.Log;

import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.ExamRecordInfoDao;
import com.caltenor.db.bean.VideoRecord;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作用:和考试相关的缓存
 */

public class ExamUploadCache implements Resettable {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static ExamUploadCache instance = new ExamUploadCache();

    private ExamUploadCache() {

    }

    public synchronized void removeExam(int eid) {
        // The maps change right away under the lock, while the row deletion runs later on an io
        // thread, so memory is updated before the database.
        uploadRecords.remove(Integer.valueOf(eid));
        cachedRecords.remove(Integer.valueOf(eid));
        Observable.create(subscriber -> {
            // Deletes every row whose eid matches, whatever its status.
            DatabaseManager.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder()
                    .where(ExamRecordInfoDao.Properties.eid.eq(eid))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Completion is not reported to the caller, and failures are only logged.
     */
    public void restoreRecords(){
        Observable.create(subscriber -> loadRecords(subscriber))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ExamUploadCache", "restoreRecords failed", e);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    synchronized void loadRecords(Subscriber subscriber) {
        List<VideoRecord> records = DatabaseManager.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().list();
        // With no rows, the maps are left as they are.
        if (!(records.size() > 0)) {
            subscriber.onCompleted();
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            VideoRecord record = records.get(i);
            // The exam id is read from the sort order field, where doSaveRecord stores it. Rows
            // with a status other than 2 or 3 are skipped.
            if (Integer.valueOf(2).equals(record.getStatus())) {
                if (!cachedRecords.containsKey(record.getSortOrder())) {
                    cachedRecords.put(record.getSortOrder(), new ArrayList<VideoRecord>());
                    com.orhanobut.logger.Logger.i("创建eid");

                }
                cachedRecords.get(record.getSortOrder()).add(record);
            } else if (Integer.valueOf(3).equals(record.getStatus())) {
                // The local-file check runs for every status 3 row.
                record.parseVideoInfo();
                // only local files that still exist are queued again
                if (!isLocalUrl(record.videoInfo.commitURL) || !StorageUtils.fileExists(record.videoInfo.commitURL)) {
                    continue;
                }
                // A record is grouped under its exam only after it passes the file check, so an
                // exam whose files are all gone gets no upload list entry.
                if (!uploadRecords.containsKey(record.getSortOrder())) {
                    uploadRecords.put(record.getSortOrder(), new ArrayList<VideoRecord>());
                    com.orhanobut.logger.Logger.i("创建eid");

                }
                uploadRecords.get(record.getSortOrder()).add(record);

            }
        }
        subscriber.onCompleted();
    }

    public static ExamUploadCache getInstance() {
        return instance;
    }

    private Map<Integer, List<VideoRecord>> cachedRecords = new HashMap<>();
    private Map<Integer, List<VideoRecord>> uploadRecords = new HashMap<>();

    /**
     * Returns 0 both when the exam has no upload list and when that list is empty.
     */
    public synchronized int getPendingCount(int eid) {
        if (uploadRecords.containsKey(eid)) {
            int size = uploadRecords.get(eid).size();
            if (size > 0) {
                return size;
            }
        }
        return 0;
    }

    /**
     * Returns at once. The map update and database write happen later on an io thread in
     * doSaveRecord, so getPendingCount may not yet include this save.
     */
    public synchronized void saveRecord(int eid, int index, Data.VideoInfo videoInfo, Data.Subject subject) {
        Observable.create(subscriber -> doSaveRecord(eid, subject, index, videoInfo, subscriber))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ExamUploadCache", "saveRecord failed", e);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

    }


    /**
     * Updates the in-memory lists for the exam and stores the record in the database.
     */
    synchronized void doSaveRecord(int eid, Data.Subject subject, int index, Data.VideoInfo videoInfo, Subscriber subscriber) {
        // Records of one exam are matched by subject. The subject's sid is stored in the duration
        // field, so any earlier record with the same sid is dropped and each subject keeps one
        // entry.
        if (!cachedRecords.containsKey(eid)) {
            cachedRecords.put(eid, new ArrayList<VideoRecord>());
            com.orhanobut.logger.Logger.i("创建eid");
        } else {
            List<VideoRecord> cachedRecord = cachedRecords.get(eid);
            Iterator<VideoRecord> recordIterator = cachedRecord.iterator();
            while (recordIterator.hasNext()) {
                VideoRecord next = recordIterator.next();
                if (next.getDuration() == (subject.sid)) {
                    recordIterator.remove();
                }
            }
        }
        // The exam id goes into the sort order field and the sid into duration; these are the
        // values loadRecords and the removal loops read back.
        VideoRecord videoRecord = new VideoRecord();
        videoRecord.setSortOrder(eid);
        videoRecord.setDuration(subject.sid);
        videoRecord.setSequence(index);
        videoRecord.setSubjectBytes(MessageNano.toByteArray(subject));
        // With a null videoInfo, no status or video bytes are stored, and the record goes only
        // into the cached list, never into the upload list.
        if (videoInfo != null) {
            videoRecord.setStatus(videoInfo.state);
            videoRecord.setVideoBytes(MessageNano.toByteArray(videoInfo));
        }
        cachedRecords.get(eid).add(videoRecord);
        if (!uploadRecords.containsKey(eid)) {
            uploadRecords.put(eid, new ArrayList<VideoRecord>());
            com.orhanobut.logger.Logger.i("创建eid");
        } else {
            List<VideoRecord> uploadRecord = uploadRecords.get(eid);
            Iterator<VideoRecord> recordIterator = uploadRecord.iterator();
            while (recordIterator.hasNext()) {
                VideoRecord next = recordIterator.next();
                if (next.getDuration() == (subject.sid)) {
                    recordIterator.remove();
                }
            }
        }
        if (videoInfo != null) {
            // Only state 3 queues the record for upload. For example, saving sid 7 with state 3
            // twice leaves one upload entry for sid 7, because the earlier one was removed above.
            if (videoInfo.state == 3) {
                uploadRecords.get(eid).add(videoRecord);

            } else if (videoInfo.state == 2) {
                if (uploadRecords.containsKey(eid)) {
                    List<VideoRecord> uploadRecord = uploadRecords.get(eid);
                    Iterator<VideoRecord> recordIterator = uploadRecord.iterator();
                    while (recordIterator.hasNext()) {
                        VideoRecord next = recordIterator.next();
                        if (next.getDuration() == (subject.sid)) {
                            // The list is changed directly rather than through the iterator, and
                            // break follows at once, so the iterator is never advanced after the
                            // change; advancing it would throw ConcurrentModificationException.
                            uploadRecord.remove(next);
                            com.orhanobut.logger.Logger.i("曾经有过上传失败的,现在溢出");
                            break;
                        }
                    }
                }

            } else {
                com.orhanobut.logger.Logger.i("开始上传的");
            }
        }
        // The database write comes last, after both maps are updated, all within the same lock.
        DatabaseManager.getInstance().getDaoSession().getExamRecordInfoDao().insertOrReplace(videoRecord);
        subscriber.onCompleted();
    }

    /**
     * Any non-empty url not starting with http counts as local. A path like /storage/x.mp4 is
     * local, while http and https urls are not; null or empty gives false.
     */
    public boolean isLocalUrl(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http");
    }

    /**
     * Reads the database directly rather than the maps and returns the exam's status 2 rows. The
     * query runs on an io thread and results arrive on the main thread.
     */
    public Observable<List<VideoRecord>> fetchRecords(final int eid) {
        return Observable.create(new Observable.OnSubscribe<List<VideoRecord>>() {
            @Override
            public void call(Subscriber<? super List<VideoRecord>> subscriber) {
                List<VideoRecord> items = DatabaseManager.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().
                        where(ExamRecordInfoDao.Properties.eid.eq(eid), ExamRecordInfoDao.Properties.status.eq(2)).list();
                for (VideoRecord item : items) {
                    item.parseSubject();
                    item.parseVideoInfo();
                    // A row with video state 1 and a local url is marked state 3 in memory only;
                    // nothing here writes the change back to the database.
                    if (item.videoInfo != null && isLocalUrl(item.videoInfo.commitURL) && item.videoInfo.state == 1) {
                        item.videoInfo.state = 3;
                        item.setStatus(item.videoInfo.state);
                    }
                }
                // Nothing is emitted if the subscriber left while the query was running.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(items);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public synchronized void reset() {
        // Only memory is cleared; database rows remain, so restoreRecords can rebuild the maps
        // later.
        cachedRecords.clear();
        uploadRecords.clear();
    }
}
