package com.caltenor.yuegan.module.main.home3;

import com.caltenor.afdl.utils.PreferenceHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Deferred until subscription. Each subscriber saves the stored enabled state under the flag's
 * name; nothing is emitted.
 */
final class StringFlagSubscribe implements Observable.OnSubscribe<String> {
    private final String flag;
    private final boolean enabled;

    private StringFlagSubscribe(String flag, boolean enabled) {
        this.flag = flag;
        this.enabled = enabled;
    }

    public static Observable.OnSubscribe<String> create(String flag, boolean enabled) {
        return new StringFlagSubscribe(flag, enabled);
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        PreferenceHelper.getInstance().putBoolean(flag, enabled);
    }
}
