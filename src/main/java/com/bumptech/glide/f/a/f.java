/*
 * Implements c: when the adapter yields a non-null View, it clears that view's current animation
 * and starts one from the stored factory, returning false in every case.
 */
package com.bumptech.glide.f.a;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画transition
 */
public class f<R> implements c<R> {

    private final f.a_2 a;

    f(f.a_2 animationFactory) {
        this.a = animationFactory;
    }

    @Override
    public boolean a(R current, c.a_2 adapter) {
        final View view = adapter.p_();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(a.a());
        }
        return false;
    }

    interface a_2 {
        public Animation a();
    }
}
