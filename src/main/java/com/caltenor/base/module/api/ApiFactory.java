/*
 * Start-up must call init before setUid or setSessionId, which write through its preferences, and
 * setHostUrl before build, which hands the base url to Retrofit. registerApiManager comes last,
 * because each manager fetches the Retrofit in initApi. One OkHttp interceptor both adds the
 * session headers and updates the server clock offset from every reply.
 */
package com.caltenor.base.module.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caltenor.base.module.api.converter.ProtoConverterFactory;
import com.caltenor.base.module.api.manager.BaseApiManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Holds the Retrofit of the backend and the session it sends (headers X-Uid and X-Session). uid and
 * session id are kept in preferences, so a restarted app that is logged in still sends them. The
 * system property app.api.host, when set, replaces the host given to setHostUrl.
 */
public class ApiFactory {
    private static final String KEY_UID = "uid";
    private static final String KEY_SESSION = "session_id";
    private static final ApiFactory INSTANCE = new ApiFactory();
    /**
     * Written from OkHttp's threads and read from any thread, hence volatile.
     */
    private static volatile long serverTimeOffset;

    private SharedPreferences preferences;
    private String hostUrl;
    private Retrofit retrofit;
    private int uid;
    private String sessionId;

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    private ApiFactory() {
    }

    /**
     * The server's clock in ms, as its replies' Date header gives it; the device's clock until the
     * first reply.
     */
    public static long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("api_factory",
                Context.MODE_PRIVATE);
        // 0 and null mean there is no session; the interceptor then sends neither header.
        uid = preferences.getInt(KEY_UID, 0);
        sessionId = preferences.getString(KEY_SESSION, null);
    }

    public ApiFactory setHostUrl(String url) {
        String host = System.getProperty("app.api.host");
        hostUrl = TextUtils.isEmpty(host) ? url : host;
        // Retrofit needs the base url to end in a slash, so a host without one gets it added here.
        if (!hostUrl.endsWith("/")) {
            hostUrl += "/";
        }
        return this;
    }

    public void build(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (uid != 0) {
                    request.header("X-Uid", String.valueOf(uid));
                }
                if (!TextUtils.isEmpty(sessionId)) {
                    request.header("X-Session", sessionId);
                }
                // The offset is refreshed after each reply, since the Date header comes with the
                // response.
                Response response = chain.proceed(request.build());
                Date date = response.headers().getDate("Date");
                if (date != null) {
                    // Example: a Date of 10:00:05 read when the device says 10:00:00 gives an
                    // offset of +5000 ms; the header carries whole seconds only.
                    serverTimeOffset = date.getTime() - System.currentTimeMillis();
                }
                return response;
            }
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(hostUrl)
                .client(client)
                .addConverterFactory(ProtoConverterFactory.create())
                .build();
    }

    public void registerApiManager(BaseApiManager manager) {
        manager.setApiFactory(this);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        // The field changes first so the next request carries the new uid; apply writes the
        // preference in the background.
        this.uid = uid;
        preferences.edit().putInt(KEY_UID, uid).apply();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        preferences.edit().putString(KEY_SESSION, sessionId).apply();
    }
}
