/*
 * Detects taps by remembering where a touch went down and comparing it with where it lifts.
 */
package com.caltenor.yuegan.module.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import b.a.a.a.d;

/**
 * Image view of the viewer: reports a tap (a touch lifted without moving) with its position.
 */
public class PhotoView2 extends ImageView {
    private d.g tapListener;
    private float downX, downY;

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(d.g listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null
                && Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
            // Reached only when the lift is less than 20 pixels from the down point on both axes:
            // 19 px counts as a tap, 20 px does not; this view and the lift position go to the
            // listener.
            tapListener.a(this, event.getX(), event.getY());
        }
        // Returning true for every event keeps the view receiving the gesture through to its lift.
        return true;
    }
}
