/*
 * A stateless listener that forwards page changes from a RecyclerViewPager to the static
 * HomeMainFragment2.onPageChanged. It captures nothing, so one shared instance serves every
 * registration.
 */
package com.caltenor.yuegan.module.main;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class PageChangeListener implements RecyclerViewPager.OnPageChangedListener {
    private static final PageChangeListener INSTANCE;

    static {
        INSTANCE = new PageChangeListener();
    }

    private PageChangeListener() {
    }

    public static RecyclerViewPager.OnPageChangedListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        HomeMainFragment2.onPageChanged(oldPosition, newPosition);
    }
}
