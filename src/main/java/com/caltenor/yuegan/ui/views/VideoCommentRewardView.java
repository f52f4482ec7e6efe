/*
 * Pops up a gift icon and description. show resets any earlier display, fills in the text and
 * image, and plays a scale animation; once that animation ends, a hide is posted one second later
 * on the view's Handler. hide cancels anything pending on that Handler, makes the view gone and
 * clears the animation, so calling show again restarts the cycle.
 */
package com.caltenor.yuegan.ui.views;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.utils.ImageLoader;
import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentRewardView extends LinearLayout {
    /**
     * Created on the constructing thread's Looper. It carries only the delayed hide, so
     * removeCallbacksAndMessages(null) can clear it wholesale.
     */
    private Handler handler = new Handler();
    @BindView(R.id.giftIcon)
    ImageView mGiftIcon;
    @BindView(R.id.giftDesc)
    TextView mGiftDesc;

    public VideoCommentRewardView(Context context) {
        super(context);
        initView(context);
    }

    Animation scaleAnimation;

    private void initView(Context context) {
        inflate(context, R.layout.gift_layout, this);
        // Fills mGiftIcon and mGiftDesc from the inflated layout; both are null before this call.
        ButterKnife.bind(this);
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.video_gift_scal);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            void hideView(){
                VideoCommentRewardView.this.hide();
            }
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation in hide() reports an end too, at once (the view is gone then) or
                // posted to run after show() has restarted the animation. Only a shown animation
                // that has really ended schedules the hide.
                if (getVisibility() != VISIBLE || !animation.hasEnded()) {
                    return;
                }
                handler.postDelayed(() -> {
                    hideView();
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
        clearAnimation();
    }

    public void show(String giftDownLoadUrl, int giftDefaultIconRes, String giftDes) {
        // Calling hide first drops a hide still pending from a previous show, which would
        // otherwise make the new gift vanish early.
        hide();
        setVisibility(VISIBLE);
        mGiftDesc.setText(giftDes);
        ImageLoader.getInstance().loadImage(mGiftIcon, giftDefaultIconRes, giftDownLoadUrl);
        startAnimation(scaleAnimation);
    }
}
