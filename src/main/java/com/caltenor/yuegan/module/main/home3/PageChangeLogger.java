/*
 * A single shared listener for RecyclerViewPager page changes that only writes the old and new
 * positions to the Android log under the tag "test". It keeps no state, so one instance serves
 * every pager.
 */
package com.caltenor.yuegan.module.main.home3;

import android.util.Log;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class PageChangeLogger implements RecyclerViewPager.OnPageChangedListener {
    private static final PageChangeLogger instance = new PageChangeLogger();

    private PageChangeLogger() {
    }

    public static RecyclerViewPager.OnPageChangedListener getInstance() {
        return instance;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
    }
}
