/*
 * View holder for the fragment stage screen's title bar. ButterKnife binds its back button, title,
 * progress bar and earned-value views, and only the back button has behaviour.
 */
package com.caltenor.yuegan.module.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.holder.BaseViewHolder;
import com.fugue.dosomi.k12.kjb.R;

public class StageTitleStubView extends BaseViewHolder {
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

    public StageTitleStubView(View view) {
        super(view);
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        // Finishes the tracker's current activity rather than a stored one, so the tracker must
        // hold an activity when the button is clicked.
        ActivityTracker.getInstance().getCurrentActivity().finish();
    }
}
