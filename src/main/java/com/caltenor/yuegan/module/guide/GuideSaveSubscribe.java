/*
 * Adapts GuideManager.saveState to an RxJava OnSubscribe, so the guide step is written on
 * subscription and the subscriber is then completed.
 */
package com.caltenor.yuegan.module.guide;

import rx.Observable;
import rx.Subscriber;

final class GuideSaveSubscribe implements Observable.OnSubscribe {
    private final GuideManager manager;

    private GuideSaveSubscribe(GuideManager mManager) {
        this.manager = mManager;
    }

    public static Observable.OnSubscribe create(GuideManager manager) {
        return new GuideSaveSubscribe(manager);
    }

    /**
     * The raw Object is cast to the subscriber that Observable.create hands in.
     */
    @Override
    public void call(Object o) {
        manager.saveState((Subscriber) o);
    }
}
