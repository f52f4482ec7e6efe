/*
 * View holder for StageActivity's title bar. setStageInfo fills the title, the progress bar and
 * the earned energy and coin labels from the presenter's numbers. getTargetLayout gives the
 * happiness guide its anchor, and the back button finishes the owning activity.
 */
package com.caltenor.yuegan.module.stage;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class StageTitleStubView2 extends BaseViewHolder {
    @BindView(R.id.backBtn)
    AutoBgImageView mBackBtn;
    @BindView(R.id.stageTitle)
    TextView mStageTitle;
    @BindView(R.id.progressBar)
    RoundCornerProgressBar mProgressBar;
    @BindView(R.id.earnedValue)
    TextView mEarnedValue;
    @BindView(R.id.earnedImg)
    ImageView mEarnedImg;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.totalValue)
    TextView mTotalValue;
    @BindView(R.id.targetLayout)
    View mTargetLayout;


    /**
     * A scratch buffer reused for both earned labels and emptied before each one.
     */
    private StringBuilder titleBuilder = new StringBuilder();
    private Activity activity;

    public StageTitleStubView2(View view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    public void setStageInfo(String aboutMusician, int progress, int maxProgress, int earnedEnergy, int earnedCoin) {
        mStageTitle.setText(aboutMusician);
        mProgressBar.setMax(maxProgress);
        mProgressBar.setProgress(progress);
        // The earned label shows the raw progress, and mTotalValue below adds " / max"; for
        // example, 30 and " / 50".
        mEarnedValue.setText(String.valueOf(progress));
        titleBuilder.setLength(0);
        float value;
        // Values above 10000 are divided by 10000 and formatted into a resource string, so 25000
        // gives 2.5; 10000 or less is shown as the plain integer.
        if (earnedEnergy > 10000) {
            // Float division keeps the fraction; integer division would turn 25000 into 2.
            value = (float) earnedEnergy / (float) 10000;
            titleBuilder.append(getContext().getString(R.string.Txt10Thuans, value));
        } else {
            titleBuilder.append(earnedEnergy);
        }
        mEarnedEnerge.setText(titleBuilder.toString());
        titleBuilder.setLength(0);
        if (earnedCoin > 10000) {
            value = (float) earnedCoin / (float) 10000;
            titleBuilder.append(getContext().getString(R.string.Txt10Thuans, value));
        } else {
            titleBuilder.append(earnedCoin);
        }
        mEarnedCoins.setText(titleBuilder.toString());
        mTotalValue.setText(" / " + String.valueOf(maxProgress));
    }

    public View getTargetLayout() {
        return mTargetLayout;
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        // With no activity given, back does nothing; otherwise a sound plays and the activity
        // finishes.
        if (null != activity) {
            SoundEffects.playGameBack();
            activity.finish();
        }
    }
}
