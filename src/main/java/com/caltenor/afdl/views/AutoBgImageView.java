package com.caltenor.afdl.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that dims itself while pressed or disabled, so plain images need no selector.
 */
public class AutoBgImageView extends ImageView {
    public AutoBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() || !isEnabled() ? 0.6f : 1f);
    }
}
