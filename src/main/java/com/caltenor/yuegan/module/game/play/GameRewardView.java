/*
 * Full-screen overlay listing what a finished round earned while the wheel image spins and the
 * rain layout runs. Visibility drives both animations: the setVisibility override starts them when
 * shown and stops them otherwise. showReward therefore starts them, and the dismiss click stops
 * them before clearing its fields and notifying the RewardDismissListener at most once.
 */
package com.caltenor.yuegan.module.game.play;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.utils.HtmlUtils;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.ui.views.RedPacketsLayout;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class GameRewardView extends RelativeLayout {

    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.aboutHappiness)
    TextView mAboutHappiness;
    @BindView(R.id.aboutNewLocation)
    TextView mAboutNewLocation;
    @BindView(R.id.aboutSpy)
    TextView mAboutSpy;
    @BindView(R.id.rewardType)
    ImageView mRewardType;
    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;

    private RewardDismissListener rewardListener;

    private ObjectAnimator wheelAnimator;

    public GameRewardView(Context context) {
        super(context);
        inflate(context, R.layout.game_reward, this);
        // Binding must come before the animator is created, because createWheelAnimator targets
        // mWheel, which is null until bound.
        ButterKnife.bind(this);
        wheelAnimator = createWheelAnimator();
    }

    private ObjectAnimator createWheelAnimator() {
        // One full turn every 6000 ms at constant speed, that is 60 degrees per second, repeating
        // until cancelled.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mWheel, "rotation", 0, 360);
        objectAnimator.setDuration(6000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        return objectAnimator;
    }

    public GameRewardView setRewardListener(RewardDismissListener rewardListener) {
        this.rewardListener = rewardListener;
        return this;
    }

    public void showReward(Concert.endGameResp resp) {
        // The overridden setVisibility starts the wheel and the rain. Both optional lines are
        // hidden first so a repeated call does not keep lines left over from an earlier reply.
        setVisibility(VISIBLE);
        mAboutSpy.setVisibility(GONE);
        mAboutNewLocation.setVisibility(GONE);
        // Shown under the same condition on which the presenter switches the district.
        if (resp.district > 0) {
            mAboutNewLocation.setVisibility(VISIBLE);
        }
        HtmlUtils.setHtmlText(mAboutHappiness, getContext().getString(R.string.TxtAboutGameHappinessReward, resp.happyness));
        if (resp.spy > 0) {
            mAboutSpy.setVisibility(VISIBLE);
            HtmlUtils.setHtmlText(mAboutSpy, getContext().getString(R.string.TxtAboutGameSpyReward, resp.spy));
        }
        SoundEffects.playGameOver();
    }

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        SoundEffects.playGameCommonClick();
        // This stops both animations while the fields still exist; after the nulling below,
        // setVisibility must not run again, which is why the activity drops its reference in
        // onRewardClosed.
        setVisibility(GONE);
        if (rewardListener != null) {
            rewardListener.onRewardClosed();
        }
        // Clearing the listener after the call means a later click cannot notify it a second time.
        rewardListener = null;
        wheelAnimator = null;
        mRainLayout.release();
        mRainLayout = null;
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, INVISIBLE included, cancels the wheel and stops the rain.
        if (visibility == VISIBLE) {
            wheelAnimator.start();
            mRainLayout.startRain();
        } else {
            wheelAnimator.cancel();
            mRainLayout.stop();
        }
    }
}
