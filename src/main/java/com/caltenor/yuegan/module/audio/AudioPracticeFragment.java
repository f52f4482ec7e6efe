/*
 * Drives the recording practice screen by reacting to callbacks from its base class and presenter,
 * and by listening to the overlay panels it creates. Each panel sits in a ViewStub that its getter
 * inflates once, on first use, and then caches. Code must go through those getters because the
 * panel fields stay null until then. The stopped and submitted states pick job panels when
 * isAudioPractice() is true and free practice panels otherwise. Volume, speech count, star,
 * happiness, tip and time updates are forwarded to the recording panel, and stop, submit and
 * too-short results open panels filled with figures read from the presenter.
 */
package com.caltenor.yuegan.module.audio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.yuegan.module.audio.base.BaseAudioPracticeFragment;
import com.caltenor.yuegan.module.audio.stub.AudioRecordJobBottomStub;
import com.caltenor.yuegan.module.audio.stub.AudioRecordingViewStub;
import com.caltenor.yuegan.module.audio.stub.FreePracticePauseStub;
import com.caltenor.yuegan.module.audio.stub.FreePracticeResultWindowStub;
import com.caltenor.yuegan.module.audio.stub.FreePracticeWindowStub;
import com.caltenor.yuegan.module.audio.stub.JobPracticeDescStub;
import com.caltenor.yuegan.module.audio.stub.JobPracticePauseStub;
import com.caltenor.yuegan.module.audio.stub.JobPracticeResultWindowStub;
import com.caltenor.yuegan.module.audio.stub.PracticeUnFinishAbleWindowStub;
import com.caltenor.yuegan.module.homework.detail.ExericsBookDetailActivity;
import com.fugue.dosomi.k12.kjb.R;

public class AudioPracticeFragment extends BaseAudioPracticeFragment implements AudioRecordJobBottomStub.BottomActionListener, AudioRecordingViewStub.RecordingListener, FreePracticePauseStub.PauseListener, FreePracticeWindowStub.PracticeFinishListener, PracticeUnFinishAbleWindowStub.ActionListener {

    private AudioRecordingViewStub recordingViewStub;
    private JobPracticePauseStub jobPracticePauseStub;
    private FreePracticePauseStub freePracticePauseStub;
    private FreePracticeWindowStub freePracticeWindowStub;
    private PracticeUnFinishAbleWindowStub practiceUnfinishWindowStub;
    private FreePracticeResultWindowStub freePracticeResultWindowStub;
    private JobPracticeDescStub jobPracticeDescStub;
    private AudioRecordJobBottomStub recordJobBottomStub;
    private JobPracticeResultWindowStub jobPracticeResultWindowStub;
    @BindView(R.id.descView)
    ViewStub mDescView;
    @BindView(R.id.pauseView)
    ViewStub mPauseView;
    @BindView(R.id.unfinishView)
    ViewStub mUnfinishView;
    @BindView(R.id.finishView)
    ViewStub mFinishView;
    @BindView(R.id.recordingView)
    ViewStub mRecordingView;
    @BindView(R.id.mainLayout)
    FrameLayout mMainLayout;
    @BindView(R.id.playBg)
    ImageView mPlayBg;
    @BindView(R.id.audiences)
    ImageView mAudiences;
    @BindView(R.id.durationIndicator)
    ImageView mDurationIndicator;
    @BindArray(R.array.bullshit)
    String[] mBullShits;
    @BindView(R.id.bottomActionBar)
    ViewStub mBottomActionBar;
    @BindView(R.id.jobFinishView)
    ViewStub mJobFinishView;
    @BindView(R.id.jobPracticeView)
    ViewStub mJobPracticeView;
    @BindView(R.id.jobPauseView)
    ViewStub mJobPauseView;
    @BindView(R.id.topBtnView)
    RelativeLayout mTopBtnView;
    @BindView(R.id.homeWorkBtn)
    TextView mHomeWorkBtn;

    /**
     * Points the three background views at the drawables cached in AudioDrawables; onSpeechCount
     * later changes their image levels.
     */
    private void bindDrawables() {
        //设置播放背景
        AudioDrawables.getInstance();
        mPlayBg.setImageDrawable(AudioDrawables.getInstance().getLevelBg());
        //设置观众
        mAudiences.setImageDrawable(AudioDrawables.getInstance().getAudienceSrc());
        //设置背景计时器
        mDurationIndicator.setImageDrawable(AudioDrawables.getInstance().getDurationIndicator());
    }

    /**
     * Closes the host activity, so it only works while the fragment is attached and getActivity()
     * is non-null.
     */
    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void onGoOn() {
        presenter.resumeRecording();
    }

    /**
     * Submits the practice through finishIfIdle, which calls presenter.submitPractice() without
     * any further check.
     */
    @Override
    public void onFinishPractice() {
        finishIfIdle();
    }

    /**
     * Resumes recording and brings the recording panel back in.
     */
    @Override
    public void onContinuePractice() {
        initTouchHandling();
    }

    /**
     * Hides the bottom bar and starts the job practice directly from the description panel.
     */
    @Override
    public void onJobAction() {
        getRecordJobBottomStub().hide();
        getJobPracticeDescStub().startPractice();//直接开始预习
    }

    @Override
    public void onSessionReset() {
        resetSession();
    }

    /**
     * A ViewStub can be inflated only once, so the null check guards against a second inflate; the
     * title is set only at creation and won't follow later changes to the practice info.
     */
    protected AudioRecordingViewStub getRecordingViewStub() {
        if (recordingViewStub == null) {
            recordingViewStub = new AudioRecordingViewStub(mRecordingView.inflate(), this);
            recordingViewStub.setTitle(getPracticeInfo().title);
        }
        return recordingViewStub;
    }

    protected FreePracticePauseStub getFreePracticePauseStub() {
        if (freePracticePauseStub == null) {
            freePracticePauseStub = new FreePracticePauseStub(mPauseView.inflate(), this);
        }
        return freePracticePauseStub;
    }

    protected FreePracticeWindowStub getFreePracticeWindowStub() {
        if (freePracticeWindowStub == null) {
            freePracticeWindowStub = new FreePracticeWindowStub(mDescView.inflate());
            freePracticeWindowStub.setFinishListener(this);
        }
        return freePracticeWindowStub;
    }

    protected PracticeUnFinishAbleWindowStub getPracticeUnfinishWindowStub() {
        if (practiceUnfinishWindowStub == null) {
            practiceUnfinishWindowStub = new PracticeUnFinishAbleWindowStub(mUnfinishView.inflate(), this);
        }
        return practiceUnfinishWindowStub;
    }

    protected FreePracticeResultWindowStub getFreePracticeResultWindowStub() {
        if (freePracticeResultWindowStub == null) {
            freePracticeResultWindowStub = new FreePracticeResultWindowStub(mFinishView.inflate());
        }
        return freePracticeResultWindowStub;
    }

    protected JobPracticeDescStub getJobPracticeDescStub() {
        if (jobPracticeDescStub == null) {
            jobPracticeDescStub = new JobPracticeDescStub(mJobPracticeView.inflate(), this);
            jobPracticeDescStub.setTaskInfo(getPracticeInfo());
        }
        return jobPracticeDescStub;
    }

    protected AudioRecordJobBottomStub getRecordJobBottomStub() {
        if (recordJobBottomStub == null) {
            recordJobBottomStub = new AudioRecordJobBottomStub(mBottomActionBar.inflate(), this);
        }
        return recordJobBottomStub;
    }

    protected JobPracticeResultWindowStub getJobPracticeResultWindowStub() {
        if (jobPracticeResultWindowStub == null) {
            jobPracticeResultWindowStub = new JobPracticeResultWindowStub(mJobFinishView.inflate());
        }
        return jobPracticeResultWindowStub;
    }

    /**
     * On first creation the demo video is shown only when the practice info carries one, and the
     * requirement text always comes from its description.
     */
    protected JobPracticePauseStub getJobPracticePauseStub() {
        if (jobPracticePauseStub == null) {
            jobPracticePauseStub = new JobPracticePauseStub(mJobPauseView.inflate(), this);
            Data.multimediaDemo demo = getPracticeInfo().demoVideo;
            if (demo != null) {
                jobPracticePauseStub.showDemoVideo(demo.demoPath);
            }
            jobPracticePauseStub.showRequirement(getPracticeInfo().description);
        }
        return jobPracticePauseStub;
    }

    @Override
    protected void updateRecordingState(boolean enabled) {
        getRecordingViewStub().setRecordingState(enabled);
    }


    @Override
    public void onVolume(int volume) {
        getRecordingViewStub().updateVolume(volume);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bindDrawables();
    }

    /**
     * The same count is used as the image level of all three views, so level-list drawables choose
     * their frame by count; for example, count 3 puts each view on level 3. The recording panel is
     * then switched off and shows the new count.
     */
    @Override
    public void onSpeechCount(int count) {
        super.onSpeechCount(count);
        //设置记录条目
        mPlayBg.setImageLevel(count);
        mAudiences.setImageLevel(count);
        mDurationIndicator.setImageLevel(count);
        getRecordingViewStub().setRecordingState(false);
        getRecordingViewStub().updateSpeechCount(count);
    }

    @Override
    public void updateStars(int stars) {
        getRecordingViewStub().updateStars(stars);
    }

    @Override
    public void showTip(String tip) {
        getRecordingViewStub().showTip(tip);
    }

    @Override
    public void updateHappiness(int happiness) {
        getRecordingViewStub().updateHappiness(happiness);
    }

    @Override
    public void updateTime(int ms) {
        getRecordingViewStub().updateTime(ms);
    }

    /**
     * Hands the string array bound from resources to the presenter as its tip texts.
     */
    @Override
    protected void initViews() {
        super.initViews();
        this.presenter.setTips(mBullShits);
    }

    @Override
    public void initLayout() {
        // Only supplies the layout id, which the base class uses.
        this.layoutId = R.layout.fragment_audio_record_v2;
    }

    /**
     * Shows the duration indicator and hides the recording panel. The job pause panel gets time,
     * happiness, energy and gold, and the free pause panel gets time, star count, happiness and
     * gold.
     */
    @Override
    protected void showStoppedState() {
        showView(mDurationIndicator);
        getRecordingViewStub().hide();
        if (isAudioPractice()) {
            getJobPracticePauseStub().showAnimated();
            getJobPracticePauseStub().showStats(presenter.getPracticeTime(), presenter.getHappiness(), presenter.getEnergy(), presenter.getGold());
        } else {
            getFreePracticePauseStub().showAnimated();
            getFreePracticePauseStub().setResult(presenter.getPracticeTime(), presenter.getStarCount(), presenter.getHappiness(), presenter.getGold());
        }
    }

    /**
     * The duration indicator is hidden while recording, and the job bottom bar is hidden only in
     * the job flow.
     */
    @Override
    protected void showRecordingState() {
        hideView(mDurationIndicator);
        if (isAudioPractice()) {
            getRecordJobBottomStub().hide();
        }
        getRecordingViewStub().showAnimated();
    }

    /**
     * The homework button opens the exercise book detail with a book that carries only the job's
     * bookId and title.
     */
    @OnClick({R.id.backBtn, R.id.questionBtn, R.id.homeWorkBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                getActivity().finish();
                break;
            case R.id.questionBtn:
                WebViewActivity.start(getActivity(), "http://help.example/h5/practice_intro.html", "");
                break;
            case R.id.homeWorkBtn:
                Exercisebook.ExerciseBook book = new Exercisebook.ExerciseBook();
                book.eId = getJobInfo().bookId;
                book.title = getJobInfo().title;
                ExericsBookDetailActivity.launch(book);
                break;
            default:
                break;
        }
    }

    /**
     * Only panels that were actually inflated are released or detached, because the others are
     * still null. The image memory cache is then cleared and a collection is requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (freePracticeResultWindowStub != null) {
            freePracticeResultWindowStub.onDetached();
        }
        if (recordingViewStub != null) {
            recordingViewStub.release();
        }
        if (jobPracticeResultWindowStub != null) {
            jobPracticeResultWindowStub.onDetached();
        }
        ImageLoader.getInstance().clearMemoryCache(getContext());
        System.gc();
    }

    /**
     * Pauses the recording panel along with the fragment lifecycle, but only if it has been
     * inflated.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recordingViewStub != null) {
            recordingViewStub.pause();
        }
    }

    /**
     * Resumes the recording panel to match onPause, again only if it exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (recordingViewStub != null) {
            recordingViewStub.resume();
        }
    }

    @Override
    protected View getTouchTarget() {
        return mMainLayout;
    }

    /**
     * Opens the free practice task window with the practice info; the presenter is not touched
     * here.
     */
    @Override
    protected void startRecording() {
        getFreePracticeWindowStub().showTodayTask(getPracticeInfo());
    }

    /**
     * Hides the homework button, then maps the job status to bottom bar text. Status 1 or 4 gives
     * the commit-video text with viewable true, status 2 gives the waiting text, and status 3 or 5
     * gives the finished text. Any other status leaves empty text and viewable false. The
     * description panel is shown afterwards.
     */
    @Override
    protected void stopRecording() {
        hideView(mHomeWorkBtn);
        Data.TodayTaskInfo info = getJobInfo();
        String tail = "";
        boolean viewable = false;
        switch (info.status) {
            case 1:
            case 4:
                tail = getContext().getString(R.string.TxtTaskCommitVideo);
                viewable = true;
                break;
            case 2:
                tail = getContext().getString(R.string.TxtWaitingForFuck);
                break;
            case 3:
            case 5:
                tail = getContext().getString(R.string.TxtFinished);
                break;
        }
        getRecordJobBottomStub().setAction(tail, viewable);
        getJobPracticeDescStub().showAnimated();
    }

    /**
     * In the free flow, the task label is TxtOk when punchClock is 1 and TxtSigninTask for any
     * other value.
     */
    @Override
    public void showSubmitted() {
        if (isAudioPractice()) {
            getJobPracticeResultWindowStub().show();
            getJobPracticeResultWindowStub().showResult(presenter.getPracticeTime(), presenter.getHappiness(), presenter.getEnergy(), presenter.getGold());
        } else {
            getFreePracticeResultWindowStub().show();
            String task = getString(R.string.TxtSigninTask);
            if (getPracticeInfo().punchClock == 1) {
                task = getString(R.string.TxtOk);
            }
            getFreePracticeResultWindowStub().showResult(task, presenter.getStarCount(), presenter.getHappiness(), presenter.getEnergy(), presenter.getGold());
        }
    }

    @Override
    public void showTooShort() {
        getPracticeUnfinishWindowStub().showAnimated();
    }

    /**
     * Uses the same status mapping as stopRecording, but only refreshes the bottom bar, without
     * hiding the homework button or showing the description panel.
     */
    @Override
    public void showTaskUpdated() {
        Data.TodayTaskInfo info = getJobInfo();
        String tail = "";
        boolean viewable = false;
        switch (info.status) {
            case 1:
            case 4:
                tail = getContext().getString(R.string.TxtTaskCommitVideo);
                viewable = true;
                break;
            case 2:
                tail = getContext().getString(R.string.TxtWaitingForFuck);
                break;
            case 3:
            case 5:
                tail = getContext().getString(R.string.TxtFinished);
                break;
        }
        getRecordJobBottomStub().setAction(tail, viewable);
    }

    @Override
    public void onHappinessMax() {
        getRecordingViewStub().showHappinessMax();
    }

    /**
     * Brings back the top buttons and resumes recording.
     */
    @Override
    public void onPracticeFinished() {
        showView(mTopBtnView);
        presenter.resumeRecording();
    }

    /**
     * Toggles the presenter: resumes when it is not recording and pauses when it is.
     */
    @Override
    public void onRecordStarted() {
        if (!presenter.isRecording()) {
            presenter.resumeRecording();
        } else {
            presenter.pauseRecording();
        }
    }

    @Override
    public void initTouchHandling() {
        presenter.resumeRecording();
        getRecordingViewStub().showAnimated();
    }

    /**
     * Submits unconditionally; nothing here checks whether a recording is in progress.
     */
    @Override
    public void finishIfIdle() {
        this.presenter.submitPractice();
    }
}
