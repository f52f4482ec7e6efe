/*
 * Controls the recording panel: total and valid time texts, reward counters, a progress image, a
 * silence warning and two layouts swapped between the recording and paused states. Two looping
 * animations run on the indicator: a slow bounce on its background while recording and an alpha
 * pulse on the indicator row while paused. animateRecordLevel scales the indicator with the input
 * level, and onDetached cancels both loops.
 */
package com.caltenor.yuegan.module.task.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class AudioRecordingStubView extends BaseViewHolder {
    @BindView(R.id.recordingLayout) RelativeLayout mRecordingLayout;
    @BindView(R.id.divder) View mDivder;
    @BindView(R.id.taskPracticeTitle) TextView mTaskPracticeTitle;
    @BindView(R.id.recordingIndicatorView) LinearLayout mRecordingIndicatorView;
    @BindView(R.id.energeNumer) TextView mEnergeNumer;
    @BindView(R.id.energeTitle) TextView mEnergeTitle;
    @BindView(R.id.coinNumer) TextView mCoinNumer;
    @BindView(R.id.calcLayout) LinearLayout mCalcLayout;
    @BindView(R.id.taskFinishProgress) ImageView mTaskFinishProgress;
    @BindView(R.id.totalTimeTitle) TextView mTotalTimeTitle;
    @BindView(R.id.totalTime) TextView mTotalTime;
    @BindView(R.id.validTime) TextView mValidTime;
    @BindView(R.id.recordBtn) TextView mRecordBtn;
    @BindView(R.id.resumeRecordBtn) TextRippleView mResumeRecordBtn;
    @BindView(R.id.saveQuitBtn) TextRippleView mSaveQuitBtn;
    @BindView(R.id.audioManagerLayout) LinearLayout mAudioManagerLayout;
    @BindView(R.id.recoderManagerLayout) FrameLayout mRecoderManagerLayout;
    @BindView(R.id.recodingIndicator) ImageView mRecodingIndicator;
    @BindView(R.id.recodingIndicatorBg) ImageView mRecodingIndicatorBg;
    @BindView(R.id.silenceWaring) TextView mSilenceWaring;
    /**
     * The scale the last level animation ended at, used as the start of the next one; it begins at
     * 0, so the first animation grows from nothing.
     */
    float currentScale = 0.0f;
    /**
     * Set to false when a level animation starts and back to true in scaleAnimListener's
     * onAnimationEnd, so at most one level animation runs at a time.
     */
    private boolean animationEnabled = true;
    private BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private Animator.AnimatorListener scaleAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            //----------故意留空待重写
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            //----------故意留空待重写
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animationEnabled = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            //----------故意留空待重写
        }
    };


    public AudioRecordingStubView(View view) {
        super(view);
    }

    /**
     * Builds three animators played together that never stop on their own. Scale X and Y swing
     * between 0.9 and 1.05 and alpha between 1.0 and 0.8, each reversing every duration ms with a
     * bounce interpolator; with 2000 ms, one full out-and-back cycle takes 4 s.
     */
    private AnimatorSet createBounceAnimators(View target,int duration){
        AnimatorSet result = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "ScaleX", 0.9f,1.05f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleX.setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "ScaleY", 0.9f,1.05f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setDuration(duration);
        scaleY.setInterpolator(new BounceInterpolator());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "Alpha", 1.0f,0.8f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);
        alpha.setDuration(duration);
        alpha.setInterpolator(new BounceInterpolator());

        result.playTogether(scaleX, scaleY,alpha);
        return result;
    }

    /**
     * Returns an unstarted animator that moves alpha linearly between from and to over 500 ms and
     * repeats forever until cancelled.
     */
    private ObjectAnimator createAlphaPulse(View target,float from,float to){
        ObjectAnimator colorAnimator = ObjectAnimator.ofFloat(target, "alpha", new float[]{from,to});
        colorAnimator.setDuration(500L);
        colorAnimator.setInterpolator(new LinearInterpolator());
        //这里是重复方式 设置为正反方式重复，也可以设置重新开始重复
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return colorAnimator;
    }

    /**
     * Any counted speech hides the silence warning.
     */
    public void setValidTime(int seconds){
        mValidTime.setText(DateUtils.formatHms(seconds));
        setSilenceWarningVisible(false);
    }

    public void setSilenceWarningVisible(boolean visibility){
        if(visibility){
            mSilenceWaring.setVisibility(View.VISIBLE);
        }else{
            mSilenceWaring.setVisibility(View.GONE);
        }
    }

    /**
     * Total and valid times go through different DateUtils formatters.
     */
    public void setTotalTime(int seconds){
        mTotalTime.setText(DateUtils.formatDuration(seconds));
    }

    /**
     * Sets the image's drawable level, which Android limits to 0 to 10000; the drawable decides
     * how each level looks.
     */
    public void setTaskProgress(int progress){
        mTaskFinishProgress.setImageLevel(progress);
    }

    public void setEnergyNumber(int numer){
        mEnergeNumer.setText(String.valueOf(numer));
    }

    public void setCoinNumber(int numer){
        mCoinNumer.setText(String.valueOf(numer));
    }

    /**
     * Both loops repeat infinitely, so they must be cancelled here or they keep animating the
     * detached views.
     */
    @Override
    public void onDetached() {
        super.onDetached();
        backgroundAnimator.cancel();
        pulseAnimator.cancel();
    }

    /**
     * Created with the holder but not started; showPausedState and showRecordingState start and
     * cancel them.
     */
    private ObjectAnimator pulseAnimator = createAlphaPulse(mRecordingIndicatorView,0.45f,0.7f);
    private Animator backgroundAnimator = createBounceAnimators(mRecodingIndicatorBg,2000);


    /**
     * Level changes that arrive while the previous 120 ms animation runs are dropped. Percent 0
     * maps to 1.15; otherwise the scale is 1 + percent/100 × 0.5, so 40 gives 1.2 and 100 gives
     * 1.5.
     */
    public void animateRecordLevel(int percent){
        if(animationEnabled){
            Float endScale = 0.0f;
            if(percent == 0){
                endScale = 1.15f;
            }else {
                endScale = 1 + (percent / 100f) * 0.5f;
            }
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", currentScale, endScale);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", currentScale, endScale);
            ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(mRecodingIndicator,pvhX, pvhY);
            scaleAnimation.setInterpolator(bounceInterpolator);
            scaleAnimation.addListener(scaleAnimListener);
            scaleAnimation.setDuration(120).start();
            currentScale = endScale;
            animationEnabled = false;
        }
    }

    /**
     * Recording state: stops the pulse and leaves the row fully opaque, starts the background
     * bounce, and shows the recorder layout instead of the audio controls.
     */
    public void showRecordingState(){
        pulseAnimator.cancel();
        mRecordingIndicatorView.setAlpha(1.0f);
        mRecordBtn.setText(R.string.TxtPauseRecordAudio);
        backgroundAnimator.start();
        //隐藏无声提示
        setSilenceWarningVisible(false);
        mRecoderManagerLayout.setVisibility(View.VISIBLE);
        mAudioManagerLayout.setVisibility(View.GONE);
    }

    /**
     * The paused state is the reverse: the pulse runs, the bounce is cancelled and the audio
     * controls are visible.
     */
    public void showPausedState(){
        pulseAnimator.start();
        backgroundAnimator.cancel();
        mRecoderManagerLayout.setVisibility(View.GONE);
        mAudioManagerLayout.setVisibility(View.VISIBLE);
    }
}
