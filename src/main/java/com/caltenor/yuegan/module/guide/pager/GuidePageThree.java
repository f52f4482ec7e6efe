/*
 * Third onboarding page. On show() it plays a staggered entry sequence on its views with sound
 * cues, then starts a frame-animated heart and reports page 3 to the listener. The constructor
 * loads each animation once and chains their start offsets, so one round of startAnimation calls
 * plays them in order. The animations' listeners play the sounds and finish the sequence. hide()
 * stops the heart and clears the running animations, and a shared clearing flag keeps a cleared
 * run from doing its completion work.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.yuegan.utils.analytics.SoundPlayer;
import com.fugue.dosomi.k12.kjb.R;

public class GuidePageThree extends RelativeLayout implements GuidePager {
    @BindView(R.id.topBg)
    ImageView mTopBg;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.bigOne)
    ImageView mBigOne;
    @BindView(R.id.topHolyShit)
    ImageView mTopHolyShit;
    @BindView(R.id.bottomBg)
    ImageView mBottomBg;
    @BindView(R.id.bottomBullShit)
    ImageView mBottomBullShit;
    @BindView(R.id.fucker)
    RelativeLayout mFucker;
    @BindView(R.id.topFucker)
    RelativeLayout mTopFucker;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.heart)
    ImageView mHeart;
    private PageSelectListener listener;

    private Animation topSlideAnim;
    private Animation topFadeAnim;
    private Animation bigOneFadeAnim;
    private Animation fuckerSlideAnim;
    private Animation suckerSlideAnim;
    private AnimationDrawable heartFrames;
    /**
     * Set by hide() and reset when the final slide starts. It lets that slide's end callback tell
     * a natural finish from one caused by clearAnimation().
     */
    private boolean clearing;

    public GuidePageThree(Context context) {
        super(context);
        inflate(context, R.layout.guide_page3, this);
        ButterKnife.bind(this);
        topSlideAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        topFadeAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bigOneFadeAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
        fuckerSlideAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);
        suckerSlideAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);

        // Each offset is built from ones already set, so these lines must keep this order. For
        // example, with slide durations of 500 ms and a fade of 400 ms: topFade starts at 500,
        // bigOne (fixed at 300 ms) and the second slide start together at 900, and the last slide
        // starts at 1400.
        topFadeAnim.setStartOffset(topSlideAnim.getDuration());
        bigOneFadeAnim.setDuration(300);
        bigOneFadeAnim.setStartOffset(topFadeAnim.getDuration() + topFadeAnim.getStartOffset());
        fuckerSlideAnim.setStartOffset(topFadeAnim.getStartOffset() + topFadeAnim.getDuration());
        suckerSlideAnim.setStartOffset(fuckerSlideAnim.getStartOffset() + fuckerSlideAnim.getDuration());

        // The heart view's drawable must be an AnimationDrawable, or this cast throws during
        // construction.
        heartFrames = (AnimationDrawable) mHeart.getDrawable();
        suckerSlideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                clearing = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An end reported after hide() must not start the heart or claim the page was
                // entered.
                if (clearing) {
                    return;
                }
                // The heart frames start, and the listener hears about page 3, only after the last
                // slide in the chain has finished.
                heartFrames.start();
                if (listener != null) {
                    listener.onPageEntered(3);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topFadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page3_highlight);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topSlideAnim.setAnimationListener(new Animation.AnimationListener() {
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
        });
        fuckerSlideAnim.setAnimationListener(new Animation.AnimationListener() {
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
        });
        setVisibility(View.INVISIBLE);
    }

    public GuidePageThree setListener(PageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // Calling hide() first resets any previous run and stops the heart, so show() can be
        // called repeatedly.
        hide();
        setVisibility(View.VISIBLE);
        mTopFucker.startAnimation(topSlideAnim);
        mTopHolyShit.startAnimation(topFadeAnim);
        mBigOne.startAnimation(bigOneFadeAnim);
        mFucker.startAnimation(fuckerSlideAnim);
        mSucker.startAnimation(suckerSlideAnim);
    }

    @Override
    public void hide() {
        heartFrames.stop();
        clearing = true;
        mTopFucker.clearAnimation();
        mTopHolyShit.clearAnimation();
        mFucker.clearAnimation();
        mSucker.clearAnimation();
    }

    @Override
    public View getView() {
        return this;
    }
}
