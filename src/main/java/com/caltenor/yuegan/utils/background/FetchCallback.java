/*
 * Handles the server reply to BackgroundManager's background fetch. A success starts the two-hour
 * wait. If a URL came back, it is saved to preferences and checked with Glide on an io thread. The
 * main thread then sets the shared cachedUrl and posts the event.
 */
package com.caltenor.yuegan.utils.background;

import android.text.TextUtils;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.utils.common.image.glide.GlideImageLoader;
import com.caltenor.proto.Other;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FetchCallback implements ApiCallback<Other.FetchBackgroundResp> {
    final BackgroundManager manager;

    FetchCallback(BackgroundManager manager1) {
        manager = manager1;
    }

    @Override
    public void onSuccess(Other.FetchBackgroundResp apiResp) {
        handleResponse(apiResp);
    }

    /**
     * nextFetchTime is left unchanged here, so the next fetchBackground call requests again at
     * once.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
    }

    void handleResponse(Other.FetchBackgroundResp resp) {
        // Next request is allowed two hours from now
        manager.nextFetchTime = System.currentTimeMillis() + 7200000L;
        // For an empty URL the wait still applies, but nothing is saved or posted and the old
        // cachedUrl stays.
        if (!TextUtils.isEmpty(resp.background)) {
            Observable.<String>create(subscriber -> {
                persistAndEmit(resp, subscriber);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (String url) -> publishUrl(url),
                            ErrorIgnoreAction.getInstance());
        }
    }

    void persistAndEmit(Other.FetchBackgroundResp resp, Subscriber subscriber) {
        // The URL is saved before the Glide check. An unloadable URL is still kept and is read
        // back later by loadCachedBackground.
        PreferenceHelper.getInstance().putString("REMOTE_BACKGROUND_KEY", resp.background);
        if (GlideImageLoader.getInstance().load(manager.context, resp.background) != null)
            subscriber.onNext(resp.background);
        else {
            subscriber.onError(new NullPointerException());
        }
        subscriber.onCompleted();

    }

    /**
     * This does the same work as BackgroundManager.updateUrl without the empty check, because
     * handleResponse already filtered out empty URLs.
     */
    void publishUrl(String url) {
        BackgroundManager.cachedUrl = url;
        manager.postEvent(url);
    }
}
