package com.caltenor.yuegan.module.main;

import com.caltenor.afdl.utils.PreferenceHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Captures a name and a flag. Nothing happens until subscription, when the flag is saved under
 * the name; nothing is emitted.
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
        PreferenceHelper.getInstance().putBoolean(this.name, this.flag);
    }
}
