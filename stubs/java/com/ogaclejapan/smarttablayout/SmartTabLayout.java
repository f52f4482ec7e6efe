package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for SmartTabLayout (not served): a row of one tab per page of a ViewPager, titled by
 * the adapter's page titles. A tap selects the page; the selected tab is marked selected; page
 * changes go on to the listener set with setOnPageChangeListener.
 */
public class SmartTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDividerColors(int... colors) {
        GradientDrawable divider = new GradientDrawable();
        // Only the first colour is used for every divider; the library cycles through the colours
        // it is given.
        divider.setColor(colors[0]);
        divider.setSize(Math.max(1, getResources().getDisplayMetrics().densityDpi / 160), 1);
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int pad = getResources().getDisplayMetrics().densityDpi / 16;
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            // Each tab gets an equal share of a row that does not scroll, unlike the library's
            // HorizontalScrollView, and the selected tab is marked by full alpha, not an
            // underline.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
