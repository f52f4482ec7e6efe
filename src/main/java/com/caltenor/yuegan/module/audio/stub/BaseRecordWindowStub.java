/*
 * Base for practice windows that animate in and out. Subclasses supply the card view and,
 * optionally, two ripple views, and override onHidden or onRecordAction to react once a fade-out
 * finishes. hide defers the real hide until the 200 ms fade ends.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;

import com.caltenor.base.holder.BaseViewHolder;

/**
 * A window of the practice screen. showAnimated() shows it with its card growing in and the ripples
 * pulsing; hide() and dismiss() fade the card out, then call onHidden().
 */
public abstract class BaseRecordWindowStub extends BaseViewHolder {

    public BaseRecordWindowStub(View view) {
        super(view);
    }

    protected abstract View getMainLayout();

    /**
     * Falls back to getFrontRipeView, which returns null unless overridden; grow skips null views.
     */
    protected View getFrontRippleView() {
        return getFrontRipeView();
    }

    protected View getBehindRippleView() {
        return getBehindRipeView();
    }

    protected View getFrontRipeView() {
        return null;
    }

    protected View getBehindRipeView() {
        return null;
    }

    protected void onHidden() {
        onRecordAction();
    }

    protected void onRecordAction() {
    }

    private void grow(View v, float from, long duration) {
        if (v != null) {
            v.setScaleX(from);
            v.setScaleY(from);
            v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
        }
    }

    public void showAnimated() {
        show();
        getMainLayout().setAlpha(1f);
        // The card grows from 0.8, the front ripple from 0.5 over 600 ms and the back ripple from
        // 0.3 over 900 ms, all to full size.
        grow(getMainLayout(), 0.8f, 300);
        grow(getFrontRippleView(), 0.5f, 600);
        grow(getBehindRippleView(), 0.3f, 900);
    }

    @Override
    public void hide() {
        getMainLayout().animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                BaseRecordWindowStub.super.hide();
                // Alpha is restored after hiding so that the next show starts opaque.
                getMainLayout().setAlpha(1f);
                onHidden();
            }
        }).start();
    }

    public void dismiss() {
        hide();
    }
}
