/*
 * Checks that an app started over a saved login opens straight at home and that its restored
 * session works on the backend. logIn signs in once through AppRun before any test runs.
 * Robolectric then creates Restarted, which writes the saved uid, session and user record into
 * preferences and the per-account database, and only then runs the normal startup. The test
 * launches the app, checks the next screen, makes one API call and runs the main looper until that
 * call answers.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.BeanDaoMaster;
import com.caltenor.db.bean.UserInfo;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.google.protobuf.nano.MessageNano;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.UncheckedIOException;

import rx.plugins.RxJavaPlugins;

/**
 * A later start of the app with an account logged in before. It runs in a sandbox of its own
 * (instrumentedPackages), so the app's singletons start fresh as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RestartTest.Restarted.class, instrumentedPackages = "start.restart")
public class RestartTest {
    /**
     * Filled by logIn and read by Restarted.onCreate, so it must be set before the application is
     * created; if it is still null, onCreate fails on login.profile.
     */
    public static User.UserLoginResp login;

    /** MApplication, over what an earlier run left after logging in and seeing the guide. */
    public static class Restarted extends MApplication {
        @Override
        public void onCreate() {
            // Clears any RxJava hooks registered earlier in this JVM, so this app starts with the
            // default plugins.
            RxJavaPlugins.getInstance().reset();
            String uid = "" + login.profile.uid;
            // commit writes before it returns, unlike apply, so the uid and session are stored
            // before super.onCreate runs.
            getSharedPreferences("api_factory", MODE_PRIVATE).edit().putInt("uid", login.profile.uid)
                    .putString("session_id", login.sessId).commit();
            PreferenceHelper.getInstance().init(this, getPackageName());
            PreferenceHelper.getInstance().putString("LAST_ACCOUNT_ID_KEY", uid);
            PreferenceHelper.getInstance().putBoolean("IS_APP_UPDATE_KEY", false);
            // The database is named after the uid, which matches the LAST_ACCOUNT_ID_KEY written
            // above.
            SQLiteDatabase db = new BeanDaoMaster.DevOpenHelper(this, uid, null).getWritableDatabase();
            UserInfo info = new UserInfo();
            info.setUid(login.profile.uid);
            info.setData(MessageNano.toByteArray(login.profile));
            // insertOrReplace overwrites a row with the same uid, so a second run does not fail on
            // the key.
            new BeanDaoMaster(db).newSession().getUserInfoDao().insertOrReplace(info);
            db.close();
            // Called last, so the app's own startup sees the seeded preferences and database as a
            // later launch would.
            super.onCreate();
        }
    }

    @BeforeClass
    public static void logIn() {
        try {
            login = AppRun.login("13800000000", "123456");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void aRestoredLoginStartsAtHome() {
        AppRun app = new AppRun();
        app.launch();
        // Waits up to 1500 ms for the intent the launched screen starts next; that screen must be
        // home, not a login screen.
        assertEquals(HomeMainActivity.class, app.open(app.nextIntent(1500)).getClass());
        // An array so the anonymous callback can write to it. 0 means no answer yet, 200 means
        // onSuccess ran, and anything else is the error code.
        final int[] code = {0};
        UserApiManager.getInstance().fetchRewardItems().setApiRequestCallback(new ApiCallback<User.RewardItemResp>() {
            @Override
            public void onSuccess(User.RewardItemResp resp) {
                code[0] = 200;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                code[0] = errorCode;
            }
        }).go();
        // The loop runs the looper at most 100 times for 50 ms each, about 5 seconds in all, and
        // stops at the first answer.
        for (int t = 0; t < 100 && code[0] == 0; t++) {
            app.run(50);
        }
        assertEquals("a call with the restored session", 200, code[0]);
    }
}
