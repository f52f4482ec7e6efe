/*
 * Keeps a process-wide list of Resettable handlers and resets them all on demand. resetAllAsync
 * returns a cold Observable on the io scheduler. Nothing runs until it is subscribed, and then
 * ResetSubscriber calls resetAll, which resets handlers in the order they were registered and then
 * completes.
 */
package com.caltenor.base.utils;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ResetManager {
    private List<Resettable> handlers;
    private static ResetManager instance = new ResetManager();

    private ResetManager() {
        handlers = new ArrayList<>();
    }

    public static ResetManager getInstance() {
        return instance;
    }

    /**
     * Null is ignored. Duplicates are kept, so a handler registered twice is reset twice.
     */
    public void register(Resettable resettable) {
        if (null != resettable) {
            handlers.add(resettable);
        }
    }

    void resetAll(Subscriber<? super Object> subscriber) {
        for (Resettable resettable : handlers) {
            resettable.reset();

            Logger.d((Object) (resettable.getClass().getSimpleName() + " reseted!"));
        }

        // Completion is signalled only after every handler has run, so subscribers can wait on it.
        subscriber.onCompleted();
    }

    /**
     * Each subscription runs the whole reset again.
     */
    public Observable resetAllAsync() {
        return Observable.create(ResetSubscriber.create(this))
                .subscribeOn(Schedulers.io());
    }
}
