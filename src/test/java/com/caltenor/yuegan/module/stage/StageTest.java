/*
 * Tests the game resource sync, the stage screen and its guide against a BackendServer started
 * anew for each test. App.onCreate starts that server and points app.api.host at it before the app
 * starts, and the @After step stops it and points the host back at the shared server. Each test
 * logs in and opens home through home(), runs the resource sync and profile fetch the way home
 * does, then opens StageActivity and checks its views, engine scene, loaded audio, dialogs and
 * guide steps. until() polls with real sleeps between app runs, because the server answers in real
 * time.
 */
package com.caltenor.yuegan.module.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.andengine.sprite.FloatingSprite;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.config.MApplication;
import com.caltenor.golddialog.InputDialog;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.guide.game.stage.StageLotteryGuide;
import com.caltenor.yuegan.module.guide.game.stage.StageTujianGuide;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.utils.BgmSettings;
import com.fugue.dosomi.k12.kjb.R;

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

import rx.plugins.RxJavaPlugins;

import backend.BackendServer;
import start.AppRun;

/** The game resources and the stage, through the app, the engine stand-in and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StageTest.App.class, instrumentedPackages = "stage.sandbox")
public class StageTest {
    /**
     * Set by App.onCreate for each test's app and stopped after each test; static so the App class
     * and the test methods see the same server.
     */
    private static BackendServer server;
    private AppRun app;

    /**
     * The app made anew for each test, as in a new process (RxJava's error handler is set once a
     * process), with a server of its own, since the tests play with the seeded pupils. The
     * sandbox is this class's own (instrumentedPackages), so no other test meets its singletons.
     */
    public static class App extends MApplication {
        @Override
        public void onCreate() {
            RxJavaPlugins.getInstance().reset();
            // Port 0 lets the server take any free port; the property is set before
            // super.onCreate, so code run in the app's onCreate that reads app.api.host sees this
            // server.
            server = BackendServer.start(0);
            System.setProperty("app.api.host", server.baseUrl());
            super.onCreate();
        }
    }

    @After
    public void sharedServer() {
        stopServer();
    }

    /** Stops the test's own server and points the app at the shared one again. */
    public static void stopServer() {
        server.stop();
        // Points the app at the shared server from AppRun again, for code that runs after this
        // class.
        System.setProperty("app.api.host", AppRun.server().baseUrl());
    }

    @Test
    public void g1ResourcesSyncIntoTheGameDatabaseOnlyWhenNewer() throws Exception {
        home("13800000000");
        GameResourceManager grm = GameResourceManager.getInstance();
        // The first sync carries the empty stored version, so the server sends everything: three
        // districts.
        Concert.resourceResp first = sync();
        assertEquals(3, first.district.length);
        assertEquals("Old town", grm.getDistricts().get(0).districtName);
        assertEquals(10, grm.getGameEnv().getQuestionIndex());
        // A separate DatabaseManager switched to GAME_RESOURCE reads back the rows written by the
        // sync; the counts are polled because the write is not finished when the reply is applied.
        DatabaseManager game = new DatabaseManager();
        game.setContext(RuntimeEnvironment.getApplication());
        game.switchDb("GAME_RESOURCE");
        until(() -> game.getDaoSession().getDistrictResourceDao().count() == 3
                && game.getDaoSession().getMusicianResourceDao().count() == 4
                && game.getDaoSession().getGameResourceVersionDao().count() == 1);
        // The stored versions go with the next sync, and nothing is newer.
        Concert.resourceResp second = sync();
        assertEquals(0, second.district.length);
        assertEquals(0, second.musician.length);
        // init reloads the manager from the database, so the three districts and the stored
        // version's stars must come back from storage.
        grm.init(RuntimeEnvironment.getApplication());
        assertEquals(3, grm.getDistricts().size());
        assertEquals(1, grm.getGameResourceVersion().getStars());
    }

    @Test
    public void g2TheStageShowsItsDistrictTheProfileAndTheAudience() {
        home("13800000000");
        sync();
        // as home does from concert/resource/district-list: this pupil has opened two districts
        GameResourceManager.getInstance().setCurrentDistrict(2);
        StageActivity stage = stage();
        // The wait ends when the coins reach 300, after the profile has been applied to the
        // header.
        until(() -> "300".equals(text(stage, R.id.earnedCoins)));
        assertEquals("Harbour", text(stage, R.id.stageTitle));
        assertEquals("150", text(stage, R.id.earnedValue));
        assertEquals(" / 300", text(stage, R.id.totalValue));
        // Progress 150 matches the earned value against the total of 300.
        assertEquals(150f, ((RoundCornerProgressBar) stage.findViewById(R.id.progressBar)).getProgress(), 0f);
        assertEquals("100", text(stage, R.id.earnedEnerge));
        assertEquals("10", text(stage, R.id.requirdCoin));
        assertEquals("gfx/map2_playend_bg.png", background(stage));
        assertEquals("mfx/bgm2.mp3", stage.av().getLoaded().get(0).getPath());
        assertTrue(stage.av().getLoaded().get(0).a());
        List<FloatingSprite> audience = audience(stage);
        assertEquals(3, audience.size());
        // Two values of the first audience sprite are kept; after 500 ms of app time at least one
        // must differ, so the audience moves.
        float x = audience.get(0).y(), y = audience.get(0).z();
        app.run(500);
        assertTrue(x != audience.get(0).y() || y != audience.get(0).z());

        // a district id that the list does not hold leaves the header as it is
        GameEvent unknown = new GameEvent();
        // Code 99 names no district in the list, so the title must stay on the current one even
        // though a label is set.
        unknown.code = 99;
        unknown.label = "map2_playend_bg.png";
        EventManager.getInstance().post(unknown);
        app.run(100);
        assertEquals("Harbour", text(stage, R.id.stageTitle));

        // a concert opened the next district
        GameEvent event = new GameEvent();
        event.code = 3;
        event.label = "map3_playing_bg.png";
        EventManager.getInstance().post(event);
        app.run(100);
        // Code 3 selects the third district, and the label becomes the background with the gfx/
        // prefix added: map3_playing_bg.png gives gfx/map3_playing_bg.png.
        assertEquals("Grand hall", text(stage, R.id.stageTitle));
        assertEquals("gfx/map3_playing_bg.png", background(stage));

        stage.findViewById(R.id.backBtn).performClick();
        assertTrue(stage.isFinishing());
        // lets the click debouncer take clicks again
        app.run(50);
    }

    @Test
    public void g2WithTheMusicOffNothingPlaysAfterAPause() {
        home("13800000000");
        sync();
        // Music is turned off before the stage opens, so the pause and resume pair below must not
        // switch on the first loaded entry's a() flag.
        BgmSettings.getInstance().setBgmEnabled(false);
        StageActivity stage = stage();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(stage);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(stage);
        assertFalse(stage.av().getLoaded().get(0).a());
    }

    @Test
    public void g3ANewPupilNamesHimselfAndTheGameStartsWithTheGuide() {
        home("13900000000");
        // The second seeded pupil is new to the game, and fetchProfile stores the profile in
        // UserManager as home would.
        assertTrue(sync().isNewUser);
        fetchProfile();
        // home's two guide steps are done
        GuideManager.getInstance().advance();
        GuideManager.getInstance().advance();
        StageActivity stage = stage();
        Dialog dialog = nicknameDialog();
        ((EditText) dialog.findViewById(R.id.inputContainer)).setText("Lele");
        // Confirming a name sends it; the wait below checks 200 coins from the first game plus 10
        // for the name, giving 210.
        dialog.findViewById(R.id.confirm_btn).performClick();
        // concert/resource-v1/initial-game gives the new pupil energy and gold (200, and 10 for the name)
        until(() -> "50".equals(text(stage, R.id.earnedEnerge)));
        assertEquals("210", text(stage, R.id.earnedCoins));
        assertEquals("Lele", fetchProfile().nickName);
        StageLotteryGuide guide = find(stage.getWindow().getDecorView(), StageLotteryGuide.class);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.findViewById(R.id.fakeLottery).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // The fake lottery click hides its guide and moves the guide to step 4.
        assertEquals(4, GuideManager.getInstance().getGuideStep());
        // on to the handbook step, whose fake handbook button moves the guide on
        for (int step = 4; step < 10; step++) GuideManager.getInstance().advance();
        // lets the click debouncer take clicks again
        app.run(50);
        StageTujianGuide handbook = find(stage.getWindow().getDecorView(), StageTujianGuide.class);
        handbook.findViewById(R.id.fakeTujian).performClick();
        assertEquals(View.GONE, handbook.getVisibility());
        assertEquals(11, GuideManager.getInstance().getGuideStep());
    }

    @Test
    public void g3AnEmptyNicknameIsNotSentAndCancelClosesTheStage() {
        home("13900000000");
        sync();
        fetchProfile();
        StageActivity stage = stage();
        Dialog dialog = nicknameDialog();
        // An empty name must not be sent: the dialog stays open and the server's nickname stays
        // empty.
        dialog.findViewById(R.id.confirm_btn).performClick();
        app.run(300);
        assertTrue(dialog.isShowing());
        assertEquals("", fetchProfile().nickName);
        dialog.findViewById(R.id.cancel_btn).performClick();
        // Cancelling the nickname dialog finishes the stage.
        assertTrue(stage.isFinishing());
    }

    /** The home screen, after logging in as the login screen does. */
    private void home(String phone) {
        app = new AppRun();
        app.launch();
        app.nextIntent(1500);
        UserApiManager.getInstance().requestLogin(phone, "123456").setApiRequestCallback(new ApiCallback<User.UserLoginResp>() {
            @Override
            public void onSuccess(User.UserLoginResp resp) {
                // The response is handed to LoginManager as the login screen does; home's start
                // intent is then awaited and opened.
                LoginManager.getInstance().loginByAccount(null, resp);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(message);
            }
        }).go();
        final Intent[] next = {null};
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeMainActivity.class.getName(), next[0].getComponent().getClassName());
        app.open(next[0]);
    }

    /** The game resource sync, as home runs it on each resume. */
    private Concert.resourceResp sync() {
        final List<Concert.resourceResp> got = new ArrayList<>();
        // The stored resource version goes with the request, so the server only sends what is
        // newer; the reply is applied before it is recorded, so callers see it already in
        // GameResourceManager.
        ConcertApiManager.getInstance().resource(GameResourceManager.getInstance().getGameResourceVersion())
                .setApiRequestCallback(new ApiCallback<Concert.resourceResp>() {
                    @Override
                    public void onSuccess(Concert.resourceResp resp) {
                        GameResourceManager.getInstance().applyResource(resp);
                        got.add(resp);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        fail(message);
                    }
                }).go();
        until(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The profile, as home keeps it. */
    private Data.Student fetchProfile() {
        final List<Data.Student> got = new ArrayList<>();
        StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
            @Override
            public void onSuccess(Student.FetchProfileResp resp) {
                // The student is stored in UserManager before it is returned, as home keeps it.
                UserManager.getInstance().setStudent(resp.student);
                got.add(resp.student);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(message);
            }
        }).go();
        until(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The stage, opened as home's map button opens it. */
    private StageActivity stage() {
        StageActivity.launch();
        // Starts the stage and opens the intent it starts within 1000 ms, then waits for both its
        // engine scene and its header view.
        StageActivity stage = (StageActivity) app.open(app.nextIntent(1000));
        until(() -> stage.getEngineScene() != null && stage.findViewById(R.id.stageTitle) != null);
        return stage;
    }

    private Dialog nicknameDialog() {
        // Waits until the latest dialog is an InputDialog that is showing, so an earlier dialog is
        // not returned.
        until(() -> ShadowDialog.getLatestDialog() instanceof InputDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the app run until done, giving the server at least 10 s of real time (sleeps). */
    private void until(BooleanSupplier done) {
        boolean ok = done.getAsBoolean();
        // Each round sleeps 20 ms of real time and runs the app 50 ms; at most 500 rounds, then
        // the assertion fails if the condition never held.
        for (int t = 0; t < 500 && !ok; t++) {
            sleep();
            app.run(50);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** 20 ms of real time (Robolectric's clock does not move). */
    private static void sleep() {
        LockSupport.parkNanos(20_000_000L);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the name of the texture region on the entity of the first background layer; names such
     * as gfx/map2_playend_bg.png show which background is set.
     */
    private static String background(StageActivity stage) {
        org.andengine.entity.sprite.d sprite = (org.andengine.entity.sprite.d) stage.getEngineScene().getBackground()
                .getLayers().get(0).getEntity();
        return ((org.andengine.opengl.texture.a.d) sprite.getTextureRegion()).getName();
    }

    private static List<FloatingSprite> audience(StageActivity stage) {
        List<FloatingSprite> out = new ArrayList<>();
        // Only direct children of the scene that are FloatingSprite count; sprites nested deeper
        // are not collected.
        for (Object child : stage.getEngineScene().getChildren()) {
            if (child instanceof FloatingSprite) out.add((FloatingSprite) child);
        }
        return out;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first, then children depth-first; returns the first view of
        // the type, or null when none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
