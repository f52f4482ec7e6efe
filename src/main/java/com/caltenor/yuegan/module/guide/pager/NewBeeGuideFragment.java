/*
 * Runs the three-page new-user guide in a ViewPager with a page counter and one action button.
 * Selecting a page, by swipe or by the button, updates the button image and counter; after 200 ms
 * it hides the old pager and shows the new one. Pagers call onPageEntered when their entry
 * sequence ends, and the button fades in. The button advances one page, and on the last page it
 * plays a dismiss animation that opens the home or account screen and finishes the activity. A
 * looping background player follows pause, resume and destroy.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.module.account.main.AccountActivity;
import com.caltenor.yuegan.module.main.HomeMainActivity;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.analytics.SoundPlayer;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

public class NewBeeGuideFragment extends TBaseFragment implements ViewPager.OnPageChangeListener, PageSelectListener {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.actionBtn)
    ImageView mActionBtn;
    @BindView(R.id.pageNumbers)
    TextView mPageNumbers;
    private GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
    private List<GuidePager> pagers = new ArrayList<>();
    private Animation showAnim;
    private Animation dismissAnim;
    /**
     * Posts the delayed showPage; it is cleared on each selection and on destroy.
     */
    private Handler handler = new Handler();
    private int currentPosition;
    private GuidePager currentPager;
    /**
     * Read from the arguments: true leads to HomeMainActivity after the guide, false to
     * AccountActivity.
     */
    private boolean goHomeAfterGuide;
    private MediaPlayer bgPlayer;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key keeps true, the same default the activity uses.
            goHomeAfterGuide = bundle.getBoolean("REQUEST_BOOLEAN_TYPE", true);
        }
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_new_bee;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onPageEntered(int position) {
        switch (position) {
            case 1:
                // Release any earlier player first so that entering this page again does not leave
                // a second track playing.
                SoundPlayer.getInstance().release(bgPlayer);
                bgPlayer = SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page1_bg);
                if (bgPlayer != null) {
                    bgPlayer.setLooping(true);
                }
                break;
        }
        // Runs for every position and fades in the action button.
        showView(mActionBtn);
        mActionBtn.startAnimation(showAnim);
    }

    @Override
    public void initData(Bundle savedInstance) {
        readArguments();
        // List order fixes the page index. GuidePagerOne sits at index 0 but reports
        // onPageEntered(1), which the case above handles.
        pagers.add(new GuidePagerOne(getContext()).setPageListener(this));
        pagers.add(new GuidePageTwo(getContext()).setListener(this));
        pagers.add(new GuidePageThree(getContext()).setListener(this));
        pagerAdapter.setPages(pagers);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim2);
        dismissAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dismiss);
        mActionBtn.setVisibility(View.GONE);
        // ViewPager does not report the current page to a newly added listener, so page 0 is
        // selected by hand.
        onPageSelected(0);
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActionBtn.setVisibility(View.GONE);
                if (goHomeAfterGuide) {
                    startActivity(new Intent(getActivity(), HomeMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                }
                getActivity().finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    void showPage(int position) {
        // Hide the previous pager first so its animations stop before the next one starts.
        if (currentPager != null) {
            currentPager.hide();
        }
        // getPager throws for any position outside 0 to 2.
        currentPager = pagerAdapter.getPager(position);
        currentPager.show();
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        // Position 2 is the last of the three pages.
        if (currentPosition == 2) {
            SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.newbee_finished);
            // Disabled so a second tap cannot restart the dismiss animation and open the next
            // screen twice.
            mActionBtn.setClickable(false);
            mActionBtn.startAnimation(dismissAnim);
        } else {
            SoundEffects.playCommonClick();
            // Hide the button until the next pager reports it has entered. setCurrentItem then
            // calls onPageSelected, which shows that pager.
            mActionBtn.clearAnimation();
            mActionBtn.setVisibility(View.GONE);
            currentPosition++;
            mViewpager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop a pending showPage so it never runs against torn-down views.
        handler.removeCallbacksAndMessages(null);
        SoundPlayer.getInstance().release(bgPlayer);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (currentPosition == 1) {
            mActionBtn.setImageResource(R.drawable.helppage1_2_10);
        } else if (currentPosition == 0) {
            mActionBtn.setImageResource(R.drawable.helppage1_1_8);
        } else {
            mActionBtn.setImageResource(R.drawable.helppage1_3_10);
        }
        // Shows the position counted from one out of a fixed total of three; position 0 passes 1
        // and 3.
        mPageNumbers.setText(getString(R.string.TxtViewPageDesc, position + 1, 3));
        // Only the latest selection survives: swiping from 0 to 1 to 2 within 200 ms shows page 2
        // alone.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> showPage(position), 200);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // MediaPlayer throws IllegalStateException when called in a state that does not allow the
        // call; it is printed, not rethrown.
        try {
            if (bgPlayer != null && bgPlayer.isPlaying()) {
                bgPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Starts whenever a player exists, not only one that onPause paused.
            if (bgPlayer != null) {
                bgPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the prebuilt pager views. The recycled view argument is ignored because each position
     * always maps to the same single view.
     */
    private class GuidePagerAdapter extends RecyclingPagerAdapter {
        private List<GuidePager> pages = new ArrayList<>();

        public GuidePagerAdapter setPages(List<GuidePager> pages) {
            // Keeps the caller's list itself rather than a copy.
            this.pages = pages;
            return this;
        }

        public GuidePager getPager(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        /**
         * No looping: the real count equals the count.
         */
        @Override
        public int getRealCount() {
            return pages.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return pages.get(i).getView();
        }

    }
}
