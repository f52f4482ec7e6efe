package com.caltenor.yuegan.module.main;

import rx.Observable;
import rx.Subscriber;

/**
 * Captures a name and a flag. Nothing is emitted until subscription, when emitFlag receives them
 * with the subscriber.
 */
final class StringFlagSubscribe implements Observable.OnSubscribe {
    private final String name;
    private final boolean flag;

    private StringFlagSubscribe(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(String name, boolean flag) {
        return new StringFlagSubscribe(name, flag);
    }

    @Override
    public void call(Object obj) {
        MainPresenter.emitFlag(this.name, this.flag, (Subscriber) obj);
    }
}
