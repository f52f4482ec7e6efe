/*
 * Exercises the exam, comment, video, image viewer and web page screens as a logged-in pupil. Each
 * test starts from the home activity opened by openHome on a freshly launched AppRun. The helpers
 * until, next and toastAfter advance app time until a condition holds, so tests read asynchronous
 * results without fixed waits. Login responses are cached per phone in a static map, so each
 * account logs in against the server once per JVM, however often the application is created.
 * ExamNewPupilJobsTest reuses an instance of this class for the same helpers.
 */
package com.caltenor.yuegan.module.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.banners.CommonBannerAdapter;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.exam.auth.AuthActivity;
import com.caltenor.yuegan.module.exam.cache.ExamUploadCache;
import com.caltenor.yuegan.module.exam.main.ExamMainActivity;
import com.caltenor.yuegan.module.exam.sign.SignActivity;
import com.caltenor.yuegan.module.image.ImageViewerActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.module.video.VideoCommentActivity;
import com.caltenor.yuegan.ui.views.VideoCommentRewardView;
import com.caltenor.yuegan.ui.views.card.CardPagerAdapter;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaPlugins;
import start.AppRun;
import start.RestartTest;

/**
 * The exam jobs (exam home, certification, sign-up), buying comments, a commented video, the
 * image viewer and web pages, from home as the seeded pupil with a teacher, through
 * the replacement server and the billing and player stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExamVideoJobsTest.Pupil.class, instrumentedPackages = "exam.video")
public class ExamVideoJobsTest {
    /**
     * Package-private so ExamNewPupilJobsTest, which holds an instance of this class, can run the
     * app through it.
     */
    AppRun app;
    private Activity home;

    /**
     * Static, so it outlives the per-test application objects; keyed by phone number.
     */
    private static final Map<String, User.UserLoginResp> logins = new HashMap<>();

    /** The app, logged in as the seeded pupil with a teacher. */
    public static class Pupil extends RestartTest.Restarted {
        /**
         * Not final, so the subclass initializer can replace it before onCreate reads it.
         */
        String phone = "13800000000";

        @Override
        public void onCreate() {
            // computeIfAbsent logs in only on the first creation for a phone, and later tests
            // reuse the stored response. An IOException becomes an AssertionError because the
            // lambda cannot throw checked exceptions.
            RestartTest.login = logins.computeIfAbsent(phone, p -> {
                try {
                    return AppRun.login(p, "123456");
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            });
            // Robolectric closes the databases between tests: the app opens its own again.
            DatabaseManager.getInstance().switchDb("default");
            // The login and the default database are both in place before the parent's start-up
            // runs.
            super.onCreate();
        }
    }

    /** The pupil without a teacher, whom no other test buys comments for. */
    public static class NoTeacher extends Pupil {
        {
            // Instance initializers run before onCreate, so the inherited onCreate logs in with
            // this number.
            phone = "13900000000";
        }
    }

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Before
    public void openHome() {
        // Clears RxJava plugin hooks left by an earlier test before the new app starts.
        RxJavaPlugins.getInstance().reset();
        app = new AppRun();
        app.launch();
        // Waits up to 1500 ms for the first started intent, which must be home.
        home = app.open(app.nextIntent(1500));
        assertEquals(HomeMainActivity.class, home.getClass());
        app.run(1000);
        // Drains the activities started during home's first second, so later next calls see only
        // intents the test itself causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Polls at most 250 rounds, each running 50 ms of app time and sleeping 10 ms of real time for
     * background threads; a condition that is already true returns at once.
     */
    void until(BooleanSupplier done) throws InterruptedException {
        for (int t = 0; !done.getAsBoolean(); t++) {
            assertTrue("timed out", t < 250);
            app.run(50);
            Thread.sleep(10);
        }
    }

    Activity next(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        Intent[] next = {null};
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails when the next started activity is of another class, for example an earlier start
        // that was not drained.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return app.open(next[0]);
    }

    String toastAfter(Runnable action) throws InterruptedException {
        // Compared by reference: any new Toast object counts, even one that repeats the same
        // message.
        Toast before = ShadowToast.getLatestToast();
        action.run();
        until(() -> ShadowToast.getLatestToast() != before);
        // Reads the TextView with id message inside the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Depth-first in child order; returns the first view, the root included, that is an instance
     * of type, or null if none is.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    Activity openExamHome() throws InterruptedException {
        ExamMainActivity.startExamMain();

        Activity exam = next(ExamMainActivity.class);
        ViewPager banner = exam.findViewById(R.id.banner_view_pager);
        // The banner adapter is set only once the exam home data has arrived, so its presence
        // marks the screen as loaded.
        until(() -> banner.getAdapter() != null);
        return exam;
    }

    @Test
    public void e1ExamHomeShowsBannerAndExamsAndSignsUpForTheTappedOne() throws InterruptedException {
        Activity exam = openExamHome();
        ViewPager cards = exam.findViewById(R.id.cardViewPager);
        // Two exam cards are expected from the server's data.
        until(() -> cards.getAdapter().getCount() == 2);
        // The banner count is read through getRealCount rather than getCount.
        assertEquals(2, ((CommonBannerAdapter) ((ViewPager) exam.findViewById(R.id.banner_view_pager)).getAdapter()).getRealCount());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.viewpager_indicator).getVisibility());
        // the first exam is finished (status 4) with result 1: the exam button shows
        assertEquals(View.VISIBLE, exam.findViewById(R.id.toExamBtn).getVisibility());
        // Lets the card pager settle before the first card is tapped.
        app.run(500);
        ((CardPagerAdapter<?>) cards.getAdapter()).getCardView(0).performClick();
        Activity sign = next(SignActivity.class);
        // Sign-up must be opened with type 1; 0 is the fallback if the extra is missing.
        assertEquals(1, sign.getIntent().getIntExtra("REQUEST_INT_TYPE", 0));
    }

    @Test
    public void e2CertificationShowsTheNameAndSubmitShakesIt() throws InterruptedException {
        Activity auth = app.open(new Intent(home, AuthActivity.class));
        assertTrue(AppRun.texts(auth).contains("Wang Xiaoming"));
        View name = auth.findViewById(R.id.nameEdit);
        auth.findViewById(R.id.submitBtn).performClick();
        // Keeps the largest absolute horizontal offset over ten 50 ms steps; a non-zero value
        // shows the name field moved.
        float moved = 0;
        for (int t = 0; t < 10; t++) {
            app.run(50);
            moved = Math.max(moved, Math.abs(name.getTranslationX()));
        }
        assertNotEquals(0f, moved);
    }

    @Test
    public void e3SignUpShowsTheExamsRestoredUploadsEvenPastARecordWithoutVideo() throws Exception {
        // This file exists for the whole test, so the record pointing at it stays valid.
        File video = File.createTempFile("exam", ".mp4");
        Data.Subject first = new Data.Subject(), second = new Data.Subject();
        first.sid = 11;
        second.sid = 12;
        Data.VideoInfo info = new Data.VideoInfo();
        info.state = 3;
        info.commitURL = video.getPath();
        // Exam 7 gets records at indices 0 and 1: the first without video info, the second with
        // state 3 and an existing file; one pending upload is expected.
        ExamUploadCache.getInstance().saveRecord(7, 0, null, first);
        ExamUploadCache.getInstance().saveRecord(7, 1, info, second);
        until(() -> ExamUploadCache.getInstance().getPendingCount(7) == 1);
        // a later upload of the same exam whose file is gone by the next start
        File gone = File.createTempFile("exam", ".mp4");
        Data.Subject third = new Data.Subject();
        third.sid = 13;
        Data.VideoInfo goneInfo = new Data.VideoInfo();
        goneInfo.state = 3;
        goneInfo.commitURL = gone.getPath();
        ExamUploadCache.getInstance().saveRecord(7, 2, goneInfo, third);
        // The second record with a video brings the pending count to two.
        until(() -> ExamUploadCache.getInstance().getPendingCount(7) == 2);
        Thread.sleep(300);
        gone.delete();
        // Resetting and restoring rebuilds the cache from what it stored, and the record whose
        // file was deleted no longer counts, leaving one pending.
        ExamUploadCache.getInstance().reset();
        ExamUploadCache.getInstance().restoreRecords();
        until(() -> ExamUploadCache.getInstance().getPendingCount(7) == 1);
        SignActivity.start(7);
        Activity sign = next(SignActivity.class);
        app.run(300);
        // The message lists every text on screen when the expected line is missing.
        assertTrue(AppRun.texts(sign).toString(), AppRun.texts(sign).contains("Exam 7: 0 videos recorded, 1 waiting for upload"));
    }

    @Test
    public void f2CommentsFollowTheVideoWithGiftsSeekAndAudio() throws InterruptedException {
        Data.multimediaDemo demo = new Data.multimediaDemo();
        // The demo video is fetched from the test server, one directory above its API base URL.
        demo.demoPath = AppRun.server().baseUrl() + "/../files/demo/danmaku.mp4";
        VideoCommentActivity.start(501, demo);
        Activity video = next(VideoCommentActivity.class);
        ListView list = video.findViewById(R.id.commentListView);
        // Four comments, which must come in video-time order at 2, 5, 8 and 12 s.
        until(() -> list.getAdapter().getCount() == 4);
        int[] times = new int[4];
        for (int i = 0; i < 4; i++) times[i] = ((Data.Danmaku) list.getAdapter().getItem(i)).videoTime;
        assertEquals("[2, 5, 8, 12]", java.util.Arrays.toString(times));
        View play = video.findViewById(R.id.playBtn);
        // The play button is selected while the video plays.
        until(play::isSelected);
        // the gift comment at 8 s pops its reward while the video plays
        until(() -> AppRun.texts(video).contains("Your teacher gave you 20 energy"));
        // a second gift while the first one still pops in stays its full time
        VideoCommentRewardView reward = find(video.getWindow().getDecorView(), VideoCommentRewardView.class);
        app.run(100);
        // Shown 100 ms into the first gift; after another 1100 ms the view must still be visible.
        reward.show(null, R.drawable.ic_luzhi_xiaohua_normal, "Your teacher gave you 5 gold");
        app.run(1100);
        assertEquals(View.VISIBLE, reward.getVisibility());

        // Clicking the comment at 12 s seeks the video there, and the time label reads 00:12.
        list.performItemClick(list.getChildAt(3), 3, 0);
        assertEquals("00:12", ((TextView) video.findViewById(R.id.playing_time)).getText().toString());

        // Playing a comment's audio pauses the video and gives that row's indicator an animation
        // background.
        list.getChildAt(1).findViewById(R.id.audioBtn).performClick();
        app.run(300);
        assertFalse(play.isSelected());
        assertTrue(list.getChildAt(1).findViewById(R.id.audioPlayIndicator).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void f2TheDemoPlaysItsLocalComments() throws InterruptedException {
        Data.multimediaDemo demo = new Data.multimediaDemo();
        // With id -1 the demo plays; its eleven comments do not come from the server, so the
        // unreachable URL does not matter.
        demo.demoPath = "http://media.example/demo.mp4";
        VideoCommentActivity.start(-1, demo);
        Activity video = next(VideoCommentActivity.class);
        ListView list = video.findViewById(R.id.commentListView);
        until(() -> list.getAdapter().getCount() == 11);
        until(video.findViewById(R.id.playBtn)::isSelected);
    }

    @Test
    public void f3ATapClosesTheImageViewer() throws InterruptedException {
        ImageViewerActivity.start(AppRun.server().baseUrl() + "/../files/avatar1.png");
        Activity viewer = next(ImageViewerActivity.class);
        View img = viewer.findViewById(R.id.img);
        // A down and an up 50 ms apart and about 2 px apart form a tap, which closes the viewer.
        long t = SystemClock.uptimeMillis();
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        img.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 12, 11, 0));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void f4AWebPageGetsTheSessionAndAnAppLinkEndsItWithAResult() {
        WebViewActivity.start(home, "http://pages.example/help?x=1", "Help");
        // Built directly from the started intent with Robolectric rather than app.open, so the
        // controller can pause, stop and destroy it at the end.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = find(page.get().getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // Version, uid, session and platform are appended after the page's own query.
        assertTrue(url, url.startsWith("http://pages.example/help?x=1&version="));
        assertTrue(url, url.contains("&uid=" + RestartTest.login.profile.uid + "&session=" + RestartTest.login.sessId + "&platform=android"));
        // The app-scheme link is intercepted, which finishes the page with RESULT_OK.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ovt://record_video"));
        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        // Destroying the web page must leave home's window in place.
        page.pause().stop().destroy();
        assertTrue(home.getWindow() != null);
    }
}
