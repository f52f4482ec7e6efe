/*
 * Receives the rules emitted by TodayTaskRuleSubscriber on the main thread and makes them current
 * through TodayTaskManager.applyRules. Unlike updateRules, it does not write the cache file.
 */
package com.caltenor.yuegan.utils.task;

import com.caltenor.proto.Task.FetchTodayTaskRuleResp;

import rx.functions.Action1;

final class TodayTaskRuleApplier implements Action1 {
    private static final TodayTaskRuleApplier instance = new TodayTaskRuleApplier();

    private TodayTaskRuleApplier(){}

    public static Action1 getInstance(){
        return instance;
    }

    @Override
    public void call(Object o) {
        TodayTaskManager.ruleResp = (FetchTodayTaskRuleResp)o;
        TodayTaskManager.applyRules();
    }
}
