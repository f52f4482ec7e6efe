/*
 * Fills the ten view fields of a GuidePageThree from its inflated layout and clears them on
 * unbind(). No listeners are attached here, so only field references need undoing. unbind() nulls
 * each field and then target, which makes a second unbind() throw.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class GuidePageThree_ViewBinding<T extends GuidePageThree> implements Unbinder {
    protected T target;

    public GuidePageThree_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails at
        // bind time. That happens before the page's constructor reads the heart's drawable or
        // loads any animation.
        target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
        target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
        target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
        target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
        target.mFucker = Utils.findRequiredViewAsType(source, R.id.fucker, "field 'mFucker'", RelativeLayout.class);
        target.mTopFucker = Utils.findRequiredViewAsType(source, R.id.topFucker, "field 'mTopFucker'", RelativeLayout.class);
        target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
        target.mHeart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'mHeart'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // show() and hide() dereference these fields, so they must not run after unbind().
        target.mTopBg = null;
        target.mStar = null;
        target.mBigOne = null;
        target.mTopHolyShit = null;
        target.mBottomBg = null;
        target.mBottomBullShit = null;
        target.mFucker = null;
        target.mTopFucker = null;
        target.mSucker = null;
        target.mHeart = null;

        this.target = null;
    }
}
