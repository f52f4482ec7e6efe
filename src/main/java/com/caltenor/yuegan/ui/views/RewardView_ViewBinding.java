/*
 * Binds a RewardView's child views and dimensions in ButterKnife style. The constructor looks up
 * each required view by id under the given root, casts it and writes it straight into the target's
 * fields. It also wires the dismiss button to the target's onClick and reads three pixel sizes
 * from resources. unbind reverses this once, clearing the view fields and the dismiss button's
 * click listener.
 */
package com.caltenor.yuegan.ui.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class RewardView_ViewBinding<T extends RewardView> implements Unbinder {

    /**
     * Kept so that unbind can still detach the click listener after the target's mDismissBtn field
     * has been nulled.
     */
    private View dismissView;
    protected T target;

    public RewardView_ViewBinding(final T target, View view) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout must contain every one of these views.
        target.mWheel = Utils.findRequiredViewAsType(view, R.id.wheel, "field 'mWheel'", ImageView.class);
        target.mSucker = Utils.findRequiredViewAsType(view, R.id.sucker, "field 'mSucker'", ImageView.class);
        target.mRewardEngergy = Utils.findRequiredViewAsType(view, R.id.rewardEngergy, "field 'mRewardEngergy'", TextView.class);
        target.mRewardCoin = Utils.findRequiredViewAsType(view, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
        target.mRewardType = Utils.findRequiredViewAsType(view, R.id.rewardType, "field 'mRewardType'", ImageView.class);
        View dismissBtn = Utils.findRequiredView(view, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        target.mDismissBtn = Utils.castView(dismissBtn, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
        this.dismissView = dismissBtn;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to the
        // target's onClick.
        dismissBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mRainLayout = Utils.findRequiredViewAsType(view, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
        target.mRewardStar = Utils.findRequiredViewAsType(view, R.id.rewardStar, "field 'mRewardStar'", ImageView.class);
        target.mOtherContainer = Utils.findRequiredViewAsType(view, R.id.otherContainer, "field 'mOtherContainer'", LinearLayout.class);
        Resources res = view.getResources();
        // Dimensions are converted to whole pixel sizes once, at bind time, from the view's
        // resources.
        target.px20 = res.getDimensionPixelSize(R.dimen.px_20);
        target.px40 = res.getDimensionPixelSize(R.dimen.px_40);
        target.px60 = res.getDimensionPixelSize(R.dimen.px_60);
    }

    @Override
    public void unbind() {

        // A second call throws because the first call nulls target; the px fields are primitives
        // and keep their values.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mWheel = null;
            target.mSucker = null;
            target.mRewardEngergy = null;
            target.mRewardCoin = null;
            target.mRewardType = null;
            target.mDismissBtn = null;
            target.mRainLayout = null;
            target.mRewardStar = null;
            target.mOtherContainer = null;
            this.dismissView.setOnClickListener(null);
            this.dismissView = null;
            this.target = null;
        }
    }
}
