/*
 * Runs the settings screens against a shared BackendServer, one flow per test, after logging in as
 * a seeded pupil. Each test relaunches the app, logs in through LoginManager, keeps the server's
 * profile in UserManager, then opens SettingActivity or another screen and drives it with clicks
 * and text. Waits poll Robolectric's looper in 50 ms steps against a 15 s wall-clock deadline, and
 * taps first sleep past the app's 300 ms click throttle. Results are checked on the screen, in
 * toasts, in UserManager and in a fresh profile fetched from the server.
 */
package com.caltenor.yuegan.module.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppRun.texts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.yuegan.module.account.AccountJobsTest;
import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.module.setting.avatar.ChangeAvatarActivity;
import com.caltenor.yuegan.module.setting.exam.ExamSettingActivity;
import com.caltenor.yuegan.module.setting.feedback.FeedBackActivity;
import com.caltenor.yuegan.module.setting.nick.ChangeNickActivity;
import com.caltenor.yuegan.module.setting.teacher.BindedTeacherActivity;
import com.caltenor.yuegan.utils.BgmSettings;
import com.caltenor.yuegan.utils.analytics.SoundPlayer;
import com.fugue.dosomi.k12.kjb.R;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import start.AppRun;

/**
 * The settings jobs through their screens and the replacement server: the hub, nickname,
 * avatar, feedback, exam settings, the bound teacher and binding one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountJobsTest.Relaunched.class, instrumentedPackages = "settings.jobs", qualifiers = "w360dp-h1000dp")
public class SettingsJobsTest {
    /**
     * Fetched once per class from AppRun.server(); the avatar test reads its port to check where
     * uploads land.
     */
    private static BackendServer server;
    private AppRun app;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void launch() {
        // A fresh AppRun per test; the first started intent (within 1500 ms) is consumed so later
        // started() calls only see intents caused by the test.
        app = new AppRun();
        app.launch();
        app.nextIntent(1500);
    }

    /** Logs in as the login screen does, then keeps the student as home does. */
    private void logIn(String phone) throws Exception {
        // The login response comes straight from the server; started then pops home's intent from
        // the queue without opening home, and the fetched profile is stored as home would store
        // it.
        LoginManager.getInstance().loginByAccount(null, AppRun.login(phone, "123456"));
        started(HomeMainActivity.class);
        UserManager.getInstance().setStudent(profile());
    }

    /** The student as the server has it now. */
    private Data.Student profile() {
        // A one-slot array lets the anonymous callback hand its result back; onFailure leaves it
        // null, so await runs to its deadline and fails showing the last toast.
        Data.Student[] got = {null};
        StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
            @Override
            public void onSuccess(Student.FetchProfileResp data) {
                got[0] = data.student;
            }

            @Override
            public void onFailure(int code, String message) {
            }
        }).go();
        await(() -> got[0] != null);
        return got[0];
    }

    private void await(BooleanSupplier condition) {
        // The deadline is wall-clock, because the server answers in real time while app.run only
        // moves the app's own loop.
        long end = System.currentTimeMillis() + 15000;
        boolean met;
        // The condition is checked before the first run, so an already true condition returns at
        // once; met keeps the last result for the assertion.
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            app.run(50);
        }
        assertTrue("last toast: " + toastText(), met);
    }

    private Intent started(Class<? extends Activity> type) {
        Intent[] next = {null};
        // getNextStartedActivity pops the queue, so each poll consumes an intent; the assignment
        // inside the lambda keeps the one that ended the wait.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private Activity open(Class<? extends Activity> type) {
        return app.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The shown text view with this text. */
    private static View find(View v, String text) {
        // Hidden views and their whole subtree are skipped; the search is depth-first in child
        // order and returns the first match, or null when there is none.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps a view once the last tap's throttle (300 ms, in real time) is over. */
    private void tap(View view) throws InterruptedException {
        // 350 ms of real sleep is longer than the 300 ms throttle, and app.run(50) then lets
        // anything posted meanwhile run before the click.
        Thread.sleep(350);
        app.run(50);
        view.performClick();
    }

    /** Taps the settings row that shows text, and opens the screen it starts. */
    private Activity tapRow(Activity hub, String text, Class<? extends Activity> next) throws InterruptedException {
        // found after the wait: a reply that lands meanwhile rebinds the rows to other views
        Thread.sleep(350);
        app.run(50);
        View row = find(hub, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return app.open(started(next));
    }

    private String clickForToast(View view) throws InterruptedException {
        // The latest toast is remembered by identity, so a new toast with the same text as the old
        // one still ends the wait.
        Toast before = ShadowToast.getLatestToast();
        tap(view);
        await(() -> ShadowToast.getLatestToast() != before);
        return toastText();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast's own view through R.id.message; returns null before any
        // toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    private static EditText edit(View root, int id, String text) {
        // setText runs the field's text watchers, which is how these screens enable or disable
        // their buttons.
        EditText edit = (EditText) root.findViewById(id);
        edit.setText(text);
        return edit;
    }

    @Test
    public void hubShowsRewardsAndTeacherTogglesSoundsAndLogsOutOnConfirm() throws Exception {
        logIn("13700000001");
        Activity hub = open(SettingActivity.class);
        // The hub fills these texts from replies that arrive after it opens, so the test waits for
        // them rather than reading at once.
        await(() -> texts(hub).containsAll(Arrays.asList("Teacher Wang", "20", "10")));
        assertTrue(texts(hub).containsAll(Arrays.asList("Video comments", "Questions and answers")));

        // The current state is read first and toggle flips it, so the test holds whichever way the
        // setting started; both the in-memory setting and its stored preference must change.
        boolean bgm = BgmSettings.getInstance().isBgmEnabled();
        ((SwitchButton) ((View) find(hub, "Game music").getParent()).findViewById(R.id.switch_button)).toggle(false);
        assertEquals(!bgm, BgmSettings.getInstance().isBgmEnabled());
        assertEquals(!bgm, PreferenceHelper.getInstance().getBoolean("GAME_BGM_KEY", true));
        boolean sound = SoundPlayer.getInstance().isEnabled();
        ((SwitchButton) ((View) find(hub, "Button sounds").getParent()).findViewById(R.id.switch_button)).toggle(false);
        assertEquals(!sound, SoundPlayer.getInstance().isEnabled());
        assertEquals(!sound, PreferenceHelper.getInstance().getBoolean("SOUND_EFFECT_ENABLE_KEY", true));

        tap(find(hub, "Log out"));
        // Cancelling must start no activity and keep the logged-in uid (3 for this seeded pupil).
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        app.run(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(3, UserManager.getInstance().getProfile().uid);
        tap(find(hub, "Log out"));
        // Confirming starts AccountActivity and clears the profile, whose uid then reads 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        started(AccountActivity.class);
        assertEquals(0, UserManager.getInstance().getProfile().uid);
    }

    @Test
    public void nicknameIsSavedOnlyWhenChangedAndNotEmpty() throws Exception {
        logIn("13800000000");
        Activity nick = tapRow(open(SettingActivity.class), "Nickname", ChangeNickActivity.class);
        // The save view is found by its shown text, so it must be visible when the screen opens.
        View save = find(nick, "Save");
        assertEquals("Xiaoming", ((EditText) nick.findViewById(R.id.nickEdit)).getText().toString());
        assertFalse("unchanged", save.isEnabled());
        // Clearing the field must disable save just as an unchanged name does.
        edit(nick.getWindow().getDecorView(), R.id.nickEdit, "");
        assertFalse("empty", save.isEnabled());
        edit(nick.getWindow().getDecorView(), R.id.nickEdit, "Xiaoming Jr");
        // clickForToast waits for the success toast; the new name must then be in UserManager and
        // in the server's profile.
        assertEquals(nick.getString(R.string.TxtModifySuccess), clickForToast(save));
        assertTrue(nick.isFinishing());
        assertEquals("Xiaoming Jr", UserManager.getInstance().getStudent().nickName);
        assertEquals("Xiaoming Jr", profile().nickName);
    }

    /** Opens the avatar menu, picks "select an image" and returns the gallery intent that follows. */
    private Intent pickImage(Activity avatar) throws InterruptedException {
        // Opens the avatar menu; the extra 700 ms of real time passes before the popup window's
        // content is reached through the shadow application.
        tap(avatar.findViewById(R.id.changeAvatarBtn));
        Thread.sleep(700);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.selectImgBtn));
        app.run(300);
        // The pick intent is popped from the activity's queue of results-for-activity, so each
        // call of pickImage sees the intent of its own menu tap.
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSet() throws Exception {
        logIn("13800000000");
        Activity avatar = tapRow(open(SettingActivity.class), "Avatar", ChangeAvatarActivity.class);
        String before = UserManager.getInstance().getStudent().headPortrait;
        ShadowActivity shadow = shadowOf(avatar);
        // A cancelled pick with no data must leave the avatar screen open, so the same screen can
        // be used for the real pick.
        shadow.receiveResult(pickImage(avatar), Activity.RESULT_CANCELED, null);
        app.run(500);
        assertFalse("the gallery was left without a pick", avatar.isFinishing());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 ARGB bitmap compressed to PNG gives a small known byte array that the download
        // below must match byte for byte.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The MediaStore row gives a content URI, and its bytes are written at the path
        // StorageUtils resolves for that URI, so the app can read the picked image from there;
        // mkdirs creates the missing directories first.
        Uri uri = avatar.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File file = new File(StorageUtils.getPathFromUri(avatar, uri));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png.toByteArray());
        shadow.receiveResult(pickImage(avatar), Activity.RESULT_OK, new Intent().setData(uri));
        // The screen finishing marks the end of the upload and profile update.
        await(avatar::isFinishing);

        String url = UserManager.getInstance().getStudent().headPortrait;
        assertFalse(url.equals(before));
        // The new URL must point at the test server's /files/ path on loopback with its actual
        // port, and the bytes it serves must equal the PNG that was picked.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        assertArrayEquals(png.toByteArray(), new URL(url).openStream().readAllBytes());
        assertEquals(url, profile().headPortrait);
    }

    @Test
    public void feedbackNeedsAComplaint() throws Exception {
        logIn("13800000000");
        Activity feedback = tapRow(open(SettingActivity.class), "Feedback", FeedBackActivity.class);
        View send = feedback.findViewById(R.id.commitBtn);
        View form = feedback.getWindow().getDecorView();
        // A contact alone must leave send disabled; only the complaint text enables it.
        edit(form, R.id.contactEdit, "13800000000");
        assertFalse("no complaint", send.isEnabled());
        edit(form, R.id.complainEdit, "The metronome is too quiet");
        assertEquals(feedback.getString(R.string.TxtThanksForYourFeedBack), clickForToast(send));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void examSettingsShowTheMaskedPhoneAndCertificationAndLogOut() throws Exception {
        logIn("13800000000");
        Activity settings = open(ExamSettingActivity.class);
        // The phone number is shown with its middle four digits masked: the first three and the
        // last four of the eleven digits stay.
        assertTrue(texts(settings).containsAll(Arrays.asList("138****0000", "Certification", "Not certified")));
        View row = find(settings, "Certification");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        app.run(300);
        // For a pupil who is not certified the click must start nothing.
        assertNull("not certified: nothing opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(find(settings, "Log out"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        started(AccountActivity.class);
    }

    @Test
    public void boundTeacherIsShownAndChangingAsksForAKnownNumber() throws Exception {
        logIn("13800000000");
        Activity bound = tapRow(open(SettingActivity.class), "My teacher", BindedTeacherActivity.class);
        await(() -> texts(bound).contains("Teacher Wang"));
        assertTrue(texts(bound).contains(UserManager.getInstance().getStudent().nickName));
        tap(bound.findViewById(R.id.changeTeacherBtn));
        // Changing the teacher opens BindTeacherActivity and finishes the bound-teacher screen.
        Activity bind = app.open(started(BindTeacherActivity.class));
        assertTrue(bound.isFinishing());
        edit(bind.getWindow().getDecorView(), R.id.teacherIdEdit, "T9999");
        // An unknown teacher number ends in a toast, and the number field must still be shown, so
        // the flow stays on its first step.
        assertEquals("teacher not found", clickForToast(bind.findViewById(R.id.nextBtn)));
        assertTrue(bind.findViewById(R.id.teacherIdEdit).isShown());
    }

    @Test
    public void aPupilWithoutATeacherBindsOneByNumber() throws Exception {
        // This seeded pupil has no teacher, so the hub shows the bind row instead of a teacher
        // name.
        logIn("13900000000");
        Activity hub = open(SettingActivity.class);
        assertTrue(texts(hub).contains("Bind a teacher"));
        Activity bind = tapRow(hub, "My teacher", BindTeacherActivity.class);
        View next = bind.findViewById(R.id.nextBtn);
        assertFalse("no number", next.isEnabled());
        edit(bind.getWindow().getDecorView(), R.id.teacherIdEdit, "T1002");
        tap(next);
        await(() -> texts(bind).contains("Teacher Li"));
        tap(bind.findViewById(R.id.confirmTeacherBtn));
        // The name step's nextBtn is looked up inside that step's parent, not in the whole
        // activity, so the button of this step is tapped and not the first nextBtn in the window.
        View nameStep = (View) bind.findViewById(R.id.studentNameEdit).getParent();
        edit(nameStep, R.id.studentNameEdit, "Zhang Xiaohong");
        tap(nameStep.findViewById(R.id.nextBtn));
        // The in-memory student gets the new teacher first, while a dialog is still showing; the
        // next wait calls reload before each check until the reloaded student has teacher 2 as
        // well.
        await(() -> UserManager.getInstance().getStudent().teacherId == 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> {
            UserManager.getInstance().reload();
            return UserManager.getInstance().getStudent().teacherId == 2;
        });
        // The server's profile must hold the new teacher and name, and the gender the pupil
        // already had.
        Data.Student student = profile();
        assertEquals(2, student.teacherId);
        assertEquals("Zhang Xiaohong", student.name);
        assertEquals("gender kept", 2, student.gender);
    }
}
