/*
 * Routes sign-in and share requests to the Provider registered for each SnsType, through one
 * shared instance. register first lets the provider set itself up with the config, then stores it
 * under the config's type and replaces any earlier provider of that type. login and share look the
 * provider up; when there is none, they fail at once through the callback with code -1 and the
 * message "unsupported". Activity results are passed to every registered provider in SnsType
 * order.
 */
package com.caltenor.afdl.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltenor.afdl.sns.callback.SnsCallback;
import com.caltenor.afdl.sns.callback.SnsCallback2;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hands sign-in and share requests to the provider registered for each SNS type.
 */
public class SnsManager {
    public enum SnsType {
        SNS_TYPE_WECHAT, SNS_TYPE_QQ, SNS_TYPE_WEIBO
    }

    /**
     * What a sign-in/share SDK offers for one SNS type.
     */
    public interface Provider {
        void register(Context context, SnsConfig config);

        void login(Activity activity, SnsCallback callback);

        void share(Activity activity, ShareData data, SnsCallback2 callback);

        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static final SnsManager INSTANCE = new SnsManager();
    private final Map<SnsType, Provider> providers = new EnumMap<>(SnsType.class);

    public static SnsManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, SnsConfig config, Provider provider) {
        provider.register(context, config);
        providers.put(config.getType(), provider);
    }

    public void login(Activity activity, SnsType type, SnsCallback callback) {
        Provider provider = providers.get(type);
        if (provider == null) {
            // The failure arguments here run (type, message, code), but SnsCallback2 below takes
            // them as (type, code, message).
            callback.onSnsFailure(type, "unsupported", -1);
        } else {
            provider.login(activity, callback);
        }
    }

    public void share(Activity activity, SnsType type, ShareData data, SnsCallback2 callback) {
        Provider provider = providers.get(type);
        if (provider == null) {
            callback.onFailure(type, -1, "unsupported");
        } else {
            provider.share(activity, data, callback);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        for (Provider provider : providers.values()) {
            provider.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same as handleActivityResult: share results take the same route to all providers.
     */
    public void handleShareActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }
}
