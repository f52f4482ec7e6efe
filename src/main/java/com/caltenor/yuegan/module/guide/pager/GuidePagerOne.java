/*
 * Animated first guide page: a RelativeLayout that inflates its layout, binds seven image views
 * and plays a staggered chain of entry animations with sounds. show() first calls hide() to stop
 * any earlier run, then starts all six entry animations at once. The start offsets set in the
 * constructor make each animation begin when the previous one ends. When the last one ends, the
 * star pulses without end and the listener gets onPageEntered(1). The clearing flag is shared by
 * hide() and the end callbacks, so clearAnimation() does not trigger the end actions.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.yuegan.utils.analytics.SoundPlayer;
import com.fugue.dosomi.k12.kjb.R;

public class GuidePagerOne extends RelativeLayout implements GuidePager {

    private PageSelectListener pageListener;
    // True from hide() until the chain starts again, so the end callbacks that clearing fires do
    // not run.
    private boolean clearing;
    /**
     * First link in the chain: plays a sound when it starts and, unless hide() has set clearing, a
     * second sound when it ends.
     */
    private Animation.AnimationListener introListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.flycard);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (clearing) {
                return;
            }
            SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page1_intro);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Used by bottomBgAnim; it plays the same start sound as introListener but does nothing on
     * end, so it needs no clearing check.
     */
    private Animation.AnimationListener flycardListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.flycard);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    @BindView(R.id.topBg)
    ImageView mTopBg;

    @BindView(R.id.bigOne)
    ImageView mBigOne;

    @BindView(R.id.topHolyShit)
    ImageView mTopHolyShit;

    @BindView(R.id.bottomBg)
    ImageView mBottomBg;

    @BindView(R.id.bottomBullShit)
    ImageView mBottomBullShit;

    @BindView(R.id.bigTwo)
    ImageView mBigTwo;

    @BindView(R.id.star)
    ImageView mStar;
    /**
     * One Animation per view, each loaded separately so it can carry its own start offset and
     * listener, even where two views share a resource.
     */
    private Animation bigOneAnim;
    private Animation bigTwoAnim;
    private Animation topBgAnim;
    private Animation bottomBgAnim;
    private Animation topHolyShitAnim;
    private Animation bottomBullShitAnim;
    private Animation starAnim;

    public GuidePagerOne(Context context) {
        super(context);
        inflate(context, R.layout.guide_page_1, this);
        ButterKnife.bind(this);
        bigOneAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        bigTwoAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        topBgAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        bottomBgAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);
        topHolyShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bottomBullShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        starAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        // Chain the offsets so each animation waits for the previous one's offset plus its
        // duration. With 500 ms durations, for example, bigOne starts at 500, topHolyShit at 1000,
        // bottomBg at 1500, bottomBullShit at 2000 and bigTwo at 2500. Only topBgAnim's duration
        // is counted, not any offset it carries.
        bigOneAnim.setStartOffset(topBgAnim.getDuration());
        topHolyShitAnim.setStartOffset(bigOneAnim.getStartOffset() + bigOneAnim.getDuration());
        bottomBgAnim.setStartOffset(topHolyShitAnim.getStartOffset()+topHolyShitAnim.getDuration());
        bottomBullShitAnim.setStartOffset(bottomBgAnim.getStartOffset()+bottomBgAnim.getDuration());
        bigTwoAnim.setStartOffset(bottomBullShitAnim.getStartOffset() + bottomBullShitAnim.getDuration());
        // The star fades back and forth with no end; only clearAnimation() in hide() stops it.
        starAnim.setRepeatCount(Animation.INFINITE);
        starAnim.setRepeatMode(Animation.REVERSE);
        // The star stays hidden until the chain has finished.
        mStar.setVisibility(View.GONE);
        // bigTwoAnim has the largest offset, so it ends the chain and owns the page-entered
        // actions.
        bigTwoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Once the last animation starts, the chain counts as live again and its own end
                // callback is allowed to run.
                clearing = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (clearing) {
                    return;
                }
                // Reveal and pulse the star, tell the fragment the page is entered, then play the
                // highlight sound.
                mStar.setVisibility(View.VISIBLE);
                mStar.startAnimation(starAnim);
                if(pageListener != null) {
                    pageListener.onPageEntered(1);
                }
                SoundPlayer.getInstance().play(getContext(), R.raw.page1_hightlight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topBgAnim.setAnimationListener(introListener);
        bottomBgAnim.setAnimationListener(flycardListener);
        bottomBullShitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page1_paper2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Hidden until show() is first called.
        setVisibility(INVISIBLE);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public GuidePagerOne setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
        return this;
    }

    @Override
    public void show() {
        // Stop any run already in progress first, so a restart mid-chain leaves no leftover
        // animations or end callbacks.
        hide();
        setVisibility(VISIBLE);
        // All six animations start in the same frame; the constructor's offsets do the staggering.
        mTopBg.startAnimation(topBgAnim);
        mBigOne.startAnimation(bigOneAnim);
        mTopHolyShit.startAnimation(topHolyShitAnim);
        mBottomBg.startAnimation(bottomBgAnim);
        mBottomBullShit.startAnimation(bottomBullShitAnim);
        mBigTwo.startAnimation(bigTwoAnim);
    }

    @Override
    public void hide() {
        // Set before clearing so that end callbacks fired by clearAnimation() return early.
        clearing = true;
        mStar.setVisibility(GONE);
        mTopBg.clearAnimation();
        mBigTwo.clearAnimation();
        mBigOne.clearAnimation();
        mTopHolyShit.clearAnimation();
        mBottomBg.clearAnimation();
        mBottomBullShit.clearAnimation();
        mStar.clearAnimation();
    }

    @Override
    public View getView() {
        return this;
    }
}
