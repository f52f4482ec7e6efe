/*
 * Supplies fixed demo data for a danmaku correction sample and remembers whether that demo is
 * switched on. The eager singleton loads the on/off flag from preferences in its constructor and
 * fills an ordered map from video second to comment text. buildTodayTaskInfo fabricates the
 * matching task card, and buildDanmakuList turns the map into Danmaku objects. setDemoEnabled
 * changes the flag in memory at once and persists it asynchronously.
 */
package com.caltenor.yuegan.utils;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class DemoDanmakuManager {
    private static final DemoDanmakuManager INSTANCE;
    private final String demoKey = "COMMENTED_DEMO_KEY";

    private boolean demoEnabled = false;
    /**
     * This field is static but filled by the instance constructor, which runs once in the static
     * block, so the map is populated exactly once. Its insertion order fixes the output order of
     * buildDanmakuList.
     */
    private static LinkedHashMap<Integer, String> danmakuMap;

    static {
        INSTANCE = new DemoDanmakuManager();
    }

    private DemoDanmakuManager() {
        demoEnabled = PreferenceHelper.getInstance().getBoolean(demoKey, false);
        danmakuMap = new LinkedHashMap<>();
        danmakuMap.put(1, "左手第三拍太重，破坏了旋律的柔顺");
        danmakuMap.put(4, "右手B的时候，手的重心要转移到大拇指上。不然听上去太弱，旋律就塌陷下去了");
        danmakuMap.put(7, "老师送了你一朵小红花");
        danmakuMap.put(8, "这个渐强到下一句做得不错");
        danmakuMap.put(9, "左手第三拍又太重了");
        danmakuMap.put(12, "Ab的时候，5指没有站住，让旋律的高点没有立起来");
        danmakuMap.put(15, "左手Eb可以加点踏板，让收尾自然、柔顺点。现在太突然，把情绪完全打断了一下");
        danmakuMap.put(16, "中段轻下来做的很好。但左手的第二拍太重，破坏了轻的情绪，然后右手就不得不弹响了。左手需要单独练习");
        danmakuMap.put(19, "右手的双音，EG，太响。从前一个双音连过来。前面用13指，这里把手打开，用35指即可");
        danmakuMap.put(22, "注意踏板，踩音后踏板才不会断");
        danmakuMap.put(24, "老师送了你一只荧光棒");
    }

    public static DemoDanmakuManager getInstance() {
        return INSTANCE;
    }

    public DemoDanmakuManager setDemoEnabled(boolean demoEnabled) {
        this.demoEnabled = demoEnabled;
        // The preference write is wrapped in an Observable and subscribed through
        // ioMainTransformer, so it runs on the scheduler that transformer picks. The in-memory
        // flag is set first, so isDemoEnabled sees the change immediately, and the method returns
        // this for chaining.
        Observable.create((Subscriber<? super Boolean> subscriber) -> {
            saveDemoEnabled(demoEnabled, subscriber);
        }).compose(SchedulerTransformers.ioMainTransformer()).subscribe();
        return this;
    }

    void saveDemoEnabled(boolean demoEnabled, Subscriber<? super Boolean> subscriber) {
        PreferenceHelper.getInstance().putBoolean(demoKey, demoEnabled);
    }

    public boolean isDemoEnabled() {
        return demoEnabled;
    }


    public Data.TodayTaskInfo buildTodayTaskInfo() {
        Data.TodayTaskInfo todayTaskInfo = new Data.TodayTaskInfo();
        todayTaskInfo.title = "弹幕批改示范";
        // All three timestamps are the current time in whole seconds, truncated by integer
        // division and then cast to int.
        todayTaskInfo.eventTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.expirationTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.exerciseTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.stars = 3;
        todayTaskInfo.videoId = -1;
        Data.multimediaDemo stuVideo = new Data.multimediaDemo();
        stuVideo.demoPath = "http://media.example/WeChatSight1.mp4";
        todayTaskInfo.stuVideo = stuVideo;
        return todayTaskInfo;
    }

    public List<Data.Danmaku> buildDanmakuList() {
        List<Data.Danmaku> danmakuList = new ArrayList<>();
        // The loop follows map insertion order, so the list comes out sorted by video second: 1,
        // 4, 7, ... 24. Each key serves as both danmakuId and videoTime.
        for (Map.Entry<Integer, String> entry : danmakuMap.entrySet()) {
            Integer time = entry.getKey();
            String text = entry.getValue();
            Data.Danmaku danmaku = new Data.Danmaku();
            danmaku.danmakuId = time;
            danmaku.videoTime = time;
            danmaku.msg = text;
            // Keys 7 and 24 become type 3 with giftId 1 and 2 respectively. For example, key 7
            // gives type 3 with gift 1, while key 8 gives type 2 and sets no giftId.
            if (time == 7 || time == 24) {
                danmaku.danmakuType = 3;
                if (time == 7) {
                    danmaku.giftId = 1;
                } else {
                    danmaku.giftId = 2;
                }
            } else {
                danmaku.danmakuType = 2;
            }
            danmakuList.add(danmaku);
        }
        Task.FetchTaskDanmakuResp resp = new Task.FetchTaskDanmakuResp();
        resp.danmaku = new Data.Danmaku[danmakuList.size()];
        danmakuList.toArray(resp.danmaku);
        return danmakuList;
    }
}
