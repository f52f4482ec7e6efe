package com.caltenor.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsConfig;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.callback.SnsCallback;
import com.caltenor.afdl.sns.callback.SnsCallback2;

/**
 * Stand-in base for the sign-in/share SDKs (WeChat, QQ, Weibo): no real service is reached. A
 * login answers, on the main thread, with a local test identity of the registered type; a share
 * answers success.
 */
public class LocalSnsSdk implements SnsManager.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SnsManager.SnsType type;

    @Override
    public void register(Context context, SnsConfig config) {
        type = config.getType();
    }

    @Override
    public void login(Activity activity, final SnsCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String name = type.name().substring(9).toLowerCase();
                callback.requestSnsLogin2(type, "test-" + name + "-openid", "test-" + name + "-token",
                        "Test " + name, System.currentTimeMillis() + 7200000L);
            }
        });
    }

    @Override
    public void share(Activity activity, ShareData data, final SnsCallback2 callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(type);
            }
        });
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
