/*
 * Plays the concert game screens through the running app against a test server: concerts on the
 * stage, the musician draw, draw announcements, the handbook and story letters. Every test first
 * logs in through home, which launches a new AppRun and opens the home screen. Most tests then
 * sync game resources as home does and open the stage or other screens from the intents the app
 * starts. Results are awaited with until, and direct server requests collect their responses into
 * lists through callback, which fails the test on any error. The shared server is stopped after
 * each test.
 */
package com.caltenor.yuegan.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltenor.andengine.sprite.ThresholdSprite;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.db.bean.UserMusicRecord;
import com.caltenor.golddialog.GameDialog;
import com.caltenor.golddialog.GamePlus2Dialog;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.handbook.HandBookActivity;
import com.caltenor.yuegan.module.game.lottery.announce.AnnounceActivity;
import com.caltenor.yuegan.module.game.play.MusiciGamePlayActivity;
import com.caltenor.yuegan.module.game.story.StoryActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.module.stage.StageActivity;
import com.caltenor.yuegan.module.stage.StageTest;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import start.AppRun;

/** The concert screens, through the app, the engine stand-in and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StageTest.App.class, instrumentedPackages = "concert.sandbox")
public class ConcertTest {
    /**
     * Set by home for each test; it stays null when a test fails before logging in, which the
     * after-hook checks.
     */
    private AppRun app;
    private Activity home;

    @After
    public void sharedServer() {
        // lets butterknife's click debounce, turned off by a test's last click, turn on again
        if (app != null) app.run(100);
        // Stops the server that StageTest runs, after each test.
        StageTest.stopServer();
    }

    @Test
    public void g4PlayAConcertTapsMakeHappiness() {
        selectMusicians();
        MusiciGamePlayActivity game = (MusiciGamePlayActivity) app.open(app.nextIntent(3000));
        // The engine scene exists only once the game has set up.
        until(() -> game.getEngineScene() != null);
        app.run(2000);
        // Two seconds in, there are no note sprites yet, because the countdown is still running.
        assertTrue(notes(game).isEmpty());
        app.run(1500);
        // the 3-2-1 countdown is over: the audience comes, the agent (3 a tap) first
        until(() -> !notes(game).isEmpty());
        // The first sprite child is expected to be the agent.
        ThresholdSprite agent = notes(game).get(0);
        assertEquals(3, agent.getScore());
        // At most 100 taps, 200 ms apart, each at the agent's y and z plus 150, until the shown
        // score reaches 30.
        for (int t = 0; t < 100 && score(game) < 30; t++) {
            game.getEngineScene().touch(agent.y() + 150, agent.z() + 150);
            app.run(200);
        }
        assertTrue(score(game) >= 30);
        // after the 60 s the concert ends on the server and its reward shows
        app.run(60000);
        until(() -> game.findViewById(R.id.dismissBtn) != null && game.findViewById(R.id.dismissBtn).isShown());
        // Happiness starts at 150, so a tapped score of 30 or more must reach the server, and the
        // reward text shows the gain over 150.
        int happiness = fetchProfile().happiness;
        assertTrue(happiness >= 150 + 30);
        assertTrue(AppRun.texts(game).toString(), AppRun.texts(game).toString().contains("" + (happiness - 150)));
        game.findViewById(R.id.dismissBtn).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void g4LeavingEarlyAsksFirstAndSendsNothing() {
        Activity select = selectMusicians();
        MusiciGamePlayActivity game = (MusiciGamePlayActivity) app.open(app.nextIntent(3000));
        until(() -> game.getEngineScene() != null);
        // Four seconds of app time pass before the close button is tapped.
        app.run(4000);
        // the close button, 66 x 66 at (30, 70)
        assertTrue(game.getEngineScene().touch(60, 100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GamePlus2Dialog && dialog.isShowing());
        assertFalse(game.isFinishing());
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(game.isFinishing());
        // Confirming the quit finishes both the game and the musician picker behind it.
        assertTrue(select.isFinishing());
        // Happiness stays at 150, so nothing was sent.
        assertEquals(150, fetchProfile().happiness);
    }

    @Test
    public void g4QuittingOverTheRewardStopsItsWheel() {
        selectMusicians();
        MusiciGamePlayActivity game = (MusiciGamePlayActivity) app.open(app.nextIntent(3000));
        until(() -> game.getEngineScene() != null);
        // 64 s of app time covers the countdown and the concert, so the reward shows.
        app.run(64000);
        until(() -> game.findViewById(R.id.dismissBtn) != null && game.findViewById(R.id.dismissBtn).isShown());
        // back over the reward, and the quit prompt confirmed instead of the reward dismissed
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(game.isFinishing());
        // Robolectric does not run pause, stop and destroy after finish on its own, so they are
        // driven by hand here.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(game);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(game);
        View wheel = game.findViewById(R.id.wheel);
        float turned = wheel.getRotation();
        app.run(500);
        // The rotation is unchanged after 500 ms, so the wheel stopped turning with the activity.
        assertEquals(turned, wheel.getRotation(), 0f);
    }

    @Test
    public void g4WithoutEnoughEnergyNoConcertStarts() {
        home("13900000000");
        sync();
        StageActivity stage = stage();
        // Waits until the student profile has loaded and the stage shows 0 energy for this
        // account.
        until(() -> UserManager.getInstance().getStudent() != null && "0".equals(text(stage, R.id.earnedEnerge)));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The start queue was just drained, so any activity this click starts would be the next
        // intent.
        stage.findViewById(R.id.startGameBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameDialog && dialog.isShowing());
        assertTrue(texts(dialog).contains("A concert needs 10 energy"));
        // nextIntent returns null when nothing starts within 300 ms.
        assertNull(app.nextIntent(300));
    }

    @Test
    public void g5DrawAMusician() {
        home("13800000000");
        sync();
        // the pupil's musicians as the handbook stored them: 1, 2 (twice) and 3
        List<UserMusicRecord> owned = new ArrayList<>();
        // Musician 2 is stored with count 2, the others with count 1.
        for (int id = 1; id <= 3; id++) owned.add(record(id, id == 2 ? 2 : 1));
        GameResourceManager.getInstance().setEntriesB(owned);
        Activity lottery = lottery();
        // The pupil holds 300 gold and the draw costs 100.
        until(() -> "300".equals(text(lottery, R.id.earnedCoins)));
        assertEquals("100", text(lottery, R.id.lotteryBtn));
        lottery.findViewById(R.id.lotteryBtnLayout).performClick();
        // The button is disabled as soon as the draw begins, so a second tap cannot start another
        // draw.
        assertFalse(lottery.findViewById(R.id.lotteryBtnLayout).isEnabled());
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog card = ShadowDialog.getLatestDialog();
        // Maps the card's name back to ids 1 to 4 in this list's order; an unknown name gives 0.
        int drawn = 1 + List.of("Pianist", "Violinist", "Singer", "Drummer").indexOf(text(card, R.id.musicianName));
        // Owned count after the draw is one more than stored: 2 for musicians 1 and 3, 3 for
        // musician 2, and 1 for the new musician 4.
        int num = (drawn == 2 ? 2 : drawn == 4 ? 0 : 1) + 1;
        assertEquals("Owned: " + num, text(card, R.id.collectNumber));
        // one record a musician, the count stored
        List<UserMusicRecord> records = GameResourceManager.getInstance().getEntriesB();
        // A new musician adds a fourth record; a known one updates its existing record.
        assertEquals(drawn == 4 ? 4 : 3, records.size());
        // The lookup uses a probe record with count 0, so it finds the record only if
        // UserMusicRecord equality ignores the count.
        assertEquals(num, records.get(records.indexOf(record(drawn, 0))).getUserMusic().num);
        until(() -> stored(drawn) == num);
        // Gold drops by 100 to 200, and the draw appears in the announcement line.
        until(() -> "200".equals(text(lottery, R.id.earnedCoins)) && text(lottery, R.id.lotterAnnounce).startsWith("Xiaoming drew"));
        assertTrue(lottery.findViewById(R.id.lotteryBtnLayout).isEnabled());
    }

    @Test
    public void g5WithoutEnoughGoldTheDrawIsOff() {
        home("13900000000");
        sync();
        Activity lottery = lottery();
        // This account has no gold, so the draw stays disabled and the hint shows.
        until(() -> "0".equals(text(lottery, R.id.earnedCoins)));
        assertFalse(lottery.findViewById(R.id.lotteryBtnLayout).isEnabled());
        assertEquals(View.VISIBLE, lottery.findViewById(R.id.noMoneyHint).getVisibility());
    }

    @Test
    public void g6TheDrawsAreAnnounced() {
        home("13800000000");
        sync();
        final List<Concert.doRouletteResp> drawn = new ArrayList<>();
        // A draw is made directly through the API so there is at least one announcement.
        ConcertApiManager.getInstance().doRoulette().setApiRequestCallback(callback(drawn)).go();
        until(() -> !drawn.isEmpty());
        Activity lottery = lottery();
        until(() -> text(lottery, R.id.lotterAnnounce).startsWith("Xiaoming drew"));
        lottery.findViewById(R.id.lotterAnnounce).performClick();
        Intent intent = app.nextIntent(500);
        assertEquals(AnnounceActivity.class.getName(), intent.getComponent().getClassName());
        Activity announce = app.open(intent);
        RecyclerView list = announce.findViewById(R.id.recyclerview);
        until(() -> list.getChildCount() == 1);
        // The announce list's single row matches the line shown on the lottery.
        assertEquals(text(lottery, R.id.lotterAnnounce), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Latest draws", text(announce, R.id.propsDesc));
    }

    @Test
    public void g7BrowseTheHandbook() {
        home("13800000000");
        sync();
        StageActivity stage = stage();
        // The handbook opens from the stage's shelf button.
        stage.findViewById(R.id.shelfBtn).performClick();
        Activity book = app.open(app.nextIntent(1000));
        // 3 of the 4 musicians (the grid's genre padding aside), all new on this first visit
        until(() -> "Musicians collected: 3 (75%)".equals(text(book, R.id.propsDesc)));
        assertEquals(View.VISIBLE, book.findViewById(R.id.musicianNewImg).getVisibility());
        RecyclerView grid = book.findViewById(R.id.recyclerview);
        until(() -> grid.getChildCount() == 6);
        grid.getChildAt(1).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("Violinist", text(card, R.id.musicianName));
        assertEquals("Owned: 2", text(card, R.id.collectNumber));
        card.dismiss();
        book.findViewById(R.id.agentTabBtn).performClick();
        app.run(50);
        // The agent tab shows one of two agents found.
        assertEquals("Agents found: 1 (50%)", text(book, R.id.propsDesc));
        book.findViewById(R.id.areanTabBtn).performClick();
        app.run(50);
        // The area tab shows three cells.
        until(() -> grid.getChildCount() == 3);
        // the grand hall is still locked: it asks for 300 happiness
        assertEquals("300", text(grid.getChildAt(2), R.id.unlockCondition));
        // The second area's card shows its name.
        grid.getChildAt(1).performClick();
        assertEquals("Harbour", text(ShadowDialog.getLatestDialog(), R.id.areaName));
    }

    @Test
    public void g8ReadAStoryLetterOnce() {
        home("13800000000");
        sync();
        // The handbook is opened directly here, not from the stage.
        HandBookActivity.start(home);
        Activity book = app.open(app.nextIntent(500));
        // the pupil has opened two districts, so two letters, both new
        until(() -> book.findViewById(R.id.letterNewImg).getVisibility() == View.VISIBLE);
        // the letter tab is hidden, but its button still answers
        book.findViewById(R.id.letterTabBtn).performClick();
        app.run(50);
        RecyclerView grid = book.findViewById(R.id.recyclerview);
        // The letter grid shows three cells, and the first one opens its story.
        until(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        Intent intent = app.nextIntent(500);
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity story = app.open(intent);
        assertEquals("First letter", text(story, R.id.storyTitle));
        assertEquals("Welcome to the old town", text(story, R.id.storyContent));
        story.findViewById(R.id.closeBtn).performClick();
        assertTrue(story.isFinishing());
        app.run(50);
        // the letters are seen: stored, and not new on the next visit
        until(() -> DatabaseManager.getInstance().getDaoSession().getActiviedStoryIdDao().count() == 2);
        // Re-initialising the resource manager reloads from the database, which must then hold
        // both stored letters.
        GameResourceManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(2, GameResourceManager.getInstance().getEntriesD().size());
        HandBookActivity.start(home);
        Activity again = app.open(app.nextIntent(500));
        // The second letter must be unlocked and no longer marked new.
        until(() -> !GameResourceManager.getInstance().getStories().get(1).isNewActivied
                && GameResourceManager.getInstance().getStories().get(1).isUnlocked);
        assertEquals(View.GONE, again.findViewById(R.id.letterNewImg).getVisibility());
    }

    /** The stage's start button, then musicians 1, 2 and 3 picked and the concert started. */
    private Activity selectMusicians() {
        home("13800000000");
        sync();
        StageActivity stage = stage();
        // The seeded pupil shows 100 energy on the stage.
        until(() -> "100".equals(text(stage, R.id.earnedEnerge)));
        stage.findViewById(R.id.startGameBtn).performClick();
        Activity select = app.open(app.nextIntent(1000));
        RecyclerView grid = select.findViewById(R.id.recyclerview);
        // musicians 1 and 2, a gap, then musician 3 and two gaps: genres start on a new row
        until(() -> grid.getChildCount() == 6);
        // Found by its label, which changes once musicians are picked.
        TextView confirm = find(select.getWindow().getDecorView(), "Pick musicians");
        assertFalse(confirm.isEnabled());
        // Indices 0, 1 and 3 skip the gap cell at index 2.
        for (int i : new int[]{0, 1, 3}) grid.getChildAt(i).performClick();
        assertEquals("Start the concert", confirm.getText().toString());
        confirm.performClick();
        // Returned so callers can check that it finishes along with the game.
        return select;
    }

    private Activity lottery() {
        StageActivity stage = stage();
        // The lottery opens from the stage's draw button.
        stage.findViewById(R.id.luckyDrawer).performClick();
        return app.open(app.nextIntent(1000));
    }

    /**
     * Every ThresholdSprite among the scene's direct children counts as an on-screen note.
     */
    private static List<ThresholdSprite> notes(MusiciGamePlayActivity game) {
        List<ThresholdSprite> out = new ArrayList<>();
        for (Object child : game.getEngineScene().getChildren()) {
            if (child instanceof ThresholdSprite) out.add((ThresholdSprite) child);
        }
        return out;
    }

    /** The happiness label: "幸福值" and the score. */
    private static int score(MusiciGamePlayActivity game) {
        // Drops the label's first three characters and parses the rest; a non-numeric rest throws
        // NumberFormatException.
        return Integer.parseInt(game.getScoreText().getText().toString().substring(3));
    }

    /**
     * Builds a record in the stored form: type holds the musician id, and data the serialized
     * UserMunsic with that id and count.
     */
    private static UserMusicRecord record(int id, int num) {
        Concert.UserMunsic m = new Concert.UserMunsic();
        m.musicianId = id;
        m.num = num;
        UserMusicRecord r = new UserMusicRecord();
        r.setType(id);
        r.setData(MessageNano.toByteArray(m));
        return r;
    }

    /** The count of a musician in the user database, -1 without a row. */
    private static int stored(int id) {
        // Reads the database directly rather than the in-memory list, to show that the count was
        // stored.
        for (UserMusicRecord r : DatabaseManager.getInstance().getDaoSession().getActiviedMusicianIdDao().loadAll()) {
            if (r.getType() == id) return r.getUserMusic().num;
        }
        return -1;
    }

    /** The home screen, after logging in as the login screen does. */
    private void home(String phone) {
        app = new AppRun();
        app.launch();
        // Waits for the launch's first intent and leaves it unopened; the login below leads to
        // home instead.
        app.nextIntent(1500);
        final List<User.UserLoginResp> login = new ArrayList<>();
        UserApiManager.getInstance().requestLogin(phone, "123456").setApiRequestCallback(callback(login)).go();
        until(() -> !login.isEmpty());
        // Applies the response as the login screen would, which starts home.
        LoginManager.getInstance().loginByAccount(null, login.get(0));
        final Intent[] next = {null};
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeMainActivity.class.getName(), next[0].getComponent().getClassName());
        home = app.open(next[0]);
    }

    /** The game resource sync, as home runs it. */
    private void sync() {
        final List<Concert.resourceResp> got = new ArrayList<>();
        // Sends the locally held resource version with the request.
        ConcertApiManager.getInstance().resource(GameResourceManager.getInstance().getGameResourceVersion())
                .setApiRequestCallback(callback(got)).go();
        until(() -> !got.isEmpty());
        // Applied before any game screen opens, so the screens show the synced data.
        GameResourceManager.getInstance().applyResource(got.get(0));
    }

    private Data.Student fetchProfile() {
        final List<Student.FetchProfileResp> got = new ArrayList<>();
        StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(callback(got)).go();
        until(() -> !got.isEmpty());
        return got.get(0).student;
    }

    /** The stage, opened as home's map button opens it. */
    private StageActivity stage() {
        // what home started while loading (its storage permission request) is left behind
        app.run(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Launched directly; the stage is opened from the next started intent.
        StageActivity.launch();
        StageActivity stage = (StageActivity) app.open(app.nextIntent(1000));
        // Ready once both the engine scene and the title view exist.
        until(() -> stage.getEngineScene() != null && stage.findViewById(R.id.stageTitle) != null);
        return stage;
    }

    /**
     * Each success appends its response to the list the caller polls; any failure fails the test
     * with the server's message.
     */
    private static <T> ApiCallback<T> callback(final List<T> got) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T resp) {
                got.add(resp);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(message);
            }
        };
    }

    /** Lets the app run until done, giving the server at least 10 s of real time. */
    private void until(BooleanSupplier done) {
        // Checked before the first wait, so a condition already met returns without running the
        // app.
        boolean ok = done.getAsBoolean();
        // Up to 500 rounds of 20 ms parked real time plus 50 ms of app time: 10 s real time and 25
        // s app time at most.
        for (int t = 0; t < 500 && !ok; t++) {
            LockSupport.parkNanos(20_000_000L);
            app.run(50);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * has the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth-first; adds the text of every TextView in the tree in child order, the root included.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first TextView, searching depth-first, whose text equals the given string
     * exactly, or null if none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
