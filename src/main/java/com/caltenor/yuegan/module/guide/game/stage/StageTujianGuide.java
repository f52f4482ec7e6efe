/*
 * Full-screen overlay with a pulsing highlight over the fakeTujian view; tapping it advances the
 * guide and then hides the overlay. The pulse is tied to visibility through the setVisibility
 * override, so it starts when show makes the overlay visible and stops when it is hidden.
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

import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;

public class StageTujianGuide extends RelativeLayout {
    Animator guangAnimator;
    @BindView(R.id.guangView)
    ImageView mGuangView;

    public StageTujianGuide(Context context) {
        super(context);
        inflate(context, R.layout.stage_tujian_guide, this);
        ButterKnife.bind(this);
        // Must exist before the setVisibility(GONE) below, because the override cancels it.
        guangAnimator = AnimationHelper.createAlphaPulse(mGuangView);
        setVisibility(GONE);
    }

    public void show(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }

    @OnClick(R.id.fakeTujian)
    public void onClick() {
        // Advances before hiding, so listeners are notified while the overlay is still visible.
        GuideManager.getInstance().advance();
        setVisibility(GONE);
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
