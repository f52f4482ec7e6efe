package com.caltenor.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the push SDK (JPush): no push service is reached. init gives this install a
 * registration id (kept in preferences) and reports it to the listener on the main thread;
 * deliver hands a message to the listener as a push would.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private PushListener listener;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final PushListener listener) {
        this.listener = listener;
        final String id = getPushId(context);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onRegisterIdReceived(id);
            }
        });
    }

    public String getPushId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("push_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /**
     * Delivers a message to the registered listener on the main thread.
     */
    public static void deliver(final String title, final String message, final String id) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                INSTANCE.listener.onMessageReceived(title, message, id);
            }
        });
    }
}
