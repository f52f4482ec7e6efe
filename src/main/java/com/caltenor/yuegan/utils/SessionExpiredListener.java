/*
 * A singleton ApiCallback that ignores request start and, on an error, registers the push id again
 * when a user is logged in.
 */
package com.caltenor.yuegan.utils;

import com.caltenor.afdl.utils.net.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;

public class SessionExpiredListener implements ApiCallback {

    private static SessionExpiredListener INSTANCE;

    private SessionExpiredListener() {
    }


    static {
        INSTANCE = new SessionExpiredListener();
    }

    public static SessionExpiredListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (UserManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().registerPushId();
        }
    }
}
