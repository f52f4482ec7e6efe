package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Replacement for the auto-scroll view pager (not served): a ViewPager that moves to the next page
 * every interval while scrolling is on, back to the first page after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        stopAutoScroll();
        postDelayed(next, delayTimeInMills);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
    }

    public void setSlideBorderMode(int mode) {
    }
}
