/*
 * Reward screen at the end of a job practice. showResult plays the reward sound, fills in the
 * happiness, energy and gold counts, starts an endless wheel spin and a red-packet rain, and
 * writes the practised time into an HTML-formatted line. The dismiss button finishes the activity
 * ActivityTracker reports as being on top, and onDetached stops the animation and the rain.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.afdl.utils.HtmlUtils;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.ui.views.RedPacketsLayout;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class JobPracticeResultWindowStub extends BaseViewHolder {
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.practicedDuration)
    TextView mPracticedDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardType)
    ImageView mRewardType;
    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;

    private ObjectAnimator wheelAnimator;

    public JobPracticeResultWindowStub(View container) {
        super(container);
        // Making the container clickable lets it consume touches so they do not reach views behind
        // the result screen.
        container.setClickable(true);
        // Built once here and reused: showResult() starts it and onDetached() cancels it.
        wheelAnimator = createWheelAnimator();
    }

    /**
     * Rotates the wheel from 0 to 360 degrees in 6000 ms at constant speed and repeats
     * indefinitely, so it makes one turn every six seconds.
     */
    private ObjectAnimator createWheelAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mWheel, "rotation", new float[]{0, 360});
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        return animator;
    }

    /**
     * Minutes come from integer division, so 150 seconds shows 2 and anything under 60 seconds
     * shows 0. The formatted string goes through HtmlUtils, so the markup in the string resource
     * is applied to the TextView.
     */
    public void showResult(int duration, int awardHappiness, int awardEnergy, int awardGold) {

        SoundEffects.playReward();
        mPracticeHappiness.setText(String.valueOf(awardHappiness));
        mPracticeEnergy.setText(String.valueOf(awardEnergy));
        mPracticeGold.setText(String.valueOf(awardGold));
        wheelAnimator.start();
        mRainLayout.startRain();

        // Duration is given in seconds; the text shows whole minutes.
        HtmlUtils.setHtmlText(mPracticedDuration, getContext().getString(R.string.TxtJobPracticedDurationDesc, duration / 60));

    }

    @Override
    public void onDetached() {
        // Called from the fragment's onDestroy: stops the endless wheel and frees the rain layout.
        super.onDetached();
        wheelAnimator.cancel();
        mRainLayout.release();
    }

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        // The button finishes whichever activity is on top when it is tapped, rather than one held
        // by this stub.
        ActivityTracker.getInstance().getTopActivity().finish();
    }
}
