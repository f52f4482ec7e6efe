/*
 * Drives an audio practice screen: it owns an AudioRecorder, turns reward counts from
 * TodayTaskManager into stars, coins and energy for the stub view, and ends the hosting activity
 * with or without a result. setTodayTask must run before updateStars, tryFinish or saveAndFinish,
 * because all three read todayTask. One Handler carries the delayed progress reset:
 * resumeRecording schedules it, and removeCallbacks or onDestroy clears it. On leaving, tryFinish
 * checks the minimum speech count and either shows a quit dialog or pushes the totals to the view,
 * after which saveAndFinish packs them into the activity result.
 */
package com.caltenor.yuegan.module.task.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.caltenor.audio.recorder.AudioRecorder;
import com.caltenor.audio.recorder.RecordFile;
import com.caltenor.audio.recorder.RecordListener;
import com.caltenor.media.recorder.RecorderConfig;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data;
import com.caltenor.golddialog.Plus2Dialog.Plus2DialogBuilder;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.task.TodayTaskManager;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

public class AudioRecordingPresenter extends BasePresenter<AudioRecordingView> {
    private Runnable progressResetTask = ProgressResetTask.create(this);
    private  AudioRecorder recorder;
    private float progress;
    /**
     * Created on the thread that builds the presenter, so it uses that thread's Looper; every post
     * and removal goes through it.
     */
    private Handler handler = new Handler();
    /**
     * A value of -1 in coins, bonusStars, energy and stars means not yet set; updateStars turns a
     * -1 in coins or energy into 0 before display.
     */
    private int coins = -1;
    private int bonusStars = -1;
    private Data.TodayTaskInfo todayTask;
    private int energy = -1;
    private int stars = -1;

    public AudioRecordingPresenter(Context context,AudioRecordingView view, RecordListener listener){
        super(context, view);
        initRecorder(listener);
    }

    private void initRecorder(RecordListener listener){
        recorder=new AudioRecorder(listener, new RecorderConfig(), getContext());
    }

    private void deleteRecordFile(){
        RecordFile file=recorder.getRecordFile();
        if(file!=null&&file.getFile()!=null){
            try {
                file.getFile().delete();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void removeCallbacks(){
        handler.removeCallbacksAndMessages(null);
    }

    private void postProgressReset(){
        // Sets the bar back to 1.0 ten seconds later unless removeCallbacks runs first.
        handler.postDelayed(progressResetTask, 10000L);
    }

    void resetProgress(){
        getView().setRecordingProgress(1.0f);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Drops the pending reset before teardown so that resetProgress cannot reach the view
        // afterwards, then releases the recorder and deletes its file.
        removeCallbacks();
        recorder.release();
        deleteRecordFile();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void setProgress(float progress){
        this.progress=progress;
    }

    /**
     * The local coins array shadows the field: index 0 feeds stars, index 1 the coins field and
     * index 2 energy. Example: maxStars 5, rewards {3, 10, 2} and bonusStars 1 give stars 4;
     * energy and coins start at -1, so they become 2 and 10 and the view is refreshed.
     */
    public void updateStars(int step){
        int[] coins = TodayTaskManager.calculateRewards(step, todayTask.type);
        if (coins[0]>todayTask.maxStars) {
            coins[0]=todayTask.maxStars;
        }
        stars=coins[0];
        if (bonusStars>0) {
            stars+=bonusStars;
        }
        if (stars>todayTask.maxStars) {
            stars=todayTask.maxStars;
        }
        getView().getStubView().setTaskProgress(stars);
        // Energy stops changing once stars reach maxStars.
        if ((energy!=coins[2]) && (stars< todayTask.maxStars)) {
            energy=coins[2];
        }
        // The view counters are refreshed only when the coins value changes.
        if (this.coins!=coins[1]) {
            this.coins=coins[1];
            if (stars< todayTask.maxStars) {
                this.coins=coins[1];
            }
            if (this.coins==-1) {
                this.coins=0;
            }
            if (energy==-1) {
                energy=0;
            }
            getView().getStubView().setEnergyNumber(this.coins);
            getView().getStubView().setCoinNumber(energy);
        }
    }

    public void setTodayTask(Data.TodayTaskInfo task) {
        todayTask=task;
        // The task's starting stars also become bonusStars, which updateStars adds on top of every
        // later reward count.
        stars=task.stars;
        bonusStars=stars;
        getView().getStubView().setTaskProgress(stars);
        getView().getStubView().onShow();
    }

    public void clearHandlers(){
        // Toggles the recorder: a running recording is stopped and the pending reset dropped;
        // otherwise the previous file is deleted before a new recording starts.
        if(recorder.isRecording()){
            recorder.stop();
            removeCallbacks();
        }else{
            deleteRecordFile();
            recorder.start();
        }
    }

    public AudioRecorder getRecorder(){
        return recorder;
    }

    public boolean tryFinish(){
        // Tasks of type 1 use jobPracticeInterval as the minimum speech count, and all others use
        // freePracticeInterval. Example: a minimum of 300 and a count of 120 show the dialog with
        // 180 formatted as minutes and seconds.
        int minPracticeInterval= TodayTaskManager.freePracticeInterval;
        if(todayTask.type==1){
            minPracticeInterval=TodayTaskManager.jobPracticeInterval;
        }
        if(recorder.getSpeechCount()<minPracticeInterval){
            String remainingTime= DateUtils.formatMinutesSeconds(minPracticeInterval-recorder.getSpeechCount());
            // Back and outside touches cannot dismiss this dialog; its confirm goes through
            // QuitDialogCallback to finishWithoutSaving.
            new Plus2DialogBuilder(getView().getFragment().getActivity()).setMessage(getContext().getString(R.string.TxtLeaveAudioPracticeHint, remainingTime)).setListener(QuitDialogCallback.create(this)).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setPlusText(getContext().getString(R.string.TxtConfirmQuit)).setPlusBackground(R.drawable.alert_btn_bg).create().show();
            return false;
        }else{
            getView().setCoinsAndEnergy(coins, energy);
            return true;
        }
    }

    public void saveAndFinish() {
        // 完成训练
        CaptureAudioTaskInfo info = new CaptureAudioTaskInfo();
        info.recordedTime=recorder.getSpeechCount();
        info.energy=energy;
        info.coins=coins;
        info.stars=stars;
        // The task proto is turned into bytes so that the Serializable info can carry it in the
        // Intent.
        info.taskData= MessageNano.toByteArray(todayTask);
        SoundEffects.playPunchCard();
        Intent intent = new Intent();
        intent.putExtra("BYTE_ARRAY_DATA_KEY", info);
        getView().getFragment().getActivity().setResult(Activity.RESULT_OK, intent);
        getView().getFragment().getActivity().finish();
    }

    public void resumeRecording(){
        // removeCallbacksAndMessages(null) drops every pending reset, so at most one is queued at
        // a time.
        removeCallbacks();
        getView().setRecordingProgress(progress);
        postProgressReset();
    }

    void finishWithoutSaving() {
        getView().getFragment().getActivity().setResult(Activity.RESULT_CANCELED);
        getView().getFragment().getActivity().finish();
    }
}
