/*
 * Builds ready-to-start property animators for views: a looping opacity pulse and a vertical
 * bounce that plays three times, pauses, then replays. Both are returned unstarted, so the caller
 * must call start. After that, the bounce schedules itself again from its own end callback until
 * it is cancelled.
 */
package com.caltenor.yuegan.utils.animation;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fugue.dosomi.k12.kjb.R;

public class AnimationHelper {

    /**
     * Fades alpha between 0.5 and 1 over 500 ms forever. Reverse mode runs 0.5→1→0.5 so the loop
     * never jumps back.
     */
    public static ObjectAnimator createAlphaPulse(View v) {
        ObjectAnimator obj = ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1f);
        obj.setDuration(500);
        obj.setInterpolator(new LinearInterpolator());
        obj.setRepeatCount(-1);//重复
        obj.setRepeatMode(ObjectAnimator.REVERSE);
        return obj;
    }

    public static ObjectAnimator createBounceAnimator(View icon) {
        // The bounce height comes from a dimension resource, already converted to whole pixels.
        final int bounceHeight = icon.getResources().getDimensionPixelOffset(R.dimen.px_10);
        // The keyframes push the view down by bounceHeight at the halfway point and back to rest
        // at the end, so each 300 ms cycle finishes where it began.
        PropertyValuesHolder translate = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f,0),
                Keyframe.ofFloat(0.5f,bounceHeight),
                Keyframe.ofFloat(1f,0));
        ObjectAnimator translateAnimator = ObjectAnimator.ofPropertyValuesHolder(icon, translate).setDuration(300);
        translateAnimator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 2 means three cycles in total, 900 ms per burst.
        translateAnimator.setRepeatCount(2);
        translateAnimator.addListener(new Animator.AnimatorListener() {
            // Per-animator state, cleared in onAnimationStart each time the burst starts again.
            private boolean cancelled;
            private int repeats;

            @Override
            public void onAnimationStart(Animator animator) {
                cancelled = false;
                repeats = 0;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // onAnimationEnd also fires after cancel, hence the flag. A full burst gives two
                // repeat callbacks, so repeats must reach 2 before it replays.
                if (cancelled || repeats < ((ValueAnimator) animator).getRepeatCount()) {
                    return;
                }
                // The delay stays on the animator, so later bursts begin 2.5 s after each end.
                // That also applies to any start call made later by the caller.
                animator.setStartDelay(2500);
                animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                repeats++;
            }
        });
        return translateAnimator;
    }
}
