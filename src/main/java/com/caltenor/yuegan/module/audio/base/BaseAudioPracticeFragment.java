/*
 * Abstract fragment that hosts a recording practice session. It reads the task from its arguments,
 * builds an AudioPracticePresenter, and relays recorder callbacks and activity results to it.
 * Subclasses supply the touch target, the recording and stopped visuals, and the start and stop
 * actions. Touching the target restarts the presenter's 30-second idle countdown, and when that
 * countdown runs out it dims the window through setBrightness. Results from the picker, the
 * recorder callback and request 2009 are all repackaged as request 2001 for the presenter.
 */
package com.caltenor.yuegan.module.audio.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.audio.recorder.RecordListener;
import com.caltenor.proto.Data;
import com.caltenor.proto.TaskV2;
import com.caltenor.golddialog.PlusDialog;
import com.caltenor.yuegan.module.audio.practice.AudioPracticePresenter;
import com.caltenor.yuegan.module.camera.VideoPreviewActivity;
import com.caltenor.yuegan.utils.GuidePopupManager;
import com.caltenor.yuegan.utils.VideoPicker;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public abstract class BaseAudioPracticeFragment extends TBaseFragment<AudioPracticePresenter> implements RecordListener, AudioPracticeView, GuidePopupManager.GuideActionListener {
    /**
     * Runs the delayed first tap. Its callbacks are cleared in onDestroy, so a pending tap cannot
     * run after the fragment is destroyed.
     */
    private Handler handler=new Handler();
    private TaskV2.MyTask task;
    /**
     * Window brightness as the activity had it, handed to the presenter so a touch can restore it.
     */
    private float savedBrightness;
    /**
     * One-shot receiver for the next activity result. It is set when the picker or recorder is
     * opened and cleared once used.
     */
    private VideoPicker.ActivityResultHandler pendingResult;
    private String requestType;
    /**
     * One capture callback shared by the audio recorder opener and the presenter, which reuses it
     * for request 2002.
     */
    private VideoPicker.PickCallback recordListener=(success, outputFileName) -> onAudioRecorded(success, outputFileName);

    /**
     * -1 restores the system default. Any other value is treated as a 0-255 level and scaled to
     * the 0-1 window range, with zero or negative raised to 1. Example: 128 gives about 0.50, 0
     * gives 1/255, and the presenter's setBrightness(1) gives about 0.004, nearly dark.
     */
    private void setScreenBrightness(float f) {
        Window window= getActivity().getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        if(f== -1.0f){
            layoutParams.screenBrightness= -1.0f;
        }else {
            if(f<=0){
                f=1.0f;
            }
            layoutParams.screenBrightness=(f/255.0f);
        }
        window.setAttributes(layoutParams);
    }

    private void onPracticeFinished() {
        showStoppedState();
    }


    private void onRecordStarted() {
        showRecordingState();
    }

    private void initTouchHandling() {
        // initViews hands this value to the presenter, so this must run first, or the presenter
        // would restore 0.
        savedBrightness= getActivity().getWindow().getAttributes().screenBrightness;
        getTouchTarget().setOnTouchListener((v, event) -> onTouchRecord(v, event));
    }

    /**
     * Called when the fragment becomes visible. If the recorder has counted no time yet, the
     * activity closes with RESULT_CANCELED; once any time is recorded it stays open.
     */
    private void finishIfIdle() {
        if(presenter.getRecorder().getElapsedSeconds()==0){
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    @Override
    public void onTakeVideo() {
        // May be null when the student gate or the permission check blocks the recorder;
        // onActivityResult then forwards nothing.
        pendingResult = presenter.openAudioRecorder(recordListener);
    }

    @Override
    public void onSelectVideo() {
        pendingResult = presenter.openVideoRecorder((success, path) -> onVideoSelected(success, path));
    }

    @Override
    public void onCancelRecord() {

    }


    protected boolean isAudioPractice(){
        return presenter.isAudioMode();
    }

    /**
     * Without arguments the task stays null, and the presenter's setTask reads task.practice.
     * Malformed bytes throw, and initData then closes the activity.
     */
    protected void readArguments() throws InvalidProtocolBufferNanoException {
        Bundle arguments = getArguments();
        if (arguments!=null) {
            task= TaskV2.MyTask.parseFrom(arguments.getByteArray("BYTE_ARRAY_DATA_KEY"));
            requestType=arguments.getString("REQUEST_STRING_TYPE");
        }
    }

    /**
     * Only shows the guide popup; no presenter state is reset.
     */
    protected void resetSession(){
        GuidePopupManager.getInstance().show();
    }

    protected Data.TodayTaskInfo getPracticeInfo() {
        return task.practice;
    }

    protected Data.TodayTaskInfo getJobInfo() {
        return task.job;
    }


    /**
     * A successful capture is wrapped as request 2001 with RESULT_OK, which the presenter routes
     * to the homework cache with the task's job info. Failures are dropped.
     */
    void onAudioRecorded(boolean success, String outputFileName) {
        if(success) {
            Intent intent = new Intent();
            intent.putExtra("com.valnofen.extraoutputfilename", outputFileName);
            presenter.onActivityResult(2001, Activity.RESULT_OK, intent);
        }
    }

    void onVideoSelected(boolean success, String path) {
        if(success) {
            VideoPreviewActivity.start(this, path);
        }
    }

    /**
     * Any touch counts as activity: the presenter restores brightness and restarts its 30-second
     * timer. Returning false leaves the event unconsumed, so the target's own handling still runs.
     */
    boolean onTouchRecord(View v, MotionEvent event){
        presenter.onRecordingPaused();
        return false;
    }

    @Override
    public void onTick(int i) {
    }

    @Override
    public void onSilenceCount(int time) {
        // Silence ticks only switch the visuals; rewards are recomputed on speech ticks.
        updateRecordingState(true);
    }

    @Override
    public void onMaxFileSize() {

    }

    @Override
    public void onSpeechCount(int time) {
        // Rewards are recomputed before the visuals switch to the speaking state.
        presenter.updateRewards(time);
        updateRecordingState(false);
    }

    @Override
    public void onError() {
        PlusDialog dialog=new PlusDialog.PlusDialogBuilder(getActivity())
                .setMessage(getContext().getString(R.string.TxtRecordAudioFailure))
                .setPlusBackground(R.drawable.alert_btn_bg)
                .setIconResource(R.drawable.pic_luzhi_card_tuichu)
                .setPlusText(getContext().getString(R.string.TxtConfirm))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
    }

    @Override
    public void onMaxDuration() {

    }

    @Override
    public void onRecordingStarted() {
        // A start also restarts the presenter's idle timer and restores the saved brightness,
        // before the start sound and visuals.
        presenter.onRecordingPaused();
        SoundEffects.playStartRecord();
        onRecordStarted();
    }

    @Override
    public void onRecordingStopped() {
        SoundEffects.playStopRecord();
        onPracticeFinished();
    }

    protected abstract void updateRecordingState(boolean silent);

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setBrightness(float brightness) {
        setScreenBrightness(brightness);
    }

    /**
     * If the task bytes fail to parse, the activity is finished and touch handling is never
     * installed.
     */
    @Override
    public void initData(Bundle bundle) {
        try {
            readArguments();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            getActivity().finish();
            return;
        }
        initTouchHandling();
    }

    @Override
    public void updateEnergy(int energy) {

    }

    @Override
    public void updateGold(int gold) {

    }

    @Override
    public void onVisible() {
        finishIfIdle();
    }

    @Override
    protected void initViews() {
        // The fragment serves as both the view and the recorder's listener. setTask needs the
        // parsed task, and the request-type string becomes the nickname that prefixes the rotating
        // tips.
        presenter = new AudioPracticePresenter(getContext(),this,this);
        presenter.setBrightness(savedBrightness);
        presenter.setTask(task);
        presenter.setNickname(requestType);
        presenter.setRecordListener(recordListener);
        // After 500 ms one tap is simulated: audio-mode tasks call stopRecording, others
        // startRecording.
        handler.postDelayed(() -> dispatchRecordTap(), 500);
    }

    protected abstract void showStoppedState();

    protected abstract void showRecordingState();

    protected abstract View getTouchTarget();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded at most once; clearing the handler keeps a later, unrelated result from
        // reaching it.
        if(pendingResult!=null){
            pendingResult.onActivityResult(requestCode, resultCode, data);
            pendingResult=null;
        }
        // The file path for request 2009 comes under the same key the arguments use for the
        // request type, and it is rewrapped as a 2001 capture for the presenter.
        if(requestCode == 2009 && resultCode == Activity.RESULT_OK ){
            String filePath = data.getStringExtra("REQUEST_STRING_TYPE");
            Intent intent = new Intent();
            intent.putExtra("com.valnofen.extraoutputfilename", filePath);
            presenter.onActivityResult(2001, resultCode, intent);
        }
    }

    void dispatchRecordTap() {
        if(presenter.isAudioMode()){
            stopRecording();
        }else{
            startRecording();
        }
    }

    protected abstract void startRecording();
    protected abstract void stopRecording();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending first tap if the fragment dies within the first 500 ms.
        handler.removeCallbacksAndMessages(null);
        GuidePopupManager.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide popup is rebound to the current root view on each resume and reset on destroy.
        GuidePopupManager.getInstance().bind(rootView, this);
    }
}
