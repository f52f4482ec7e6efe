/*
 * Drives the recording screen for one task through three lazily inflated panels. initData parses
 * the task bytes from the arguments, fills the description panel with rewards and records the
 * window brightness. The start button then fades in the recording panel. The presenter calls back
 * as a RecordListener and as a view to update times, volume, stars and the paused or recording
 * state, and finally shows the reward panel; taps are routed to presenter actions.
 */
package com.caltenor.yuegan.module.task.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.audio.recorder.RecordListener;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.proto.Data;
import com.caltenor.golddialog.PlusDialog.PlusDialogBuilder;
import com.caltenor.yuegan.module.task.TaskDescStubView;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

//任务练习引导界面
public class AudioRecordFragment extends TBaseFragment<AudioRecordingPresenter> implements RecordListener,AudioRecordingView {
	@BindView(R.id.recordingStub) ViewStub mRecordingStub;
	@BindView(R.id.recordRewardStub) ViewStub mRecordRewardStub;
	@BindView(R.id.taskDescStub) ViewStub mTaskDescStub;
	@BindView(R.id.taskName) TextView mTaskName;
	@BindView(R.id.mainLayout) View mMainLayout;
	@BindDimen(R.dimen.px_40)int px40;
	private ObjectAnimator introAnimator;

	private Data.TodayTaskInfo taskInfo;

	private TaskDescStubView taskDescView;
	private AudioRecordingStubView recordingView;
	private AudioRecordRewardStubView rewardView;

	/**
	 * Window brightness as read in initBrightness before any change; initViews hands it to the
	 * presenter.
	 */
	private float originalBrightness;


	@Override
	protected void initViews() {
		presenter = new AudioRecordingPresenter(getContext(),this,this);
		presenter.setTodayTask(taskInfo);
		presenter.setProgress(originalBrightness);
	}

	/**
	 * If parsing fails, the stack trace is printed and taskInfo keeps its previous value.
	 */
	private void parseTaskInfo(){
		Bundle bundle = getArguments();
		try {
			taskInfo = Data.TodayTaskInfo.parseFrom(bundle
					.getByteArray("BYTE_ARRAY_DATA_KEY"));
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
	}
	
	private void fillTaskInfo(){
		mTaskName.setText(taskInfo.title);
		String coins = taskInfo.maxGold + "";
		String energe = taskInfo.maxEnergy + "";
		//已完成的任务  不显示可获得的能量值
		if(taskInfo.stars >= taskInfo.maxStars){
			energe = "0";
			coins = "0";
		}
		taskDescView.mRewardCoin.setText(coins);
		taskDescView.mRewardEnerge.setText(energe);
		taskDescView.mTaskDesc.setText(taskInfo.reminder);
		// Type 1 replaces the reminder that was just set with the description.
		if(taskInfo.type == 1){
			taskDescView.mTaskDesc.setText(taskInfo.description);
		}
	}
	
	private void startIntroAnimation(){
		// Fades the recording panel in over 500 ms; presenter handlers are cleared and the
		// description panel hidden only when the fade ends, so both panels show during the fade.
		introAnimator = ObjectAnimator.ofFloat(recordingView.getView(), "Alpha", new float[]{0.0f,1.0f});
		introAnimator.setDuration(500);
		introAnimator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				presenter.clearHandlers();
				taskDescView.hide();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		introAnimator.start();
	}

	/**
	 * A nonzero elapsed time leaves the activity open, so a back press after recording has started
	 * does nothing here.
	 */
	private void finishIfNoRecording(){
		if(presenter.getRecorder().getElapsedSeconds() == 0){
			getActivity().setResult(Activity.RESULT_CANCELED);
			getActivity().finish();
		}
	}

	@Override
	public void initLayout() {
		layoutId = R.layout.fragment_audio_record;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Order matters: taskInfo must be parsed before fillTaskInfo reads it, and the description
		// panel must be inflated before its texts are set.
		parseTaskInfo();
		addHelpButton();
		//初始状态
		getTaskDescView();
		fillTaskInfo();

		initBrightness();
	}

	private void setScreenBrightness(float value){
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// -1 passes through unchanged, and the window treats it as no override. Other values are
		// read on a 0 to 255 scale: 128 gives about 0.50, and 0 or below is raised to 1, giving
		// 1/255, so the screen is never set fully dark.
		if(value == -1.0f){
			lp.screenBrightness = -1.0f;
		}else{
			if(value <= 0){
				value = 1.0f;
			}
			lp.screenBrightness = value/255f;
		}
		window.setAttributes(lp);
	}

	private void initBrightness(){
		//保持原来的屏幕亮度
		originalBrightness = getActivity().getWindow().getAttributes().screenBrightness;
		mMainLayout.setOnTouchListener(this::onTouchMainLayout);
	}
	
	/**
	 * Each lazy getter inflates its stub at most once, because a ViewStub cannot be inflated again
	 * after it has replaced itself; later calls return the cached holder.
	 */
	public TaskDescStubView getTaskDescView(){
		if(taskDescView == null){
			taskDescView = new TaskDescStubView(mTaskDescStub.inflate());
			taskDescView.mRecordBtn.setOnClickListener(this::onStartClick);
		}
		return taskDescView;
	}

	@Override
	public AudioRecordingStubView getStubView(){
		if(recordingView == null){
			recordingView = new AudioRecordingStubView(mRecordingStub.inflate());
			recordingView.mRecordBtn.setOnClickListener(this::onPauseClick);
			recordingView.mResumeRecordBtn.setOnClickListener(this::onSubmitClick);
			recordingView.mSaveQuitBtn.setOnClickListener(this::onSaveClick);
		}
		return recordingView;
	}

	public AudioRecordRewardStubView getRewardView(){
		if(rewardView == null) {
			rewardView = new AudioRecordRewardStubView(mRecordRewardStub.inflate());
			rewardView.mFinishBtn.setOnClickListener(this::onRewardClick);
		}
		return rewardView;
	}

	private void addHelpButton(){
		ImageView helpButton = new ImageView(getContext());
		helpButton.setImageResource(R.drawable.bt_lxjt_yiwen_normal);
		helpButton.setPadding(px40,px40,px40,px40);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = (Gravity.LEFT|Gravity.TOP);
		lp.topMargin = px40;
		getActivity().addContentView(helpButton,lp);
		helpButton.setOnClickListener(this::onIntroClick);
	}

	/**
	 * Switches the recording panel to its paused layout with the audio controls; called when
	 * recording stops, while hideRecordingView switches it back to the recording layout.
	 */
	private void showRecordingView(){
		getStubView().showPausedState();
	}

	private void hideRecordingView(){
		getStubView().showRecordingState();
	}

	@Override
	public void onRecordingStopped() {
		SoundEffects.playStopRecord();
		showRecordingView();
	}

	@Override
	public void onRecordingStarted() {
		presenter.resumeRecording();
		SoundEffects.playStartRecord();
		hideRecordingView();
	}

	@Override
	public void setCoinsAndEnergy(int energy, int coin) {
		getStubView().hide();
		// The first call inflates the reward panel. If the task already had stars at launch, the
		// finish button gets the completed label.
		mTaskName.setText(getString(R.string.TxtFinishTaskDesc, taskInfo.title));
		getRewardView().setRewardValues(energy, coin);
		if(taskInfo.stars > 0){
			rewardView.mFinishBtn.setTextString(getString(R.string.TxtCompleted));
		}
	}

	@Override
	public void onTick(int tick) {
		getStubView().setTotalTime(tick);
	}

	@Override
	public void onSpeechCount(int tick) {
		getStubView().setValidTime(tick);
		// Each speech tick updates the valid time, which also hides the silence warning, and lets
		// the presenter recompute stars.
		presenter.updateStars(tick);
	}

	@Override
	public void onSilenceCount(int tick) {
		// The warning stays visible until the next speech count or the switch to the recording
		// state clears it.
		getStubView().setSilenceWarningVisible(true);
	}

	@Override
	public void onMaxDuration() {

	}

	@Override
	public void onMaxFileSize() {

	}

	@Override
	public void onVisible() {
		// Reached from the activity's back press.
		finishIfNoRecording();
	}

	@Override
	public void onError() {
		new PlusDialogBuilder(getActivity()).setMessage(getContext().getString(R.string.TxtRecordAudioFailure))
				.setPlusBackground(R.drawable.alert_btn_bg)
				.setIconResource(R.drawable.pic_luzhi_card_tuichu)
				.setPlusText(getContext().getString(R.string.TxtConfirm))
				.setCancelable(false)
				.setCanceledOnTouchOutside(false).create().show();
	}

	@Override
	public void onVolume(int progress) {
		getStubView().animateRecordLevel(progress);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(recordingView != null){
			recordingView.onDetached();
		}
		if(rewardView != null){
			rewardView.onDetached();
		}
		if(taskDescView != null){
			taskDescView.onDetached();
		}
		// Cancels the intro fade if it is still running and drops the reference.
		if (introAnimator != null) {
			introAnimator.cancel();
			introAnimator = null;
		}
	}

	@Override
	public void setRecordingProgress(float progress) {
		setScreenBrightness(progress);
	}

	/**
	 * Any touch on the main layout asks the presenter to resume recording; returning false leaves
	 * the touch unconsumed, so other handlers still receive it.
	 */
	boolean onTouchMainLayout(View view, MotionEvent e){
		presenter.resumeRecording();
		return false;
	}

	void onStartClick(View view) {
		SoundEffects.playCommonClick();
		this.getStubView().show();
		startIntroAnimation();
	}

	void onSubmitClick(View view) {
		this.presenter.clearHandlers();
	}

	void onRewardClick(View view) {
		presenter.saveAndFinish();
	}

	void onSaveClick(View view) {
		SoundEffects.playCommonClick();
		presenter.tryFinish();
	}

	void onPauseClick(View view) {
		this.presenter.clearHandlers();
	}

	void onIntroClick(View view) {
		//打开练习说明页面
		WebViewActivity.start(getActivity(), "http://practice.example/h5/practice_intro.html", "");
	}

	@Override
	public Fragment getFragment() {
		return this;
	}
}
