/*
 * Holds the reward panel shown after a task ends: an image, a title, energy and coin texts, and
 * the finish button that the fragment wires to saving.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class AudioRecordRewardStubView extends BaseViewHolder {
    @BindView(R.id.rewardImg) ImageView mRewardImg;
    @BindView(R.id.rewardTitle) TextView mRewardTitle;
    @BindView(R.id.rewardEnerge) TextView mRewardEnerge;
    @BindView(R.id.rewardCoin) TextView mRewardCoin;
    @BindView(R.id.finishBtn) TextRippleView mFinishBtn;

    public AudioRecordRewardStubView(View view) {
        super(view);
    }

    /**
     * Writes both numbers as plain decimal text; for example, energy 5 and coin 20 show as 5 and
     * 20.
     */
    protected void setRewardValues(int energy, int coin){
        mRewardEnerge.setText(String.valueOf(energy));
        mRewardCoin.setText(String.valueOf(coin));
    }
}
