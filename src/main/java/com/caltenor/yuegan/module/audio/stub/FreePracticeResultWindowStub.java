/*
 * Shows the reward screen at the end of a free practice. showResult plays the reward sound, fills
 * in the happiness, energy and gold counts, sets the star image level, starts a spinning wheel and
 * a red-packet rain, and puts the caller's hint text on the dismiss button. The wheel animator is
 * built once in the constructor and reused each time. onDetached cancels it and releases the rain
 * layout. The dismiss button finishes whichever activity ActivityTracker reports as being on top.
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
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.ui.views.RedPacketsLayout;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class FreePracticeResultWindowStub extends BaseViewHolder {
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.rewardStar)
    ImageView mRewardStar;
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

    public FreePracticeResultWindowStub(View container) {
        super(container);
        // Making the container clickable lets it consume touches, so taps on the result screen do
        // not fall through to views beneath it.
        container.setClickable(true);
        wheelAnimator = createWheelAnimator();
    }

    /**
     * Rotates mWheel linearly from 0 to 360 degrees over 6000 ms and repeats without end, so the
     * wheel makes one full turn every six seconds at constant speed until onDetached cancels it.
     */
    private ObjectAnimator createWheelAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mWheel, "rotation", new float[]{0, 360});
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        return animator;
    }

    public void showResult(String toastHint, int stars, int awardHappiness, int awardEnergy, int awardGold) {

        SoundEffects.playReward();
        mPracticeHappiness.setText(String.valueOf(awardHappiness));
        mPracticeEnergy.setText(String.valueOf(awardEnergy));
        mPracticeGold.setText(String.valueOf(awardGold));
        // The star count becomes the drawable level, so 3 stars selects level 3 of the star image.
        mRewardStar.setImageLevel(stars);
        wheelAnimator.start();
        mRainLayout.startRain();

        mDismissBtn.setText(toastHint);

    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Called from the fragment's onDestroy: stops the endless wheel and releases the rain
        // layout.
        wheelAnimator.cancel();
        mRainLayout.release();
    }

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        ActivityTracker.getInstance().getTopActivity().finish();
    }
}
