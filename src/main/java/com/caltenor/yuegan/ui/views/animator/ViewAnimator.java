package com.caltenor.yuegan.ui.views.animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways to draw the eye to it; one shake runs at a time.
 */
public class ViewAnimator {
    private static final ViewAnimator INSTANCE = new ViewAnimator();
    private ObjectAnimator animator;

    public static ViewAnimator getInstance() {
        return INSTANCE;
    }

    public void shake(View view) {
        stop();
        animator = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 15, -15, 6, -6, 0).setDuration(500);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
