/*
 * Binds the fragment's views and one dimension by id into its fields, routes back-button clicks to
 * onClick, and clears all of it in unbind.
 */
package com.caltenor.yuegan.module.game.lottery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class LotteryFragment_ViewBinding<T extends LotteryFragment> implements Unbinder {

    protected T target;

    private View backButtonView;


    /**
     * Each required lookup throws if the id is missing or has the wrong type, naming the field in
     * the message.
     */
    public LotteryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
        // Kept so unbind can detach the click listener.
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
        target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
        target.mLotteryTitle = Utils.findRequiredViewAsType(source, R.id.lotteryTitle, "field 'mLotteryTitle'", ImageView.class);
        target.mLotteryBtn = Utils.findRequiredViewAsType(source, R.id.lotteryBtn, "field 'mLotteryBtn'", TextView.class);
        target.mLotteryImg = Utils.findRequiredViewAsType(source, R.id.lotteryImg, "field 'mLotteryImg'", ImageView.class);
        target.mSelf = Utils.findRequiredViewAsType(source, R.id.self, "field 'mSelf'", ImageView.class);
        target.mLotterAnnounce = Utils.findRequiredViewAsType(source, R.id.lotterAnnounce, "field 'mLotterAnnounce'", TextView.class);
        target.mLotteryBtnLayout = Utils.findRequiredViewAsType(source, R.id.lotteryBtnLayout, "field 'mLotteryBtnLayout'", FrameLayout.class);
        target.mNoMoneyHint = Utils.findRequiredViewAsType(source, R.id.noMoneyHint, "field 'mNoMoneyHint'", TextView.class);
        target.mStartGuideHolo = Utils.findRequiredViewAsType(source, R.id.startGuideHolo, "field 'mStartGuideHolo'", ImageView.class);
        target.mStartGuideHint = Utils.findRequiredViewAsType(source, R.id.startGuideHint, "field 'mStartGuideHint'", ImageView.class);
        target.mBlackBg = Utils.findRequiredViewAsType(source, R.id.blackBg, "field 'mBlackBg'", ImageView.class);
        target.mLotteryMainBtnLayout = Utils.findRequiredViewAsType(source, R.id.lotteryMainBtnLayout, "field 'mLotteryMainBtnLayout'", FrameLayout.class);
        // Bound without a cast because the field is declared as a plain View.
        target.mAnnounceBlackBg=Utils.findRequiredView(source,R.id.announceBlackBg,"field 'mAnnounceBlackBg'");

        Context context = source.getContext();
        Resources res = context.getResources();
        // Pixel size of px_50, rounded by getDimensionPixelSize, stored in px30 as its @BindDimen
        // asks.
        target.px30=res.getDimensionPixelSize(R.dimen.px_50);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mBackBtn = null;
            target.mEarnedEnerge = null;
            target.mEarnedCoins = null;
            target.mLotteryTitle = null;
            target.mLotteryBtn = null;
            target.mLotteryImg = null;
            target.mSelf = null;
            target.mLotterAnnounce = null;
            target.mLotteryBtnLayout = null;
            target.mNoMoneyHint = null;
            target.mStartGuideHolo = null;
            target.mStartGuideHint = null;
            target.mBlackBg = null;
            target.mLotteryMainBtnLayout = null;
            target.mAnnounceBlackBg=null;
            // Detaches the back-button listener so the view no longer routes clicks to the
            // fragment.
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            this.target = null;
        }
    }
}
