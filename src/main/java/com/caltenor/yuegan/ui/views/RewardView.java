/*
 * Reward popup. bindReward shows up to three reward items from a completed stage task and, if any
 * item counts, makes the view visible. The setVisibility override starts the spinning wheel and
 * the packet rain when the view is shown and stops both otherwise. Tapping dismiss hides the view,
 * and stopAnimations also releases the rain's animators for teardown. The constructor must inflate
 * task_reward before ButterKnife.bind, and bind before the animator, since the animator targets
 * mWheel.
 */
package com.caltenor.yuegan.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class RewardView extends RelativeLayout {
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.rain_layout)
    RedPacketsLayout mRainLayout;
    @BindView(R.id.dismiss)
    TextView mDismissBtn;
    @BindView(R.id.other_container)
    LinearLayout mOtherContainer;
    @BindView(R.id.reward_star)
    ImageView mRewardStar;
    @BindView(R.id.reward_engergy)
    TextView mRewardEngergy;
    @BindView(R.id.reward_coin)
    TextView mRewardCoin;
    @BindView(R.id.reward_type)
    ImageView mRewardType;

    @BindDimen(R.dimen.px_20)
    int px20;
    @BindDimen(R.dimen.px_40)
    int px40;
    @BindDimen(R.dimen.px_60)
    int px60;
    /**
     * Started and cancelled only through setVisibility and stopAnimations.
     */
    private ObjectAnimator rotateAnimator;

    public RewardView(Context context) {
        super(context);
        inflate(context, R.layout.task_reward, this);
        ButterKnife.bind(this);
        rotateAnimator = createRotateAnimator();
    }

    /**
     * Turns once every 6 seconds at constant speed and repeats until cancelled.
     */
    private ObjectAnimator createRotateAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mWheel, "rotation", 0f, 360f);
        objectAnimator.setDuration(6000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        return objectAnimator;
    }

    public void stopAnimations() {
        mRainLayout.release();
        rotateAnimator.cancel();
    }


    /**
     * Only non-null items with a nonzero amount count. Type 1 shows a star whose drawable level is
     * the amount, type 2 shows energy text and type 3 shows coin text. Any other type shows
     * nothing but still makes the view visible. If a type repeats, the last item's amount wins.
     */
    public void bindReward(Task.CompleteStageTaskResp resp) {
        boolean visibility = false;
        boolean hasStar = false;
        LinearLayout.LayoutParams otherContainerParams = (LinearLayout.LayoutParams) mOtherContainer.getLayoutParams();

        // Hidden first so items from an earlier call do not linger.
        mRewardStar.setVisibility(View.GONE);
        mRewardEngergy.setVisibility(View.GONE);
        mRewardCoin.setVisibility(View.GONE);
        for (Data.TaskReward r : resp.reward) {
            if (r != null && r.amount != 0) {
                switch (r.type) {
                    case 1:
                        hasStar = true;
                        mRewardStar.setVisibility(View.VISIBLE);
                        mRewardStar.setImageLevel(r.amount);
                        visibility = true;
                        break;
                    case 2:
                        mRewardEngergy.setVisibility(View.VISIBLE);
                        mRewardEngergy.setText(String.valueOf(r.amount));
                        visibility = true;
                        break;
                    case 3:
                        mRewardCoin.setVisibility(View.VISIBLE);
                        mRewardCoin.setText(String.valueOf(r.amount));
                        visibility = true;
                        break;
                    default:
                        visibility = true;
                        break;
                }
            }
        }
        // Example: energy 5 and coin 10 both shown gives the coin a px60 left gap, while coin
        // alone gets 0. The container sits px40 down without a star and px20 with one. With no
        // counted item, visibility stays as it was and no sound plays.
        if (visibility) {
            setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams rewardCoinParams = (LinearLayout.LayoutParams) mRewardCoin.getLayoutParams();
            if (mRewardEngergy.getVisibility() == View.VISIBLE && mRewardCoin.getVisibility() == View.VISIBLE) {
                rewardCoinParams.leftMargin = px60;
            } else {
                rewardCoinParams.leftMargin = 0;
            }

            if (!hasStar) {
                otherContainerParams.topMargin = px40;
            } else {
                otherContainerParams.topMargin = px20;
            }
            SoundEffects.playReward();
        }
    }

    @OnClick(R.id.dismiss)
    public void onClick() {
        SoundEffects.playCommonClick();
        setVisibility(GONE);
    }

    /**
     * Each VISIBLE call restarts the rotation from 0 and restarts the rain, which clears its
     * packets. Any other value cancels the rotation and halts new packets, while falling ones
     * finish.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            rotateAnimator.start();
            mRainLayout.startRain();
        } else {
            rotateAnimator.cancel();
            mRainLayout.stop();
        }
    }
}
