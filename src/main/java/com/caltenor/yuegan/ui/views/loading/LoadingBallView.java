/*
 * Shows two images that pulse in size in opposite phase as a loading indicator. The constructor
 * inflates the layout, binds the two balls and builds one animator set per ball. The sets start
 * when the view is attached while visible or is set to VISIBLE. They are cancelled on detach or
 * when any other visibility is set.
 */
package com.caltenor.yuegan.ui.views.loading;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fugue.dosomi.k12.kjb.R;

public class LoadingBallView extends LinearLayout {

    /**
     * Length in milliseconds of one half-cycle. With REVERSE repeat, a full grow-and-shrink takes
     * 1000 ms.
     */
    private int animDuration = 500;

    @BindView(R.id.loadingBallBlue)
    ImageView mLoadingBallBlue;
    @BindView(R.id.loadingBallYellow)
    ImageView mLoadingBallYellow;

    AnimatorSet blueAnimatorSet;
    AnimatorSet yellowAnimatorSet;

    public LoadingBallView(final Context context) {
        this(context, null);
    }

    public LoadingBallView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.loading_view, this);
        ButterKnife.bind(this);
        // Must follow bind: the animators take the bound ImageViews as their targets, and those
        // fields are null before it.
        initAnimations();
    }

    private void startAnimations() {
        blueAnimatorSet.start();
        yellowAnimatorSet.start();
    }

    private void stopAnimations() {
        blueAnimatorSet.cancel();
        yellowAnimatorSet.cancel();
    }

    private void initAnimations() {

        blueAnimatorSet = new AnimatorSet();
        // Blue grows from 1x to 2x while yellow below shrinks from 2x to 1x, so one ball is large
        // when the other is small. X and Y share duration and interpolator, so each ball scales
        // evenly.
        ObjectAnimator blueAnimationX = ObjectAnimator.ofFloat(mLoadingBallBlue, "ScaleX", 1.0f, 2.0f);
        blueAnimationX.setDuration(animDuration);
        blueAnimationX.setRepeatCount(ObjectAnimator.INFINITE);
        blueAnimationX.setRepeatMode(ObjectAnimator.REVERSE);
        blueAnimationX.setInterpolator(new LinearInterpolator());
        ObjectAnimator blueAnimationY = ObjectAnimator.ofFloat(mLoadingBallBlue, "scaleY", 1.0f, 2.0f);
        blueAnimationY.setRepeatMode(ObjectAnimator.REVERSE);
        blueAnimationY.setRepeatCount(ObjectAnimator.INFINITE);
        blueAnimationY.setDuration(animDuration);
        blueAnimationY.setInterpolator(new LinearInterpolator());
        blueAnimatorSet.playTogether(blueAnimationX, blueAnimationY);

        yellowAnimatorSet = new AnimatorSet();
        ObjectAnimator yellowAnimationX = ObjectAnimator.ofFloat(mLoadingBallYellow, "ScaleX", 2.0f, 1.0f);
        yellowAnimationX.setDuration(animDuration);
        yellowAnimationX.setRepeatCount(ObjectAnimator.INFINITE);
        yellowAnimationX.setRepeatMode(ObjectAnimator.REVERSE);
        yellowAnimationX.setInterpolator(new LinearInterpolator());
        ObjectAnimator yellowAnimationY = ObjectAnimator.ofFloat(mLoadingBallYellow, "scaleY", 2.0f, 1.0f);
        yellowAnimationY.setRepeatMode(ObjectAnimator.REVERSE);
        yellowAnimationY.setRepeatCount(ObjectAnimator.INFINITE);
        yellowAnimationY.setDuration(animDuration);
        yellowAnimationY.setInterpolator(new LinearInterpolator());
        yellowAnimatorSet.playTogether(yellowAnimationX, yellowAnimationY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached while hidden stays still until setVisibility(VISIBLE) is called.
        if (getVisibility() == VISIBLE) {
            startAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here keeps the infinitely repeating animators from running on after the view
        // leaves the window.
        stopAnimations();
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimations();
        } else {
            stopAnimations();
        }
    }
}
