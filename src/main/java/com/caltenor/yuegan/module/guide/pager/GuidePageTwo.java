/*
 * Second onboarding page. show() replays a staggered entrance across its views with sound cues,
 * then starts the faker frame animation and tells the listener that page 2 was entered. The
 * constructor loads every animation once and links their start offsets into one chain, so a single
 * round of startAnimation calls plays them in sequence. hide() sets the shared clearing flag,
 * clears each started animation and stops the frames. End callbacks check the flag, so a cleared
 * run neither plays the star sound nor completes the page.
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

public class GuidePageTwo extends RelativeLayout implements GuidePager {
    private PageSelectListener listener;
    /**
     * Set by hide() and reset in faker's onAnimationStart. It is read by the end callbacks of
     * bigOne and faker.
     */
    private boolean clearing;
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
    @BindView(R.id.name)
    ImageView mName;
    @BindView(R.id.earth)
    ImageView mEarth;
    @BindView(R.id.fucker)
    ImageView mFucker;
    @BindView(R.id.superManName)
    ImageView mSuperManName;
    @BindView(R.id.faker)
    ImageView mFaker;

    private AnimationDrawable fakerDrawable;

    private Animation bigOneAnim;

    /**
     * Never started on a view. It only adds its duration to the offset chain, which leaves a gap
     * between bottomBull and earth.
     */
    private Animation offsetAnim;

    private Animation bottomBgAnim;

    private Animation topBgAnim;

    private Animation topHolyAnim;

    private Animation superManAnim;

    private Animation bottomBullAnim;

    private Animation fakerAnim;

    private Animation fuckerAnim;

    private Animation earthAnim;

    private Animation nameAnim;

    public GuidePageTwo(Context context) {
        super(context);
        inflate(context, R.layout.guide_page2, this);
        ButterKnife.bind(this);
        // The faker view's drawable must be an AnimationDrawable, or construction throws here.
        fakerDrawable = (AnimationDrawable) mFaker.getDrawable();
        bigOneAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        offsetAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);

        bottomBgAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        topBgAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);

        topHolyAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        superManAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bottomBullAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        fakerAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        fuckerAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        earthAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        nameAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);


        // Each offset reads ones already set, so this order matters. bigOne waits only for
        // bottomBg's duration, because bottomBg's own offset is assigned later. topBg has no
        // offset and starts at once. If every duration were 300 ms, the sequence would run: bigOne
        // 300, superMan 600, topHoly 900, fucker 1200, bottomBg 1500, bottomBull 1800, spacer
        // 2100, earth 2400, name 2700, faker 3000, ending at 3300.
        bigOneAnim.setStartOffset(bottomBgAnim.getDuration());
        superManAnim.setStartOffset(bigOneAnim.getStartOffset() + bigOneAnim.getDuration());
        topHolyAnim.setStartOffset(superManAnim.getStartOffset() + superManAnim.getDuration());
        fuckerAnim.setStartOffset(topHolyAnim.getStartOffset() + topHolyAnim.getDuration());
        bottomBgAnim.setStartOffset(fuckerAnim.getStartOffset() + fuckerAnim.getDuration());
        bottomBullAnim.setStartOffset(bottomBgAnim.getStartOffset() + bottomBgAnim.getDuration());
        offsetAnim.setStartOffset(bottomBullAnim.getStartOffset() + bottomBullAnim.getDuration());
        earthAnim.setStartOffset(offsetAnim.getStartOffset() + offsetAnim.getDuration());
        nameAnim.setStartOffset(earthAnim.getStartOffset() + earthAnim.getDuration());
        fakerAnim.setStartOffset(nameAnim.getStartOffset() + nameAnim.getDuration());

        fakerAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                clearing = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A cleared run must not start the faker frames or report page 2.
                if (clearing) {
                    return;
                }
                fakerDrawable.start();
                if (listener != null) {
                    listener.onPageEntered(2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomBgAnim.setAnimationListener(new Animation.AnimationListener() {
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
        topBgAnim.setAnimationListener(new Animation.AnimationListener() {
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
        bigOneAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page2_superman);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The star sound plays only when bigOne ends without hide() having set the flag.
                if (clearing) {
                    return;
                }
                SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page2_star);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomBullAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                SoundPlayer.getInstance().createAndPlay(getContext(), R.raw.page2_highlight);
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

    public GuidePageTwo setListener(PageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // Resetting first lets show() be called again on a page that is mid-sequence.
        hide();
        setVisibility(View.VISIBLE);
        mTopBg.startAnimation(topBgAnim);
        mBigOne.startAnimation(bigOneAnim);
        mSuperManName.startAnimation(superManAnim);
        // mStar shares superManAnim with mSuperManName, so both views follow the same schedule.
        mStar.startAnimation(superManAnim);
        mTopHolyShit.startAnimation(topHolyAnim);
        mFucker.startAnimation(fuckerAnim);
        mBottomBg.startAnimation(bottomBgAnim);
        mBottomBullShit.startAnimation(bottomBullAnim);
        mEarth.startAnimation(earthAnim);
        mName.startAnimation(nameAnim);
        mFaker.startAnimation(fakerAnim);
    }

    @Override
    public void hide() {
        // The flag is set before the clears so that any end callbacks they trigger see it.
        clearing = true;
        mTopBg.clearAnimation();
        mBigOne.clearAnimation();
        mSuperManName.clearAnimation();
        mStar.clearAnimation();
        mTopHolyShit.clearAnimation();
        mFucker.clearAnimation();
        mBottomBg.clearAnimation();
        mBottomBullShit.clearAnimation();
        mEarth.clearAnimation();
        mName.clearAnimation();
        mFaker.clearAnimation();
        fakerDrawable.stop();
    }

    @Override
    public View getView() {
        return this;
    }
}
