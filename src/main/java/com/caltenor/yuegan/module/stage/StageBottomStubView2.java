/*
 * View holder for StageActivity's bottom bar. It shows the energy needed to play, holds the
 * musician set by the stage, and runs an optional bounce animation on a guide button. Clicks on
 * the lottery, handbook and start buttons arrive through onClick. Starting a game first ends a
 * running guide animation and advances GuideManager, then either warns that energy is short or
 * opens musician selection.
 */
package com.caltenor.yuegan.module.stage;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.golddialog.GameDialog;
import com.caltenor.yuegan.module.game.handbook.HandBookActivity;
import com.caltenor.yuegan.module.game.lottery.LotteryActivity;
import com.caltenor.yuegan.module.game.musician.unlock.SelectMusicianActivity;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;

public class StageBottomStubView2 extends BaseViewHolder {
    @BindView(R.id.luckyDrawer)
    ImageView mLuckyDrawer;
    @BindView(R.id.shelfBtn)
    ImageView mShelfBtn;
    @BindView(R.id.startGameBtn)
    ImageView mStartGameBtn;
    @BindView(R.id.requirdCoin)
    TextView mRequirdCoin;
    @BindView(R.id.gameGuideBtn)
    ImageView mGameGuideBtn;

    private Activity activity;
    private String musicianId;
    /**
     * Non-null from startGuideAnimation until startGame clears it; stopGuideAnimation cancels the
     * animator but keeps the reference.
     */
    Animator guideAnimator;
    /**
     * Compared against the student's energy in startGame; it stays 0 until setRequiredCoin runs,
     * and then the check only blocks negative energy.
     */
    private int requiredCoin;

    public StageBottomStubView2(View view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    public void setRequiredCoin(int requiredCoin) {
        this.requiredCoin = requiredCoin;
        // Concatenating with an empty string turns the int into text, so 5 becomes "5"; passing a
        // bare int to setText would be read as a string resource id.
        mRequirdCoin.setText(requiredCoin + "");
    }

    public void setMusicianId(String musicianId) {
        this.musicianId = musicianId;
    }

    public void release() {

    }

    public void startGuideAnimation() {
        // Starts at most once; while an animator exists, further calls do nothing.
        if (guideAnimator == null) {
            mGameGuideBtn.setVisibility(View.VISIBLE);
            guideAnimator = AnimationHelper.createBounceAnimator(mGameGuideBtn);
            guideAnimator.start();
        }
    }

    public void stopGuideAnimation() {
        if (null != guideAnimator) {
            // Hides and cancels the bounce but leaves guideAnimator set, so startGame still treats
            // the guide as pending and advances it.
            mGameGuideBtn.setVisibility(View.GONE);
            guideAnimator.cancel();
        }
    }

    @OnClick({R.id.luckyDrawer, R.id.shelfBtn, R.id.startGameBtn})
    public void onClick(View view) {
        SoundEffects.playGameCommonClick();
        switch (view.getId()) {
            case R.id.luckyDrawer:
                LotteryActivity.initExtras();
                break;
            case R.id.shelfBtn:
                HandBookActivity.start(ActivityTracker.getInstance().getCurrentActivity());
                break;
            case R.id.startGameBtn:
                startGame();
                break;
        }
    }

    public void startGame() {
        // Pressing start while the guide is pending ends it for good and moves GuideManager on one
        // step, before the energy check, so the guide advances even when play is refused.
        if (null != guideAnimator) {
            mGameGuideBtn.setVisibility(View.GONE);
            guideAnimator.cancel();
            guideAnimator = null;
            GuideManager.getInstance().advance();
        }
        // Play is refused only when energy is strictly below the requirement: with requiredCoin 5,
        // energy 4 shows the dialog and energy 5 opens musician selection.
        if (UserManager.getInstance().getStudent().energy < requiredCoin) {
            // The warning is built on the tracker's current activity, with the required amount
            // formatted into its message.
            GameDialog dialog = new GameDialog.GameDialogBuilder(ActivityTracker.getInstance().getCurrentActivity())
                    .setMessage(getContext().getString(R.string.TxtPlayGameEnergyLeak, requiredCoin))
                    .setConfirmText(getContext().getString(R.string.TxtKo))
                    .create();
            dialog.show();
        } else {
            SelectMusicianActivity.start(musicianId);
        }
    }
}
