/*
 * Runs the login and logout flows and turns each login response into a ready session. SNS login
 * goes through SnsManager, which calls back into this object; requestSnsLogin2 then sends the
 * server login, and its response joins the account and phone-register paths. Each response is
 * applied on an IO thread: account id, database, profile, API uid and session, upload queue, game
 * data and unread count. Afterwards, on the main thread, the push id is registered and a
 * LoginResultEvent is posted. Failures and cancels post a false result, and logout resets
 * everything before opening the account screen.
 */
package com.caltenor.base.module.account;

import android.app.Activity;
import android.text.TextUtils;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.callback.SnsCallback;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.base.utils.ResetManager;
import com.caltenor.config.MApplication;
import com.caltenor.proto.User;
import com.caltenor.push.PushManager;
import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.exam.cache.ExamUploadCache;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.fugue.dosomi.k12.kjb.R;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginManager implements SnsCallback {
    private static LoginManager INSTANCE = new LoginManager();
    /**
     * Only requestSnsLogin2 assigns this, so cancelPendingLogin can abort an earlier SNS request
     * before a new one is sent.
     */
    private ApiRequestHandler<User.UserLoginResp> apiRequest;

    private LoginManager() {

    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null response does nothing: no setup runs and no LoginResultEvent is posted, so listeners
     * get no result at all.
     */
    private void handleLoginResp(User.UserLoginResp loginResp) {
        if (loginResp != null) {
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                // The account id must be set before switchDb, because switchDb is given the id
                // read back from UserManager. setProfile then writes the profile through
                // DatabaseManager after that switch.
                UserManager.getInstance().setAccountId("" + loginResp.profile.uid);
                DatabaseManager.getInstance().switchDb(UserManager.getInstance().getAccountId());
                UserManager.getInstance().setProfile(loginResp.profile);
                ApiFactory.getInstance().setUid(loginResp.profile.uid);
                // From here on, API requests carry this uid and session id, so the later setup
                // steps that call the server run as the new user.
                ApiFactory.getInstance().setSessionId(loginResp.sessId);
                //复原上传队列
                ExamUploadCache.getInstance().restoreRecords();
                //加载游戏数据
                GameResourceManager.getInstance().init(MApplication.getInstance());
                //拉取一下未讲消息消息
                PushMessageManager.getInstance().loadUnreadCount();
                // The single null item is emitted only after every setup step above has returned.
                // That delays onLoginComplete, and with it onLoginSuccess, until setup is done,
                // and runs it on the main thread.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onLoginComplete(o));
        }
    }

    /**
     * Same steps and order as handleLoginResp, applied to a phone-register response, ending in
     * onPhoneLoginComplete.
     */
    private void handlePhoneRegisterResp(User.UserPhoneRegisterResp phoneRegisterResp) {
        if (phoneRegisterResp != null) {
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                UserManager.getInstance().setAccountId("" + phoneRegisterResp.profile.uid);
                DatabaseManager.getInstance().switchDb(UserManager.getInstance().getAccountId());
                UserManager.getInstance().setProfile(phoneRegisterResp.profile);
                ApiFactory.getInstance().setUid(phoneRegisterResp.profile.uid);
                ApiFactory.getInstance().setSessionId(phoneRegisterResp.sessId);
                //复原上传队列
                ExamUploadCache.getInstance().restoreRecords();
                //加载游戏数据
                GameResourceManager.getInstance().init(MApplication.getInstance());
                //拉取一下未讲消息消息
                PushMessageManager.getInstance().loadUnreadCount();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onPhoneLoginComplete(o));
        }
    }

    /**
     * All login outcomes reach listeners only through this event: true after setup finishes, false
     * on SNS failure, SNS cancel or a failed server login.
     */
    private void notifyLoginResult(boolean success) {
        LoginResultEvent loginResultEvent = new LoginResultEvent();
        loginResultEvent.success = success;
        EventBus.getInstance().post(loginResultEvent);
    }

    /**
     * Runs after the profile is stored, so registerPushId's isLoggedIn check sees the new uid.
     */
    private void onLoginSuccess() {
        //register push msg
        registerPushId();
        //发送登录完成广播消息
        notifyLoginResult(true);
        HomeMainActivity.initExtras();
    }

    public void logout(Activity activity) {
        // Clears state asynchronously; the account screen opens only once the reset completes.
        clearSessionAndNavigate();
    }

    public void loginWithSns(Activity activity, SnsManager.SnsType type) {
        // SnsManager reports back through onSnsFailure, onSnsCancel or requestSnsLogin2 on this
        // singleton.
        SnsManager.getInstance().login(activity, type, this);
    }

    public void loginByAccount(Activity activity, User.UserLoginResp userLoginResp) {
        handleLoginResp(userLoginResp);
    }

    public void loginByPhoneRegister(Activity activity, User.UserPhoneRegisterResp phoneRegisterResp) {
        handlePhoneRegisterResp(phoneRegisterResp);
    }

    @Override
    public void onSnsFailure(SnsManager.SnsType type, String message, int errorCode) {
        // The false result is posted before the toast, so listeners learn of the failure first.
        notifyLoginResult(false);
        ToastHelper.getInstance().showInfo(MApplication.getInstance().getString(R.string.TxtLoginFailure));
        com.orhanobut.logger.Logger.i("onFailure " + type + " message " + message);
    }

    @Override
    public void requestSnsLogin2(SnsManager.SnsType type, String openId, String accessToken, String nickName, long expireTime) {
        // Cancelling first means that if two SNS logins start back to back, only the latest
        // request's response goes on to handleLoginResp.
        cancelPendingLogin();
        apiRequest = UserApiManager.getInstance()
                .requestSnsLogin(type, openId, accessToken, "")
                .setApiRequestCallback(new ApiCallback() {
                    // Not an ApiCallback override; it is reached only through onSuccess below.
                    public void onLoginResponse(User.UserLoginResp loginResp) {
                        handleLoginResp(loginResp);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        ToastHelper.getInstance().showInfo(MApplication.getInstance().getString(R.string.TxtLoginFailure));
                        notifyLoginResult(false);
                    }

                    @Override
                    public void onSuccess(Object message) {
                        // Assumes the success payload of requestSnsLogin is a UserLoginResp.
                        onLoginResponse((User.UserLoginResp) message);
                    }
                }).go();
    }

    void onLoginComplete(Object object) {
        onLoginSuccess();
    }

    public void clearSessionAndNavigate() {
        // The lock covers only starting the reset, not the reset itself, so two quick logouts can
        // still run two resets.
        synchronized (this) {
            ResetManager.getInstance().resetAllAsync().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                            // Only a completed reset opens the account screen; on error the
                            // failure is logged and the user stays where they are.
                            navigateToAccount();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.orhanobut.logger.Logger.e(e, "session reset failed");
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    void onPhoneLoginComplete(Object o) {
        onLoginSuccess();
    }

    public void navigateToAccount() {
        // The game service is stopped before the account screen starts.
        MApplication.getInstance().stopGameService();
        AccountActivity.start();
    }


    @Override
    public void onSnsCancel(SnsManager.SnsType type) {
        com.orhanobut.logger.Logger.i("onCancel " + type);
        notifyLoginResult(false);
    }

    //登录用户之后,注册 push 消息
    public void registerPushId() {
        // Both checks must pass: an empty push id or a uid of 0 skips registration without a
        // retry.
        String pushId = PushManager.getInstance().getPushId(MApplication.getInstance());
        if (!TextUtils.isEmpty(pushId)) {
            if (UserManager.getInstance().isLoggedIn()) {
                UserApiManager.getInstance().setPushId(pushId).go();
            }
        }
    }

    public void cancelPendingLogin() {
        // Safe to call repeatedly; nulling the field makes a second call do nothing.
        if (apiRequest != null) {
            apiRequest.cancel();
            apiRequest = null;
        }
    }

    public void postCloseEvent() {
        // Posts a close event of type ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP for EventBus
        // subscribers to act on.
        ActivityEvent activityEvent = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP);
        EventBus.getInstance().post(activityEvent);
    }
}
