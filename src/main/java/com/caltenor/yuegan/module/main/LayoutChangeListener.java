/*
 * Forwards every layout-change callback, with all nine position arguments unchanged, to the
 * fragment's onLayoutChanged. It holds a strong reference to the fragment for as long as it stays
 * registered on a view.
 */
package com.caltenor.yuegan.module.main;

import android.view.View;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final HomeMainFragment2 fragment;

    private LayoutChangeListener(HomeMainFragment2 homeMainFragment2) {
        this.fragment = homeMainFragment2;
    }

    public static View.OnLayoutChangeListener create(HomeMainFragment2 homeMainFragment2) {
        return new LayoutChangeListener(homeMainFragment2);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.fragment.onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
