/*
 * Drives the account screens end to end on Robolectric against the BackendServer that AppRun
 * supplies, started once for the class. Each test launches a fresh AppRun, opens a screen, types
 * into its fields and clicks. await then waits, running the app in 50 ms steps, for a toast or the
 * next started activity. click checks that activity's class and opens it so the flow can go on;
 * HomeMainActivity is only checked, not opened. Relaunched resets RxJava's plugins before
 * MApplication starts, so each test's new application starts from default hooks.
 */
package com.caltenor.yuegan.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.config.MApplication;
import com.caltenor.yuegan.module.account.login.LoginActivity;
import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.account.pwd.ChangePwdActivity;
import com.caltenor.yuegan.module.account.pwd.reset.ResetPwdActivity;
import com.caltenor.yuegan.module.account.register.RegisterActivity;
import com.caltenor.yuegan.module.account.register.check.CheckPhoneRegisterStateActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.fugue.dosomi.k12.kjb.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import rx.plugins.RxJavaPlugins;
import start.AppRun;

/**
 * The account jobs through their screens and the replacement server: entry, log in, SNS
 * log in, register, reset and change of the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountJobsTest.Relaunched.class, instrumentedPackages = "account.jobs")
public class AccountJobsTest {
    /** MApplication, made again for each test of this sandbox as in a new process. */
    public static class Relaunched extends MApplication {
        @Override
        public void onCreate() {
            // Cleared before super.onCreate, so hooks left by an earlier test's application are
            // gone before this one sets up.
            RxJavaPlugins.getInstance().reset();
            super.onCreate();
        }
    }

    private static BackendServer server;
    private AppRun app;

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class, and AppRun.login in the last test talks to it
        // directly.
        server = AppRun.server();
    }

    /** The app is up; the splash's next screen is left unopened. */
    @Before
    public void launch() {
        app = new AppRun();
        app.launch();
        // Taking this intent off the queue keeps it from being mistaken for the one a later click
        // waits for.
        app.nextIntent(1500);
    }

    private Activity open(Class<? extends Activity> type) {
        return app.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the app until the condition holds, for at most 15 s. */
    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            app.run(50);
        }
        // The message shows the latest toast, which usually explains why a screen did not move on.
        assertTrue("last toast: " + toastText(), met);
    }

    /** Clicks after the last click's debounce is over. */
    private void tap(Activity activity, int id) {
        app.run(50);
        activity.findViewById(id).performClick();
    }

    private Activity click(Activity activity, int id, Class<? extends Activity> next) {
        tap(activity, id);
        Intent[] intent = {null};
        // The array carries the intent out of the lambda; getNextStartedActivity hands out each
        // started intent once.
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(next.getName(), intent[0].getComponent().getClassName());
        // Other screens are opened from the started intent itself, so extras such as the phone
        // number reach them.
        return next == HomeMainActivity.class ? null : app.open(intent[0]);
    }

    /** Clicks and returns the text of the toast that follows. */
    private String clickForToast(Activity activity, int id) {
        // Comparing with the toast from before the click waits for a new toast, even when its text
        // equals the last one.
        Toast before = ShadowToast.getLatestToast();
        tap(activity, id);
        await(() -> ShadowToast.getLatestToast() != before);
        return toastText();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast has been shown; otherwise the text is read from the toast
        // view's message TextView.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void entryOpensLogInWhichChecksThePasswordThenLandsAtHome() {
        Activity login = click(open(AccountActivity.class), R.id.loginBtn, LoginActivity.class);
        type(login, R.id.accountTxt, "13800000000");
        // The field formats the typed number into groups of 3, 4 and 4 with spaces.
        assertEquals("138 0000 0000", text(login, R.id.accountTxt));
        type(login, R.id.pwdTxt, "12345");
        // 12345 gets the password hint toast, 654321 the account-or-password error, and 123456
        // below reaches home.
        assertEquals(login.getString(R.string.TxtPwdHint), clickForToast(login, R.id.loginBtn));
        type(login, R.id.pwdTxt, "654321");
        assertEquals(login.getString(R.string.TxtAccountOrPwdError), clickForToast(login, R.id.loginBtn));
        type(login, R.id.pwdTxt, "123456");
        click(login, R.id.loginBtn, HomeMainActivity.class);
    }

    @Test
    public void snsLogInByQqLandsAtHomeAndWechatWithoutItsAppOpensItsSite() {
        Activity account = open(AccountActivity.class);
        tap(account, R.id.wechatBtn);
        // With no WeChat app installed, the tap opens a VIEW intent for the WeChat site; taking it
        // here keeps it from being seen as the QQ click's intent.
        Intent site = app.nextIntent(1000);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("weixin.qq.com", site.getData().getHost());
        click(account, R.id.qqBtn, HomeMainActivity.class);
    }

    @Test
    public void registerChecksThePhoneThenTheSmsCodeAndLogsIn() {
        Activity check = click(open(AccountActivity.class), R.id.registerBtn, CheckPhoneRegisterStateActivity.class);
        type(check, R.id.accountTxt, "13800000000");
        // 13800000000 is already registered, being the account the login test uses; the fresh
        // number goes on to RegisterActivity and arrives as its REQUEST_STRING_TYPE extra.
        assertEquals(check.getString(R.string.TxtPhoneRegisted), clickForToast(check, R.id.nextBtn));
        type(check, R.id.accountTxt, "13600000001");
        Activity register = click(check, R.id.nextBtn, RegisterActivity.class);
        assertEquals("13600000001", register.getIntent().getStringExtra("REQUEST_STRING_TYPE"));
        TextView resend = (TextView) register.findViewById(R.id.leftTime);
        assertFalse(resend.isEnabled());
        // 61 one-second idles run past the resend countdown, after which the button is enabled
        // again.
        for (int i = 0; i < 61; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        }
        assertTrue("resend after the countdown", resend.isEnabled());
        assertEquals(register.getString(R.string.TxtReSendEmpty), resend.getText().toString());

        String code = server.smsCode("13600000001");
        type(register, R.id.pwdTxt, "abcdef");
        assertFalse("no code yet", register.findViewById(R.id.loginBtn).isEnabled());
        // A code certain to differ from the one sent: 222222 if the real code is 111111, else
        // 111111.
        type(register, R.id.codeTxt, code.equals("111111") ? "222222" : "111111");
        clickForToast(register, R.id.loginBtn);
        // A rejected code leaves resend enabled; tapping it makes the server hold a new code,
        // which the wait detects, and the button disables for a new countdown.
        assertTrue(resend.isEnabled());
        tap(register, R.id.leftTime);
        await(() -> !code.equals(server.smsCode("13600000001")));
        assertFalse("the countdown again", resend.isEnabled());
        type(register, R.id.codeTxt, server.smsCode("13600000001"));
        click(register, R.id.loginBtn, HomeMainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetThenChangedBack() throws Exception {
        Activity login = open(LoginActivity.class);
        Activity reset = click(login, R.id.resetPwdBtn, ResetPwdActivity.class);
        type(reset, R.id.accountTxt, "13900000000");
        tap(reset, R.id.leftTime);
        // Waiting until the server holds a code for the number avoids reading null below.
        await(() -> server.smsCode("13900000000") != null);
        String code = server.smsCode("13900000000");
        type(reset, R.id.pwdTxt, "654321");
        type(reset, R.id.codeTxt, code.equals("111111") ? "222222" : "111111");
        // The wrong-code toast is the literal text, not a string resource as the other toasts are.
        assertEquals("wrong sms code", clickForToast(reset, R.id.nextBtn));
        type(reset, R.id.codeTxt, code);
        assertEquals(reset.getString(R.string.TxtModifySuccess), clickForToast(reset, R.id.nextBtn));
        // A successful reset closes the reset screen, and the login screen opened first is still
        // held here.
        assertTrue(reset.isFinishing());

        type(login, R.id.accountTxt, "13900000000");
        type(login, R.id.pwdTxt, "654321");
        click(login, R.id.loginBtn, HomeMainActivity.class);
        Activity change = open(ChangePwdActivity.class);
        // After the reset, 123456 is no longer the old password, so the change is refused; with
        // 654321 it goes through and the password becomes 123456.
        type(change, R.id.oldPwdTxt, "123456");
        type(change, R.id.pwdTxt, "123456");
        assertEquals(change.getString(R.string.TxtAccountOrPwdError), clickForToast(change, R.id.nextBtn));
        type(change, R.id.oldPwdTxt, "654321");
        assertEquals(change.getString(R.string.TxtModifySuccess), clickForToast(change, R.id.nextBtn));
        assertTrue(change.isFinishing());
        // A direct AppRun.login with 123456 shows the change reached the server; uid 2 is that
        // account's id.
        assertEquals(2, AppRun.login("13900000000", "123456").profile.uid);
    }
}
