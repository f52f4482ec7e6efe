/*
 * Forwards every layout change of the view it is attached to, with all nine coordinates, to
 * HomeMainFragment3.adjustChildScale. The fragment attaches it to the daily task pager so the side
 * cards are shrunk again after each layout pass.
 */
package com.caltenor.yuegan.module.main.home3;

import android.view.View;

final class LayoutChangeDelegate implements View.OnLayoutChangeListener {
    private final HomeMainFragment3 fragment;

    private LayoutChangeDelegate(HomeMainFragment3 fragment) {
        this.fragment = fragment;
    }

    public static View.OnLayoutChangeListener create(HomeMainFragment3 homeMainFragment3) {
        return new LayoutChangeDelegate(homeMainFragment3);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.adjustChildScale(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
