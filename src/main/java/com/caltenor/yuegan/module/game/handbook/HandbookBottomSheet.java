/*
 * Drives the handbook's bottom bar of four tabs, each with its own new badge. Clicks and
 * setSelectedTab share one path: the index is stored, the previous tab view is deselected, the
 * matching view is selected and the listener receives the index. selectedTab starts at -1, so the
 * first selection always fires, while choosing the current tab again does nothing.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class HandbookBottomSheet extends BaseViewHolder {
    @BindView(R.id.musicianTabBtn)
    FrameLayout mMusicianTabBtn;
    @BindView(R.id.musicianNewImg)
    ImageView mMusicianNewImg;
    @BindView(R.id.areanTabBtn)
    FrameLayout mAreanTabBtn;
    @BindView(R.id.areanNewImg)
    ImageView mAreanNewImg;
    @BindView(R.id.agentTabBtn)
    FrameLayout mAgentTabBtn;
    @BindView(R.id.agentNewImg)
    ImageView mAgentNewImg;
    @BindView(R.id.letterTabBtn)
    FrameLayout mLetterTabBtn;
    @BindView(R.id.letterNewImg)
    ImageView mLetterNewImg;

    /**
     * -1 means nothing is selected yet; the valid values are 0 to 3.
     */
    private int selectedTab = -1;
    /**
     * The view selected last, kept so the next change can deselect it.
     */
    private View touchedTabView;
    private HandbookTabListener tabListener;

    public HandbookBottomSheet(View view, HandbookTabListener tabListener) {
        super(view);
        this.tabListener = tabListener;

        // The letter tab starts hidden, but setSelectedTab(3) and showNewMark(3) still act on its
        // views.
        mLetterTabBtn.setVisibility(View.GONE);
    }

    // Tabs: 0 musician, 1 area, 2 agent, 3 letter
    private void updateTabSelection() {
        if (touchedTabView != null) {
            touchedTabView.setSelected(false);
        }
        // An index outside 0 to 3 keeps the old view, which is simply selected again; on the very
        // first call that view is still null and the next line throws NullPointerException.
        switch (selectedTab) {
            case 0:
                touchedTabView = mMusicianTabBtn;
                break;
            case 1:
                touchedTabView = mAreanTabBtn;
                break;
            case 2:
                touchedTabView = mAgentTabBtn;
                break;
            case 3:
                touchedTabView = mLetterTabBtn;
                break;
        }
        touchedTabView.setSelected(true);
        // The listener is optional; without it only the views change.
        if (tabListener != null) {
            tabListener.onTabSelected(selectedTab);
        }
    }

    public void setSelectedTab(int selectedTab) {
        // Repeated selections are ignored, so the listener fires only on a real change.
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab;
            updateTabSelection();
        }
    }

    public void showNewMark(int position) {
        // Positions outside 0 to 3 are ignored; badges are hidden only all at once, by
        // hideNewMarks.
        switch (position) {
            case 0:
                mMusicianNewImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                mAreanNewImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                mAgentNewImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLetterNewImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void hideNewMarks() {
        mAgentNewImg.setVisibility(View.GONE);
        mAreanNewImg.setVisibility(View.GONE);
        mLetterNewImg.setVisibility(View.GONE);
        mMusicianNewImg.setVisibility(View.GONE);
    }

    @OnClick({R.id.musicianTabBtn, R.id.areanTabBtn, R.id.agentTabBtn, R.id.letterTabBtn})
    public void onClick(View view) {
        // The click sound plays even when the tapped tab is already selected and nothing else
        // happens.
        SoundEffects.playGameCommonClick();
        switch (view.getId()) {
            case R.id.musicianTabBtn:
                setSelectedTab(0);
                break;
            case R.id.areanTabBtn:
                setSelectedTab(1);
                break;
            case R.id.agentTabBtn:
                setSelectedTab(2);
                break;
            case R.id.letterTabBtn:
                setSelectedTab(3);
                break;
        }
    }
}
