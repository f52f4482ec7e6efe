/*
 * Drives a timed practice session for the practice view. It owns the audio recorder, turns the
 * speech time reported by the recorder into capped star, energy, gold and happiness counts, and
 * submits the practice once it is long enough. setTask must run before updateRewards,
 * submitPractice or a 2001 result, since they read the task's practice and job info. An idle timer
 * restarted on every touch starts the recorder and sets brightness 1 after 30 seconds. While
 * recording, a ticker alternates a nickname-prefixed tip with a press-to-pause hint every 5
 * seconds, and job submission results arrive through both the event bus and a broadcast receiver.
 */
package com.caltenor.yuegan.module.audio.practice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.afdl.utils.PreferenceHelper;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.audio.recorder.AudioRecorder;
import com.caltenor.audio.recorder.RecordFile;
import com.caltenor.audio.recorder.RecordListener;
import com.caltenor.media.recorder.RecorderConfig;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.audio.base.AudioPracticeView;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.service.SubmitPracticeRecordService;
import com.caltenor.yuegan.utils.VideoPicker;
import com.caltenor.yuegan.utils.VideoUtils;
import com.caltenor.yuegan.utils.rx.SchedulerTransformers;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.caltenor.yuegan.utils.task.VideoTaskSubmitEvent;
import com.fugue.dosomi.k12.kjb.R;

import rx.Observable;
import rx.Subscriber;

public class AudioPracticePresenter extends BasePresenter<AudioPracticeView> {
    private AudioRecorder recorder;
    private TaskV2.MyTask task;
    private Data.TodayTaskInfo jobInfo;
    private Data.TodayTaskInfo practiceInfo;
    /**
     * Room left below each maximum, computed in setTask as max minus already earned; updateRewards
     * never pushes a count past these.
     */
    private int starsRemaining;
    private int goldRemaining;
    private int happinessRemaining;
    private int energyRemaining;
    private VideoPicker.PickCallback recordListener;
    private boolean audioMode;
    private float brightness;

    private int gold=0;
    private int energy=0;
    /**
     * Starts at -1 so the first updateRewards call passes the stars < starsRemaining check even
     * when the room is 0.
     */
    private int stars=-1;
    /**
     * Stars earned before this session, added back in getStarCount.
     */
    private int initialStars=-1;
    private int happiness;
    private Handler handler=new Handler();
    private boolean playing=false;
    /**
     * Holds the time from updateRewards divided by 900, not raw seconds.
     */
    private int elapsedSeconds=0;
    private boolean introShown=false;
    /**
     * Fires 30 s after the last onRecordingPaused call and starts recording.
     */
    private Runnable timeoutTask=this::resumeRecording;
    private int practiceTime;
    private String[] tips;
    StringBuffer tipBuffer=new StringBuffer();
    String currentTip=null;
    /**
     * Alternates every 5 s. When no tip is showing, it builds the nickname, a space, and a tip
     * picked by current millis modulo the tips count: 4 tips at millis ending in 1234 give index
     * 2. Otherwise it clears the tip and shows the press-to-pause text. tips must be set and
     * non-empty before the first run.
     */
    private Runnable ticker=new Runnable() {
        @Override
        public void run() {
            // The buffer is reused, so it is cleared before each build.
            tipBuffer.setLength(0);
            String tip;
            if(TextUtils.isEmpty(currentTip)){
                currentTip= tipBuffer.append(nickname).append(" ")
                        .append(tips[(int)(System.currentTimeMillis()%tips.length)]).toString();
                tip=currentTip;
            }else {
                currentTip =null;
                tip=pressToPauseText;
            }
            getView().showTip(tip);
            handler.postDelayed(this, 5000);
        }
    };
    /**
     * Broadcast path for submit events, handled the same way as events from the event bus.
     */
    private BroadcastReceiver submitReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("fuckoff".equals(intent.getAction())) {
                VideoTaskSubmitEvent event = (VideoTaskSubmitEvent) intent.getSerializableExtra("REQUEST_SERIALIZABLE_TYPE");
                onEventMainThread(event);
            }
        }
    };
    String nickname;
    String pressToPauseText;

    public AudioPracticePresenter(Context context, AudioPracticeView view, RecordListener recordListener) {
        super(context, view);
        TodayTaskManager.syncRules();
        subscribeIntroCheck();
        createRecorder(recordListener);

        pressToPauseText=getContext().getString(R.string.TxtPressToPause);
        EventManager.getInstance().register(this);
        registerSubmitReceiver();
    }

    private void subscribeIntroCheck(){
        Observable.create(subscriber -> loadIntroShown(subscriber))
                .compose(SchedulerTransformers.ioMainTransformer()).subscribe();
    }

    ApiRequestHandler profileRequest;
    /**
     * The request is built and registered once; later calls cancel the in-flight one and send it
     * again. Success replaces the student in UserManager, which openAudioRecorder and
     * openVideoRecorder read. Failures are ignored.
     */
    private void requestProfile() {
        if(profileRequest ==null){
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback() {
                public void onProfileFetched(Student.FetchProfileResp fetchProfileResp) {
                    UserManager.getInstance().setStudent(fetchProfileResp.student);
                }

                @Override
                public void onFailure(int code, String desc) {
                }

                @Override
                public void onSuccess(Object result) {
                    onProfileFetched((Student.FetchProfileResp) result);
                }
            });
            addRequest(profileRequest);
        }else{
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    private void registerSubmitReceiver() {
        IntentFilter filter=new IntentFilter("fuckoff");
        // From Android 13 the receiver is registered as not exported, so other apps cannot deliver
        // this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(submitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(submitReceiver, filter);
        }
    }

    private void unregisterSubmitReceiver(){
        getContext().unregisterReceiver(submitReceiver);
    }

    private void createRecorder(RecordListener recordListener){
        recorder=new AudioRecorder(recordListener, new RecorderConfig(), getContext());
    }

    /**
     * Divides by 900 (15*60) and notifies the view only on a change: 1799 gives 1 and 1800 gives
     * 2, so the shown value steps once per 900.
     */
    private void updateElapsed(int time) {
        time/=15*60;
        if (elapsedSeconds!=time){
            elapsedSeconds=time;
            getView().updateTime(elapsedSeconds);
        }
    }

    /**
     * Only RESULT_OK is handled: 2001 passes the data and job info to the homework cache, and 2002
     * reopens the audio recorder with the stored callback. Other codes are ignored.
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode){
                    case 2001:
                        HomeworkTaskCache.getInstance().handleCapture(data, task.job);
                        break;
                    case 2002:
                        openAudioRecorder(recordListener);
                        break;
                }
                break;
        }
    }

    private boolean getBooleanFlag(String key) {
        return PreferenceHelper.getInstance().getBoolean(key, false);
    }



    /**
     * Removes the recorder's current file if there is one. It runs before each new start, so only
     * the latest take remains, and on destroy. A failed delete is only logged.
     */
    private void deleteRecordFile(){
        RecordFile record = recorder.getRecordFile();
        if(record!=null && record.getFile()!=null){
            try {
                record.getFile().delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelTimeout(){
        // Also clears the playing flag that resumeRecording sets.
        playing=false;
        handler.removeCallbacks(timeoutTask);
    }

    private void scheduleTimeout(){
        handler.postDelayed(timeoutTask, 30000);
    }

    private void startTicker(){
        // Removing any pending run first keeps repeated starts from stacking two 5 s cycles.
        stopTicker();
        handler.postDelayed(ticker, 5000);
    }

    private void stopTicker(){
        handler.removeCallbacks(ticker);
    }

    public AudioPracticePresenter setRecordListener(VideoPicker.PickCallback recordListener) {
        this.recordListener = recordListener;
        return this;
    }

    @Override
    public void onDestroy() {
        unregisterSubmitReceiver();
        super.onDestroy();
        recordListener =null;
        EventManager.getInstance().unregister(this);
        cancelTimeout();
        stopTicker();
        recorder.release();
        deleteRecordFile();
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * rewards holds stars, energy, gold and happiness at indexes 0-3 for this time and practice
     * type. Each count is updated only while below its room and is then capped to it; stars are
     * first capped by maxStars. Example: maxStars 3 with 1 already earned leaves room 2, so a
     * reward of 3 stays 3, then becomes 2, and later calls skip stars since 2 is not below 2.
     */
    public void updateRewards(int time){
        this.practiceTime=time;
        updateElapsed(time);
        int[] rewards = TodayTaskManager.calculateRewards(time, practiceInfo.type);
        if (rewards[0]>practiceInfo.maxStars){
            rewards[0]= practiceInfo.maxStars;
        }
        if(stars < starsRemaining){
            stars=rewards[0];
            if(stars> starsRemaining){
                stars= starsRemaining;
            }
            getView().updateStars(stars);
        }
        if(energy < energyRemaining){
            // set energy
            energy=rewards[1];
            if(energy> energyRemaining){
                energy= energyRemaining;
            }
            getView().updateEnergy(energy);
        }
        if(gold < goldRemaining){
            // set golds
            gold=rewards[2];
            if(gold> goldRemaining){
                gold= goldRemaining;
            }
            getView().updateGold(gold);
        }
        // Happiness notifies only on a change. Reaching the room fires onHappinessMax before the
        // last update, and every later call fires it again through the else branch, as does the
        // first call when the room is 0.
        if(happiness < happinessRemaining){
            if(happiness !=rewards[3]){
                happiness =rewards[3];
                if(happiness >= happinessRemaining){
                    happiness = happinessRemaining;
                    getView().onHappinessMax();
                }
                getView().updateHappiness(happiness);
            }
        }else{
            getView().onHappinessMax();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {
        requestProfile();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getHappiness() {
        return happiness;
    }

    public int getGold() {
        return gold;
    }

    public int getEnergy() {
        return energy;
    }

    public int getStarCount() {
        // Before the first updateRewards, stars is -1, so this returns one less than initialStars;
        // the cap is 3 whatever maxStars is.
        int count=stars+initialStars;
        if(count> 3){
            count= 3;
        }
        return count;
    }

    public int getPracticeTime() {
        return practiceTime;
    }

    public boolean isAudioMode() {
        return audioMode;
    }

    public void onEventMainThread(final VideoTaskSubmitEvent event) {
        // The event's score field is matched against the job's task id. A failure sets status 1
        // and any other type sets 2, then the view refreshes.
        if (jobInfo !=null && event.score== jobInfo.taskId) {
            switch (event.eventType) {
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE:
                    jobInfo.status=1;
                    getView().showTaskUpdated();
                    break;
                default:
                    jobInfo.status=2;
                    getView().showTaskUpdated();
                    break;
            }
        }
    }

    public boolean submitPractice(){
        boolean submitted;
        // Type 1 practices use the job interval as the minimum and others use the free interval.
        // practiceTime is the last time passed to updateRewards, and the end time is sent in Unix
        // seconds.
        int minTime= TodayTaskManager.freePracticeInterval;
        if(practiceInfo.type==1){
            minTime= TodayTaskManager.jobPracticeInterval;
        }
        if (practiceTime<minTime) {
            getView().showTooShort();
            submitted=false;
        } else {
            int endTime = (int) (System.currentTimeMillis()/1000);
            SubmitPracticeRecordService.startPracticeSubmit(practiceInfo.taskId, practiceTime, endTime);
            getView().showSubmitted();
            submitted= true;
        }
        return submitted;
    }

    public void setTask(TaskV2.MyTask task) {
        this.task = task;
        practiceInfo = task.practice;
        initialStars= practiceInfo.stars;
        jobInfo = task.job;
        starsRemaining= practiceInfo.maxStars - practiceInfo.stars;
        goldRemaining= practiceInfo.maxGold - practiceInfo.gold;
        energyRemaining= practiceInfo.maxEnergy - practiceInfo.energy;
        happinessRemaining= practiceInfo.maxHappiness - practiceInfo.happiness;
        // Type 1 switches to audio mode; nothing here switches it back.
        if(practiceInfo.type==1){
            audioMode=true;
        }
    }

    public void toggleRecording() {
        // Stopping also cancels the idle timer and the ticker; starting first deletes the previous
        // file. An exception is logged and not rethrown, and the steps after the failing one are
        // skipped.
        try {
            if (recorder.isRecording()) {
                recorder.stop();
                cancelTimeout();
                stopTicker();
            }else{
                deleteRecordFile();
                recorder.start();
                startTicker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void loadIntroShown(Subscriber<? super Boolean> subscriber) {
        // The flag is stored directly in introShown; nothing is emitted to the subscriber.
        introShown = getBooleanFlag("VIDEO_RECORD_INTRO_SHOW_KEY");
    }

    /**
     * Called on every touch and on each recording start. It restores the saved brightness and
     * restarts the 30 s countdown, so the timeout fires only after 30 s without either.
     */
    public void onRecordingPaused() {
        cancelTimeout();
        getView().setBrightness(brightness);
        scheduleTimeout();
    }

    public void resumeRecording() {
        // BaseAudioPracticeFragment scales 1 to 1/255, nearly dark. The recorder is started only
        // if idle, so a second call leaves it running.
        getView().setBrightness(1);
        playing=true;
        if (!recorder.isRecording()) {
            toggleRecording();
        }
    }

    public void pauseRecording() {
        if (recorder.isRecording()) {
            toggleRecording();
        }
    }

    public boolean isRecording() {
        return recorder.isRecording();
    }

    public int getSpeechCount() {
        return recorder.getSpeechCount();
    }

    public AudioRecorder getRecorder() {
        return recorder;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    /**
     * Returns null when the student's comment field is 0, in which case
     * BuyDanmakuActivity.initExtras runs instead, or when recording permissions are missing.
     * Otherwise it returns the picker's handler, to which the caller forwards the activity result.
     */
    public VideoPicker.ActivityResultHandler openAudioRecorder(VideoPicker.PickCallback callback) {
        VideoPicker.ActivityResultHandler result=null;
        if (UserManager.getInstance().getStudent().comment == 0) {
            BuyDanmakuActivity.initExtras();
        }else {
            if (VideoUtils.hasRecordPermissions(getView().getFragment().getActivity())) {
                result = VideoPicker.startCapture(getView().getFragment(), callback);
            }
        }
        return result;
    }

    /**
     * Same comment gate as openAudioRecorder, but without the permission check.
     */
    public VideoPicker.ActivityResultHandler openVideoRecorder(VideoPicker.PickCallback callback) {
        VideoPicker.ActivityResultHandler result=null;
        if (UserManager.getInstance().getStudent().comment == 0) {
            BuyDanmakuActivity.initExtras();
        }else {
            result = VideoPicker.pickVideo( getView().getFragment(), callback);
        }
        return result;
    }

    public AudioPracticePresenter setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }
}
