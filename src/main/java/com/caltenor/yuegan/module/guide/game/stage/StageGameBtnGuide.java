/*
 * Full-screen overlay that points at the game-start button of a StageBottomStubView2 with a
 * pulsing highlight. Either the dismiss button or the start button advances the guide and hides
 * the overlay, and the start button also starts the game on the stub. The pulse runs only while
 * the overlay is visible, because setVisibility starts or cancels it.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.stage.StageBottomStubView2;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;

public class StageGameBtnGuide extends RelativeLayout {
    @BindView(R.id.dismissBtn)
    View mDismissBtn;
    @BindView(R.id.holoView)
    ImageView mHoloView;
    StageBottomStubView2 stubView;
    Animator holoAnimator;
    public StageGameBtnGuide(Context context,StageBottomStubView2 stub) {
        super(context);
        inflate(context, R.layout.stage_game_button_guide, this);
        ButterKnife.bind(this);
        stubView=stub;
        // Created after ButterKnife.bind so mHoloView is set; setVisibility needs this animator to
        // be non-null.
        holoAnimator= AnimationHelper.createAlphaPulse(mHoloView);
    }

    public void show(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }

    @OnClick({R.id.dismissBtn, R.id.startGameBtn})
    public void onClick(View v) {
        // Advances before hiding and before startGame, so listeners already see the new step when
        // the game starts.
        GuideManager.getInstance().advance();
        setVisibility(GONE);
        // Only the start button has extra work; the dismiss button falls through to default.
        switch (v.getId()) {
            case R.id.startGameBtn:
                stubView.startGame();
                break;
            default:
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change passes here, including GONE from onClick, so the animator stops
        // whenever the overlay is not visible.
        super.setVisibility(visibility);
        if(visibility==VISIBLE){
            holoAnimator.start();
        }else{
            holoAnimator.cancel();
        }
    }
}
