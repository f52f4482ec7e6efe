/*
 * Holds today's task reward rules in static state and turns practice time into reward amounts.
 * syncRules loads the rules cached on disk, or built-in defaults, on the io scheduler, then has
 * TodayTaskRuleApplier store them in ruleResp and call applyRules on the main thread. updateRules
 * does the same for a server response and also writes it to the cache file. applyRules indexes
 * each rule by its type into the free-practice or job-practice map, and calculateRewards reads
 * those maps, so it needs rules already applied.
 */
package com.caltenor.yuegan.utils.task;

import android.util.SparseArray;

import com.caltenor.afdl.utils.StorageManager;
import com.caltenor.proto.Task.FetchTodayTaskRuleResp;
import com.caltenor.proto.Task.TodayTaskReward;
import com.caltenor.proto.Task.TodayTaskRule;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TodayTaskManager {
    private static int minuteFactor = 1;
    /**
     * One unit is 60 seconds while minuteFactor is 1. The reward tiers and the default rule times
     * are all counted in these units.
     */
    private static int unitSeconds = minuteFactor*60;
    /**
     * Holds the last applied response. It is package-visible so TodayTaskRuleApplier can set it
     * before calling applyRules.
     */
    static FetchTodayTaskRuleResp ruleResp;
    /**
     * Rules for reward type 4, keyed by rule type. They are filled only by applyRules.
     */
    private static SparseArray<TodayTaskRule> freePracticeRules = new SparseArray<TodayTaskRule>();
    private static SparseArray<TodayTaskRule> jobPracticeRules = new SparseArray<TodayTaskRule>();
    /**
     * Starts at 900 seconds and is replaced by the iTime of a type-1 rule whenever one is applied.
     */
    public static int freePracticeInterval = 15 * unitSeconds;
    public static int jobPracticeInterval = 15 * unitSeconds;

    public static void syncRules(){
        Observable.create(TodayTaskRuleSubscriber.getInstance()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(TodayTaskRuleApplier.getInstance());
    }

    /**
     * A null response, or one without rewards, is ignored, which keeps the previous rules and
     * leaves the cache file untouched.
     */
    public static void updateRules(FetchTodayTaskRuleResp resp){
        if(resp != null && resp.reward != null){
            ruleResp = resp;
            applyRules();
            saveRulesToFile(resp);
        }
    }
    // Rewards for rule types 1 to 4 over the given time; type 4 pays more after each 15 * unitSeconds
    public static int[] calculateRewards(int seconds,int taskType){
        // Any taskType other than 4 uses the job-practice rules. Rule types 1 to 4 must all be
        // present, because a missing one makes get return null and the division below throws.
        int[] rewards = new int[4];
        SparseArray<TodayTaskRule> rules;
        if(taskType == 4){
            rules = freePracticeRules;
        }else{
            rules = jobPracticeRules;
        }
        TodayTaskRule r1 = rules.get(1);
        TodayTaskRule r2 = rules.get(2);
        TodayTaskRule r3 = rules.get(3);
        TodayTaskRule r4 = rules.get(4);
        // Integer division counts only whole iTime periods. With the defaults, 1200 seconds gives
        // 1200 / 900 * 1 = 1 for type 1, and 20 each for types 2 and 3.
        int total1 = (seconds / r1.iTime * r1.minAmount);
        int total2 = seconds / r2.iTime * r2.minAmount;
        int total3 = seconds / r3.iTime * r3.minAmount;
        int total4;
        // Tiers are chosen by whole units elapsed, whatever r4.iTime is. Below 15 units the rate
        // is flat, so 600 seconds at default rates gives 10 * 5 = 50.
        if (seconds / unitSeconds < 15) {
            total4 = seconds / r4.iTime * r4.minAmount;
        }else if(seconds / unitSeconds <=30){
            // The first 15 units are paid at the base rate, and time past them at 1.2 times. For
            // 1200 seconds: 75 + 5 * 5 * 1.2 = 105.
            float total41 = unitSeconds*15 / r4.iTime * r4.minAmount;
            int intervalSeconds2 = (seconds - 15*unitSeconds)/r4.iTime;
            int total42 = intervalSeconds2 * r4.minAmount;
            total4 = (int)(total41 + total42*1.2f);
        }else if(seconds / unitSeconds <= 45){
            int total41 = unitSeconds*15 / r4.iTime * r4.minAmount;
            int intervalSeconds2 = (seconds - 30*unitSeconds)/r4.iTime;
            int total42 = intervalSeconds2 * r4.minAmount;
            // The first 15 units plus the second 15 at 1.2 times make 75 + 90 = 165, and time past
            // 30 units is paid at 1.4 times. For 2400 seconds: 165 + 10 * 5 * 1.4 = 235.
            total4 = (int)((int)(total41*1.2f + total41) + total42*1.4f);
        }else{
            int total41 = unitSeconds*15 / r4.iTime * r4.minAmount;
            int intervalSeconds2 = (seconds - 45*unitSeconds)/r4.iTime;
            int total42 = intervalSeconds2 * r4.minAmount;
            // Blocks of 15 units at 1, 1.2 and 1.4 times make 270, and time past 45 units is added
            // at the base rate. For 3000 seconds: 270 + 25 = 295.
            total4 = (int)(total41*1.4f + total41*1.2f + total41) + total42;
        }
        rewards[0] = total1;
        rewards[1] = total2;
        rewards[2] = total3;
        rewards[3] = total4;
        return rewards;
    }


    static FetchTodayTaskRuleResp readCachedRules(){
        // Creating the directory here matters because saveRulesToFile writes into it without
        // creating it.
        StorageManager.getInstance().createDirectory(StorageManager.getInstance().getRootPath()+"myfile");
        File file = new File(StorageManager.getInstance().getRootPath()+"myfile/rule");
        FetchTodayTaskRuleResp resp = null;
        if(file.exists()){
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled with a single read. A parse or
                // read failure is printed and the method returns null.
                byte[] content = new byte[inputStream.available()];
                inputStream.read(content);
                resp = FetchTodayTaskRuleResp.parseFrom(content);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return resp;
    }
    /**
     * Built-in rules used when no cache file can be read. Reward type 4 and reward type 1 get
     * identical rule sets: type 1 pays 1 per 15 units, types 2 and 3 pay 1 per unit, and type 4
     * pays 5 per unit.
     */
    static FetchTodayTaskRuleResp createDefaultRules(){
        FetchTodayTaskRuleResp resp = new FetchTodayTaskRuleResp();
        resp.reward = new TodayTaskReward[2];
        TodayTaskReward freeReward = new TodayTaskReward() ;
        freeReward.type = 4;
        freeReward.rule = new TodayTaskRule[4];
        TodayTaskRule freePracticeRule1 = new TodayTaskRule();
        freePracticeRule1.iTime = 15*unitSeconds;
        freePracticeRule1.minAmount = 1;
        freePracticeRule1.type = 1;
        freeReward.rule[0] = freePracticeRule1;
        TodayTaskRule freePracticeRule2 = new TodayTaskRule();
        freePracticeRule2.iTime = unitSeconds;
        freePracticeRule2.minAmount = 1;
        freePracticeRule2.type = 2;
        freeReward.rule[1] = freePracticeRule2;
        TodayTaskRule freePracticeRule3 = new TodayTaskRule();
        freePracticeRule3.iTime = unitSeconds;
        freePracticeRule3.minAmount = 1;
        freePracticeRule3.type = 3;
        freeReward.rule[2] = freePracticeRule3;
        resp.reward[0] = freeReward;
        TodayTaskRule freePracticeRule4 = new TodayTaskRule();
        freePracticeRule4.iTime = unitSeconds;
        freePracticeRule4.minAmount = 5;
        freePracticeRule4.type = 4;
        freeReward.rule[3] = freePracticeRule4;
        resp.reward[0] = freeReward;


        TodayTaskReward jobPracticeReward = new TodayTaskReward() ;
        jobPracticeReward.type = 1;
        jobPracticeReward.rule = new TodayTaskRule[4];
        TodayTaskRule jobPracticeRule1 = new TodayTaskRule();
        jobPracticeRule1.iTime = 15*unitSeconds;
        jobPracticeRule1.minAmount = 1;
        jobPracticeRule1.type = 1;
        jobPracticeReward.rule[0] = jobPracticeRule1;
        TodayTaskRule jobPracticeRule2 = new TodayTaskRule();
        jobPracticeRule2.iTime = unitSeconds;
        jobPracticeRule2.minAmount = 1;
        jobPracticeRule2.type = 2;
        jobPracticeReward.rule[1] = jobPracticeRule2;
        TodayTaskRule jobPracticeRule3 = new TodayTaskRule();
        jobPracticeRule3.iTime = unitSeconds;
        jobPracticeRule3.minAmount = 1;
        jobPracticeRule3.type = 3;
        jobPracticeReward.rule[2] = jobPracticeRule3;
        resp.reward[1] = jobPracticeReward;
        TodayTaskRule jobPracticeRule4 = new TodayTaskRule();
        jobPracticeRule4.iTime = unitSeconds;
        jobPracticeRule4.minAmount = 5;
        jobPracticeRule4.type = 4;
        jobPracticeReward.rule[3] = jobPracticeRule4;
        resp.reward[1] = jobPracticeReward;
        return resp;
    }

    /**
     * Overwrites the cache file that readCachedRules reads. Errors are printed and swallowed, so
     * the rules in memory stay applied even if saving fails.
     */
    private static void saveRulesToFile(FetchTodayTaskRuleResp resp){
        File file = new File(StorageManager.getInstance().getRootPath()+"myfile/rule");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(MessageNano.toByteArray(resp));
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static void applyRules(){
        if(ruleResp == null){
            return;
        }else{
            // Rewards of types other than 4 and 1 are skipped.
            for(TodayTaskReward reward :ruleResp.reward){
                if(reward.type == 4){
                    com.orhanobut.logger.Logger.i("每日自由练习奖励 "+reward.toString());
                    // The map is cleared before refilling so rules left from an earlier response
                    // do not persist. Within one reward, a later rule with a repeated type
                    // replaces the earlier one.
                    freePracticeRules.clear();
                    for(TodayTaskRule r : reward.rule){
                        freePracticeRules.put(r.type,r);
                        if(r.type == 1){
                            freePracticeInterval = r.iTime;
                        }
                    }
                }else if(reward.type == 1){
                    jobPracticeRules.clear();
                    for(TodayTaskRule r : reward.rule){
                        jobPracticeRules.put(r.type,r);
                        if(r.type == 1){
                            jobPracticeInterval = r.iTime;
                        }
                    }
                }
            }
        }
    }
}
