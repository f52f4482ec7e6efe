/*
 * Click listener that forwards a click to onThrottledClick only when more than intervalMs (300 by
 * default) have passed since the last forwarded click. Clicks inside that window are dropped, not
 * deferred.
 */
package com.caltenor.afdl.views;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    private int intervalMs = 300;
    private long lastClickTime;
    private long clickTime;

    public ThrottledClickListener(){};

    public ThrottledClickListener(int intervalMs){
        this.intervalMs = intervalMs;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        clickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. With 300 ms, a click 200 ms after
        // a forwarded one is ignored and does not move lastClickTime.
        if(clickTime - lastClickTime > intervalMs){
            lastClickTime = clickTime;
            onThrottledClick(v);
        }
    }
}
