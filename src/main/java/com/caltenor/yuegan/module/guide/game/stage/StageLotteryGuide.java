/*
 * Full-screen overlay with a pulsing highlight over the fakeLottery view. Tapping that view hides
 * the overlay, advances the guide and calls LotteryActivity.initExtras. The pulse animator is
 * started or cancelled in setVisibility, so it runs only while the overlay is visible.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.game.lottery.LotteryActivity;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;

public class StageLotteryGuide extends RelativeLayout {
    Animator guangAnimator;
    @BindView(R.id.guangView)
    ImageView mGuangView;
    @BindView(R.id.fakeLottery)
    FrameLayout mFakeLottery;

    public StageLotteryGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_stage_lottery_guide, this);
        ButterKnife.bind(this);
        // Built before the setVisibility(GONE) below, since the override calls cancel on it.
        guangAnimator = AnimationHelper.createAlphaPulse(mGuangView);
        setVisibility(GONE);
    }

    public void show(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }

    @OnClick(R.id.fakeLottery)
    public void onClick() {
        // Hidden first, which also cancels the pulse, before the guide step changes.
        setVisibility(GONE);
        GuideManager.getInstance().advance();
        LotteryActivity.initExtras();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            guangAnimator.start();
        } else {
            guangAnimator.cancel();
        }
    }
}
