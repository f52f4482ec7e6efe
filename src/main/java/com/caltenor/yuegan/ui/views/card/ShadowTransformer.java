/*
 * Registers itself on the pager in its constructor and forwards all three page-change callbacks
 * unchanged to the optional listener. transformPage turns a page's offset into a closeness from 0
 * to 1. Scale follows closeness only while scaled is set; elevation always follows it. setScaled
 * reapplies the transform to the current card right away, without waiting for the pager to call
 * transformPage.
 */
package com.caltenor.yuegan.ui.views.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Enlarges the card in the middle of the pager and raises its shadow; the cards beside it shrink
 * back as they move away. It also hands the pager's page changes on to the given listener.
 */
public class ShadowTransformer implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {
    /**
     * Extra scale at the centre: the middle card reaches 1 + 0.1 = 1.1.
     */
    private static final float SCALE = 0.1f;
    private final ViewPager pager;
    private final CardPagerAdapter<?> adapter;
    private final ViewPager.OnPageChangeListener listener;
    /**
     * When false, every card stays at scale 1 and only the elevation changes.
     */
    private boolean scaled;

    public ShadowTransformer(ViewPager pager, CardPagerAdapter<?> adapter, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.adapter = adapter;
        this.listener = listener;
        pager.addOnPageChangeListener(this);
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
        CardView current = adapter.getCardView(pager.getCurrentItem());
        if (current != null) {
            // 0 is the centred position, so the current card gets the full effect.
            transformPage(current, 0);
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset from centre in page widths. 0 gives closeness 1, 0.5 gives
        // 0.5, and anything at or beyond ±1 gives 0.
        float closeness = 1 - Math.min(1, Math.abs(position));
        // E.g. position 0.5 with scaled on gives 1 + 0.1 × 0.5 = 1.05.
        float scale = scaled ? 1 + SCALE * closeness : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (page instanceof CardView) {
            CardView card = (CardView) page;
            // Elevation runs from half the maximum at distance 1 or more up to the full maximum at
            // the centre, e.g. a maximum of 8 gives 4 to 8.
            card.setCardElevation(card.getMaxCardElevation() * (0.5f + 0.5f * closeness));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
