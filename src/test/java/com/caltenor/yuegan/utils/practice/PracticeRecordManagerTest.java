package com.caltenor.yuegan.utils.practice;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.db.DatabaseManagerTest;
import com.caltenor.db.bean.LocalPracticeInfoDao;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.proto.Data;
import com.caltenor.proto.Http;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.module.task.audio.CaptureAudioTaskInfo;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PracticeRecordManagerTest {
    private MockWebServer server;
    private final PracticeRecordManager manager = PracticeRecordManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("app.api.host", server.url("/index").toString());
        Application app = RuntimeEnvironment.getApplication();
        ApiFactory.getInstance().init(app);
        ApiFactory.getInstance().setHostUrl("http://api.example/index").build(app);
        ApiFactory.getInstance().registerApiManager(TaskApiManager.getInstance());
        DatabaseManagerTest.open("3");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.api.host");
        server.shutdown();
    }

    private static LocalPracticeInfoDao localDao() {
        return DatabaseManager.getInstance().getDaoSession().getLocalPracticeInfoDao();
    }

    private static void savePractice(int taskId, int coins) {
        CaptureAudioTaskInfo capture = new CaptureAudioTaskInfo();
        capture.coins = coins;
        capture.recordedTime = 30;
        Data.TodayTaskInfo task = new Data.TodayTaskInfo();
        task.taskId = taskId;
        task.type = 4;
        task.title = "Free practice";
        PracticeRecordManager.getInstance().savePracticeRecord(capture, task);
    }

    @Test
    public void practiceOfOneTaskMergesIntoOneRow() {
        savePractice(8, 5);
        savePractice(8, 3);
        savePractice(9, 1);
        assertEquals(2, manager.getRecordCount());
        PracticeRecord record = manager.getRecordMap().get(8);
        assertEquals(8, record.getCoins());
        assertEquals(60, record.getRecordedTime());
        assertEquals("Free practice", manager.getLatestRecord().getTitle());
    }

    @Test
    public void localPracticesAreSentOnSyncAndClearedWhenAccepted() throws Exception {
        manager.saveLocalPractice(1700000000, 4, 7, 30);
        manager.saveLocalPractice(1700000100, 4, 7, 20);
        savePractice(7, 2);
        assertEquals(1, localDao().count());

        Http.PbResponse ok = new Http.PbResponse();
        ok.code = 200;
        ok.body = MessageNano.toByteArray(new Task.DailyFreePracticeResp());
        server.enqueue(new MockResponse().setBody(Base64.getEncoder().encodeToString(MessageNano.toByteArray(ok))));
        manager.syncPractices();
        DatabaseManagerTest.await(() -> server.getRequestCount() == 1);

        RecordedRequest request = server.takeRequest();
        assertEquals("/index/task/free-practice", request.getPath());
        Task.DailyFreePracticeReq sent = Task.DailyFreePracticeReq.parseFrom(
                Base64.getDecoder().decode(request.getBody().readUtf8()));
        assertEquals(1, sent.freePractice.length);
        assertEquals(50, sent.freePractice[0].exerciseTime);
        assertEquals(1700000100, sent.freePractice[0].date);
        DatabaseManagerTest.await(() -> localDao().count() == 0 && manager.getRecordCount() == 0);
    }
}
