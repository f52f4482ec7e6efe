/*
 * Keeps one process-wide instance that pairs database rows of VideoHomeWork with two in-memory
 * SparseArrays keyed by task id: cachedTasks, rebuilt by reloadCache and extended when a status of
 * 3 or more is saved, and tempTasks, filled by cacheTemp. handleCaptureResult makes a thumbnail of
 * a recorded video on an io thread, stores a record through saveTask, then delivers the image path
 * on the main thread, where it may open a book detail screen. Every access to each SparseArray
 * here sits inside a block synchronized on that array.
 */
package com.caltenor.yuegan.utils.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.caltenor.afdl.utils.ImageWriter;
import com.caltenor.afdl.utils.StorageManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.db.bean.VideoHomeWorkDao;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.yuegan.utils.VideoUtils;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 缓存任务信息
 */
public class HomeworkTaskCache {

    /**
     * Created when the class loads, so getInstance needs no lock and never returns null.
     */
    private static HomeworkTaskCache instance = new HomeworkTaskCache();
    /**
     * Task id to record; addToCache keeps the first record for an id, while reloadCache rebuilds
     * the whole map from the database.
     */
    private SparseArray<VideoHomeWork> cachedTasks = new SparseArray<>();
    /**
     * Task id to record, kept only in memory; its tempStatus is reset to 0 on insert and changed
     * later by updateTempStatus.
     */
    private SparseArray<VideoHomeWork> tempTasks = new SparseArray<>();

    private HomeworkTaskCache() {
    }

    public static HomeworkTaskCache getInstance() {
        return instance;
    }

    /**
     * bookId comes from eid and status is fixed at 1; the other fields are copied from the
     * timeline item.
     */
    public Data.TodayTaskInfo buildTodayTask(Data.BookTimeline taskItemRsp, int eid) {
        Data.TodayTaskInfo todayTaskInfo = new Data.TodayTaskInfo();
        todayTaskInfo.bookId = eid;
        todayTaskInfo.status = 1;
        todayTaskInfo.title = taskItemRsp.title;
        todayTaskInfo.taskId = taskItemRsp.taskId;
        todayTaskInfo.energy = taskItemRsp.energy;
        todayTaskInfo.eventTime = taskItemRsp.eventTime;
        todayTaskInfo.expirationTime = taskItemRsp.expirationTime;
        todayTaskInfo.taskId = taskItemRsp.taskId;
        return todayTaskInfo;
    }

    /**
     * Overwrites any temp entry for the same id; task must be non-null because its tempStatus is
     * set before it is stored.
     */
    public void cacheTemp(int taskId, VideoHomeWork task) {
        synchronized (tempTasks) {
            task.setTempStatus(0);
            tempTasks.put(taskId, task);
        }
    }

    /**
     * 处理作业提交
     */
    public void handleCapture(final Intent data, final Data.TodayTaskInfo todayTaskInfo) {
        // Delegates with launchDetail true, so a successful save opens the detail screen.
        handleCaptureResult(data, todayTaskInfo, true);
    }

    public void handleCaptureResult(final Intent data, final Data.TodayTaskInfo todayTaskInfo, final boolean launchDetail) {
        // Read on the calling thread; the io work below only uses this captured path.
        final String filePath = data.getStringExtra("com.valnofen.extraoutputfilename");
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(rx.Subscriber<? super String> subscriber) {
                Bitmap bitmap = VideoUtils.createVideoThumbnail(filePath);
                // With no thumbnail the exception ends the stream before any image file or record
                // is written.
                if (bitmap == null) {
                    throw new IllegalArgumentException();
                }
                // The image is named by the current time in milliseconds, with no extension, under
                // the storage image directory.
                String imagePath = StorageManager.getInstance().getImageDir() + "/" + System.currentTimeMillis();
                ImageWriter.saveBitmap(bitmap, imagePath);
                // The bitmap is recycled once written, so it must not be used after this point.
                bitmap.recycle();
                if (todayTaskInfo != null) {
                    // Defaults to 0 when the intent lacks this extra.
                    int videoDuration = data.getIntExtra("com.valnofen.extraoutputvideoduration", 0);
                    // The record is written with status 0 before the path is emitted, so onNext
                    // runs only after the task is stored.
                    HomeworkTaskCache.getInstance().saveTask(filePath, imagePath, videoDuration, todayTaskInfo, todayTaskInfo.bookId, 0);
                    subscriber.onNext(imagePath);
                } else {
                    // Without task info the thumbnail file is still written, but no record is
                    // saved and onNext never fires.
                    subscriber.onError(new IllegalArgumentException("no valid task info"));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors, including a missing thumbnail or task info, are only logged at debug
                // level; the caller is not told.
                Logger.d("我也不知道干嘛的");
            }

            @Override
            public void onNext(String s) {
                //打开作业详情页面
                if (todayTaskInfo != null && launchDetail) {
                    // The detail screen gets a minimal book with only eId and title taken from the
                    // task.
                    Exercisebook.ExerciseBook eBook = new Exercisebook.ExerciseBook();
                    eBook.eId = todayTaskInfo.bookId;
                    eBook.title = todayTaskInfo.title;
                    ExericsBookDetailActivity.launch(eBook);
                }
            }
        });
    }

    /**
     * 添加到缓存中
     */
    public void addToCache(VideoHomeWork task) {
        // Check and put share one lock, so two threads cannot both insert; isCached re-enters the
        // same monitor, which Java allows.
        synchronized (cachedTasks) {
            // An existing entry wins: a later call for the same id leaves the first record in
            // place.
            if (!isCached(task.getTaskId())) {
                cachedTasks.put(task.getTaskId(), task);
            }
        }
    }

    public void saveTask(String filePath, String imagePath, int videoDuration, Data.TodayTaskInfo todayTaskInfo, int eid, int status) {
        // Seconds since the epoch, cast to int, the same unit isExpired compares against.
        int current = (int) (System.currentTimeMillis() / 1000);
        VideoHomeWork record = new VideoHomeWork();
        // The whole task info message is stored as bytes so it can be parsed back later.
        record.setTaskInfoData(MessageNano.toByteArray(todayTaskInfo));
        record.setExpirationTime(todayTaskInfo.expirationTime);
        record.setVideoDuration(videoDuration);
        record.setTaskId(todayTaskInfo.taskId);
        record.setFilePath(filePath);
        record.setUpdateTime(current);
        record.setCreateTime(current);
        record.setStatus(status);
        record.setUpdateTime(current);
        record.setImagePath(imagePath);
        record.setBookId(eid);
        // Drops any cached copy for this task before the row is inserted or replaced.
        removeFromCache(todayTaskInfo.taskId);
        DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().insertOrReplace(record);
    }

    /**
     * Compares whole seconds, and a time equal to now is not expired: expirationTime 100 gives
     * false at second 100 and true at 101.
     */
    public boolean isExpired(int expirationTime) {
        long current = System.currentTimeMillis() / 1000;
        if (current > expirationTime) {
            return true;
        }
        return false;
    }

    /**
     * Returns false and writes nothing when no row has this task id.
     */
    public boolean updateStatus(int taskId, int status) {
        VideoHomeWork task = findTask(taskId);
        if (task != null) {
            task.setStatus(status);
            DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().update(task);
            // addToCache keeps a record already cached under this id, so the cached object may
            // differ from the one just updated.
            if (status >= 3) {
                addToCache(task);
            }
            return true;
        }
        return false;
    }

    /**
     * 更新任务状态并且更新任务数据
     */
    public boolean updateStatusAndData(int taskId, int status, String data) {
        // Same steps as updateStatus, but the stored file path is also replaced by data before the
        // update.
        VideoHomeWork task = findTask(taskId);
        if (task != null) {
            task.setStatus(status);
            task.setFilePath(data);
            DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().update(task);
            if (status >= 3) {
                addToCache(task);
            }
            return true;
        }
        return false;
    }

    public VideoHomeWork findRecord(int eid) {
        // unique() yields null when no row matches; limit(1) keeps it from throwing when the book has two videos.
        return DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.eid.eq(eid)).limit(1).unique();
    }

    public void reloadCache() {
        // The query runs before the lock is taken, so the lock is held only while the map is
        // rebuilt.
        List<VideoHomeWork> records = DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.state.ge(2)).list();
        synchronized (cachedTasks) {
            // Clearing first drops any entry whose row no longer matches the query.
            cachedTasks.clear();
            for (VideoHomeWork homeWork : records) {
                cachedTasks.put(homeWork.getTaskId(), homeWork);
            }
        }
    }

    /**
     * Changes only the in-memory temp object; nothing is written to the database and an unknown id
     * is ignored.
     */
    public void updateTempStatus(int taskId, int status) {
        VideoHomeWork homeWork = getTemp(taskId);
        if (homeWork != null) {
            homeWork.setTempStatus(status);
        }
    }

    public void deleteTask(int taskId) {
        // The cache entry is removed even if the delete below fails; any exception is printed and
        // swallowed.
        removeFromCache(taskId);
        try {
            // Deletes every row with this task id while leaving entities already loaded in the
            // session attached.
            DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.taskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoHomeWork findTask(int taskId) {
        // Reads the database, not cachedTasks, so the result reflects the stored row.
        VideoHomeWork videoHomeWork = DatabaseManager.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.taskId.eq(taskId)).limit(1).unique();
        return videoHomeWork;
    }

    public boolean isCached(int taskId) {
        synchronized (cachedTasks) {
            return cachedTasks.get(taskId) != null;
        }
    }

    public void removeFromCache(int taskId) {
        synchronized (cachedTasks) {
            if (isCached(taskId)) {
                cachedTasks.remove(taskId);
            }
        }
    }

    public VideoHomeWork getCached(int taskId) {
        synchronized (cachedTasks) {
            // Gives null for an id that has no cached entry.
            if (isCached(taskId)) {
                VideoHomeWork task = cachedTasks.get(taskId);
                return task;
            }
            return null;
        }
    }

    public void removeTemp(int taskId) {
        synchronized (tempTasks) {
            if (isTemp(taskId)) {
                tempTasks.remove(taskId);
            }
        }
    }

    public VideoHomeWork getTemp(int taskId) {
        synchronized (tempTasks) {
            // Gives null when the id has no temp entry.
            return tempTasks.get(taskId);
        }
    }

    public boolean isTemp(int taskId) {
        synchronized (tempTasks) {
            return tempTasks.get(taskId) != null;
        }
    }
}
