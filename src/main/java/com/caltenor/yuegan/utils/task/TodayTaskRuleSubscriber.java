/*
 * Produces the rule set for TodayTaskManager.syncRules. It reads the cached rules file and falls
 * back to TodayTaskManager.createDefaultRules.
 */
package com.caltenor.yuegan.utils.task;

import com.caltenor.proto.Task.FetchTodayTaskRuleResp;

import rx.Observable;
import rx.Subscriber;

final class TodayTaskRuleSubscriber implements Observable.OnSubscribe {
    private static final TodayTaskRuleSubscriber instance = new TodayTaskRuleSubscriber();

    private TodayTaskRuleSubscriber(){}

    public static Observable.OnSubscribe getInstance(){
        return instance;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber)o;
        FetchTodayTaskRuleResp resp = TodayTaskManager.readCachedRules();
        // Exactly one value is emitted and the stream then completes, so the applier runs once per
        // sync. It never sees null, because defaults replace a missing or unreadable cache.
        subscriber.onNext(null == resp?TodayTaskManager.createDefaultRules():resp);
        subscriber.onCompleted();
    }
}
