package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.db.bean.PushMessageRecord;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Message;
import com.caltenor.push.PushManager;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.push.ui.MessageActivity;
import com.caltenor.yuegan.module.push.ui.detail.MessageDetailActivity;
import com.caltenor.yuegan.module.rank.RankActivity;
import com.caltenor.yuegan.module.video.VideoCommentActivity;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The push and message jobs (a push arrives, the messages list, a message's detail) and the happiness rank,
 * logged in as the seeded pupil: pushes come through the push stand-in, rewards and boards from the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RestartTest.Restarted.class, instrumentedPackages = "start.messages")
public class MessagesRankTest {
    private AppRun app;

    @BeforeClass
    public static void logIn() throws IOException {
        RestartTest.login = AppRun.login("13800000000", "123456");
    }

    /** The app is made for each test in this one sandbox: its singletons start over. */
    @Before
    public void startAtHome() {
        RxJavaPlugins.getInstance().reset();
        PushMessageManager.getInstance().reset();
        app = new AppRun();
        app.launch();
        app.open(app.nextIntent(1500));
    }

    static void push(String id, int type, String text, MessageNano param) {
        Message.PushMessage m = new Message.PushMessage();
        m.type = type;
        m.message = text;
        m.info = new Message.SenderInfo();
        m.info.userName = "Teacher Wang";
        m.info.avatar = "";
        if (param != null) m.param = Base64.getEncoder().encodeToString(MessageNano.toByteArray(param));
        PushManager.deliver("title", Base64.getEncoder().encodeToString(MessageNano.toByteArray(m)), id);
    }

    /** Lets app time pass until done holds, giving background work up to about 5 s. */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 250 && !done.getAsBoolean(); t++) {
            app.run(50);
            Thread.sleep(20);
        }
    }

    private Activity openMessages() throws InterruptedException {
        MessageActivity.launch();
        Activity activity = app.open(app.nextIntent(500));
        ListView list = activity.findViewById(R.id.ptr_list_view);
        until(() -> list.getChildCount() > list.getFooterViewsCount() || AppRun.texts(activity).contains("No messages yet"));
        return activity;
    }

    private static View row(Activity activity, int i) {
        return ((ListView) activity.findViewById(R.id.ptr_list_view)).getChildAt(i);
    }

    private static TextView action(Activity activity, int i) {
        return row(activity, i).findViewById(R.id.messageAction);
    }

    @Test
    public void c1aPushIsKeptCountedNotifiedAndListed() throws InterruptedException {
        Activity messages = openMessages();
        assertTrue(AppRun.texts(messages).contains("No messages yet"));
        push("m1", 1, "Practise <b>scales</b> today", null);
        app.run(200);
        List<String> texts = AppRun.texts(messages);
        assertTrue(texts.toString(), texts.contains("Practise scales today"));
        assertFalse(texts.contains("No messages yet"));
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.unReadLabel).getVisibility());
        assertEquals(1, PushMessageManager.getInstance().getUnreadCount());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Teacher Wang", shadowOf(posted.get(0)).getContentTitle());
    }

    @Test
    public void c2aRewardIsTakenOnceAndACommentOpensItsVideo() throws InterruptedException {
        Concert.RankReward reward = new Concert.RankReward();
        reward.weekNo = DateUtils.getWeekYearNumber(System.currentTimeMillis());
        Message.TaskComplete done = new Message.TaskComplete();
        done.videoId = 501;
        done.videoPath = "http://files.example/minuet.mp4";
        push("r1", 2, "You were second last week", reward);
        push("r2", 2, "You were second last week", reward);
        push("c1", 3, "Your teacher commented", done);
        app.run(100);
        Activity messages = openMessages();
        assertEquals(3, PushMessageManager.getInstance().getUnreadCount());

        assertEquals("Take reward", action(messages, 2).getText().toString());
        action(messages, 2).performClick();
        until(() -> !action(messages, 2).isEnabled());
        assertEquals("Taken", action(messages, 2).getText().toString());
        assertFalse(action(messages, 2).isEnabled());
        Cursor c = DatabaseManager.getInstance().getDaoSession().getDatabase()
                .rawQuery("SELECT NOTIFY FROM LOCAL_PUSH_MESSAGE WHERE TAG = ?", new String[]{"r1"});
        c.moveToFirst();
        assertEquals("the taken reward is kept", 0, c.getInt(0));
        c.close();

        // the same week again: the server answers 1001, already claimed
        action(messages, 1).performClick();
        until(() -> !action(messages, 1).isEnabled());
        assertEquals("Taken", action(messages, 1).getText().toString());

        assertEquals("View", action(messages, 0).getText().toString());
        action(messages, 0).performClick();
        Intent video = app.nextIntent(200);
        assertEquals(VideoCommentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(501, video.getIntExtra("REQUEST_INT_TYPE", 0));
        assertEquals(2, PushMessageManager.getInstance().getUnreadCount());
    }

    @Test
    public void c2storedMessagesArePagedNewestFirst() throws InterruptedException {
        for (int i = 1; i <= 22; i++) push("p" + i, 1, "Message " + i, null);
        app.run(100);
        PushMessageManager.getInstance().reset();
        List<List<PushMessageRecord>> pages = new ArrayList<>();
        PushMessageManager.getInstance().loadMessages(0).subscribe(pages::add);
        until(() -> !pages.isEmpty());
        assertEquals(20, pages.get(0).size());
        assertEquals("Message 22", pages.get(0).get(0).getParsedMessage().message);

        Activity messages = openMessages();
        ListView list = messages.findViewById(R.id.ptr_list_view);
        list.setSelection(19);
        until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 22);
        assertEquals(22, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("Message 1", ((PushMessageRecord) list.getAdapter().getItem(21)).getParsedMessage().message);
    }

    @Test
    public void c3aTappedMessageOpensItsDetailAndIsRead() throws Exception {
        push("m1", 1, "Concert on <i>Friday</i>", null);
        app.run(100);
        Activity messages = openMessages();
        ListView list = messages.findViewById(R.id.ptr_list_view);
        list.performItemClick(row(messages, 0), 0, 0);
        Intent intent = app.nextIntent(200);
        assertEquals(0, PushMessageManager.getInstance().getUnreadCount());
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.unReadLabel).getVisibility());

        Activity detail = app.open(intent);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        app.run(100);
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("Teacher Wang"));
        assertTrue(texts.contains("Concert on Friday"));
        assertEquals(R.drawable.bg_new_pt, shadowOf(((TextView) detail.findViewById(R.id.messageContent)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void d1theRankShowsThePodiumMyRowBothBoardsAndTheRules() throws InterruptedException {
        RankActivity.start();
        Activity rank = app.open(app.nextIntent(500));
        TextView first = rank.findViewById(R.id.rankNumber1).findViewById(R.id.userName);
        until(() -> first.getText().length() > 0 && AppRun.texts(rank).contains("Xiaoming"));
        // last week's board: Lili 120, Xiaoming 80, Dawei 50
        assertEquals("Lili", ((TextView) rank.findViewById(R.id.rankNumber1).findViewById(R.id.userName)).getText().toString());
        assertEquals("80", ((TextView) rank.findViewById(R.id.rankNumber2).findViewById(R.id.happiness)).getText().toString());
        assertEquals("Dawei", ((TextView) rank.findViewById(R.id.rankNumber3).findViewById(R.id.userName)).getText().toString());
        List<String> texts = AppRun.texts(rank);
        assertTrue(texts.toString(), texts.contains("Xiaoming"));

        ViewGroup tabs = rank.findViewById(R.id.viewpagertab);
        tabs.getChildAt(1).performClick();
        TextView top = rank.findViewById(R.id.rankNumber1).findViewById(R.id.happiness);
        until(() -> top.getText().toString().equals("220"));
        // all time: Lili 220, Xiaoming 150, Dawei 60
        assertEquals("220", ((TextView) rank.findViewById(R.id.rankNumber1).findViewById(R.id.happiness)).getText().toString());
        assertEquals("All-time happiness rank. Rules >", ((TextView) rank.findViewById(R.id.rankDesc)).getText().toString());

        rank.findViewById(R.id.rankDesc).performClick();
        Intent rules = app.nextIntent(200);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
    }
}
