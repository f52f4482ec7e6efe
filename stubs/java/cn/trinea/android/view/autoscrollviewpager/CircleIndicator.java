/*
 * Draws one dot per page of the pager's adapter and recolours them whenever the selected page
 * changes. For a RecyclingPagerAdapter, position % count maps a page index back to its dot.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Replacement for the pager's circle indicator (not served): one dot per page (per banner for a
 * RecyclingPagerAdapter), the current one white, the others grey.
 */
public class CircleIndicator extends LinearLayout {
    private int count;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        count = adapter instanceof RecyclingPagerAdapter ? ((RecyclingPagerAdapter) adapter).getRealCount() : adapter.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        select(pager.getCurrentItem());
        pager.removeOnPageChangeListener(listener);
        pager.addOnPageChangeListener(listener);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position % count ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(d);
        }
    }
}
