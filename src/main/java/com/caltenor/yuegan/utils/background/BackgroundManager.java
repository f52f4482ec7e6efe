/*
 * Tracks the URL of a remote background image and announces it on EventBus as a
 * BackgroundUrlEvent. loadCachedBackground replays the in-memory URL. If that is empty, it reads
 * the saved preference on an io thread, checks that Glide can load it, and publishes on the main
 * thread. fetchBackground asks the server through one reused request handler, with FetchCallback
 * handling the reply. After a successful reply it skips requests for two hours.
 */
package com.caltenor.yuegan.utils.background;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OtherApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.utils.Resettable;
import com.caltenor.base.utils.common.image.glide.GlideImageLoader;
import com.caltenor.proto.Other;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackgroundManager implements Resettable {
    private static BackgroundManager instance = new BackgroundManager();
    /**
     * Two hours is 7,200,000 ms, the same window FetchCallback writes into nextFetchTime.
     */
    final private long refreshIntervalMillis = 2 * 3600 * 1000;
    Context context;
    /**
     * This field is static and written directly by FetchCallback. An empty string means no URL is
     * known in memory.
     */
    static String cachedUrl = "";
    private ApiCallback<Other.FetchBackgroundResp> fetchCallback = new FetchCallback(this);
    ApiRequestHandler requestHandler;
    /**
     * 0 means fetch at once. FetchCallback sets a future time after a successful reply.
     */
    long nextFetchTime = 0;

    private BackgroundManager() {
    }

    public static BackgroundManager getInstance() {
        return instance;
    }

    void postEvent(String url) {
        BackgroundUrlEvent urlEvent = new BackgroundUrlEvent();
        urlEvent.url = url;
        EventBus.getInstance().post(urlEvent);
    }

    public void setContext(Context context1) {
        context = context1;
    }

    void updateUrl(String url) {
        cachedUrl = url;
        // The value is stored even when empty, but only a non-empty URL is posted.
        if (!TextUtils.isEmpty(url)) postEvent(url);
    }

    public void clearNextFetchTime() {
        nextFetchTime = 0;
    }

    public void loadCachedBackground() {
        if (!TextUtils.isEmpty(cachedUrl)) {
            postEvent(cachedUrl);
        } else {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String urlStr = PreferenceHelper.getInstance().getString("REMOTE_BACKGROUND_KEY", "");
                    if (!TextUtils.isEmpty(urlStr)) {
                        // A non-null result from the Glide loader counts as usable. A null result
                        // raises an error that ErrorLogAction drops, so nothing is published.
                        if (GlideImageLoader.getInstance().load(context, urlStr) != null)
                            subscriber.onNext(urlStr);
                        else subscriber.onError(new NullPointerException());
                    }
                    // When no URL was saved, the stream completes without a value, so no event is
                    // posted.
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (String url) -> updateUrl(url),
                            ErrorLogAction.getInstance());
        }
    }

    public String getCachedUrl() {
        return cachedUrl;
    }

    public void fetchBackground() {
        // Example: a success at time T sets nextFetchTime to T+7,200,000. A call at T+1h returns
        // early, while a call at T+2h goes on and requests.
        if (nextFetchTime != 0) {
            if (System.currentTimeMillis() < nextFetchTime) {
                Logger.i("没到时间暂时不请求");
                return;
            } else Logger.i("时间到了,开始请求图片");
        } else Logger.i("开始请求图片");

        // The handler is built on the first call, and every later call fires that same handler
        // again.
        if (requestHandler == null)
            requestHandler = OtherApiManager.getInstance().FetchMainBackground(1).setApiRequestCallback
                    (fetchCallback);
        requestHandler.go();
    }

    @Override
    public void reset() {
        nextFetchTime = 0;
        cachedUrl = "";
    }
}
