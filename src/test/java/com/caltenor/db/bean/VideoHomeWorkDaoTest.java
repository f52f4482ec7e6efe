/*
 * Stores VideoHomeWork rows in account 4's database and queries them by task, by book and by
 * status. Each row carries the serialized TodayTaskInfo next to its taskId, bookId and file path,
 * and getTaskInfo reads it back.
 */
package com.caltenor.db.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.caltenor.base.module.db.DatabaseManagerTest;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rows and queries of HomeworkTaskCache (which waits for the homework screens). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHomeWorkDaoTest {

    private static VideoHomeWork video(int taskId, int bookId, String path) {
        Data.TodayTaskInfo info = new Data.TodayTaskInfo();
        info.taskId = taskId;
        info.title = "Task " + taskId;
        VideoHomeWork record = new VideoHomeWork();
        record.setTaskInfoData(MessageNano.toByteArray(info));
        record.setTaskId(taskId);
        record.setBookId(bookId);
        record.setFilePath(path);
        return record;
    }

    @Test
    public void videosAreFoundByBookAndTask() {
        VideoHomeWorkDao dao = DatabaseManagerTest.open("4").getDaoSession().getVideoHomeWorkDao();
        dao.insertOrReplace(video(5, 9, "a.mp4"));
        // Same taskId 5 as the row above; insertOrReplace replaces that row, which leaves three
        // rows.
        dao.insertOrReplace(video(5, 9, "b.mp4"));
        dao.insertOrReplace(video(6, 9, "c.mp4"));
        dao.insertOrReplace(video(7, 8, "d.mp4"));

        // A retake replaces the task's row, so unique() finds the latest video.
        VideoHomeWork task5 = dao.queryBuilder().where(VideoHomeWorkDao.Properties.taskId.eq(5)).unique();
        assertEquals("b.mp4", task5.getFilePath());
        assertEquals("Task 5", task5.getTaskInfo().title);
        // The eid property matches the bookId set by video(); tasks 5 and 6 remain under book 9.
        assertEquals(2, dao.queryBuilder().where(VideoHomeWorkDao.Properties.eid.eq(9)).list().size());
        // limit(1) lets unique() run on a query that matches two rows.
        assertEquals(9, dao.queryBuilder().where(VideoHomeWorkDao.Properties.eid.eq(9)).limit(1).unique().getBookId());

        task5.setStatus(3);
        dao.update(task5);
        // Only task 5 had its status set, to 3, so the state >= 2 query finds exactly that row.
        assertEquals("b.mp4", dao.queryBuilder().where(VideoHomeWorkDao.Properties.state.ge(2)).unique().getFilePath());
    }
}
