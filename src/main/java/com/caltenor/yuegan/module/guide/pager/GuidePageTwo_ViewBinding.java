/*
 * Fills the eleven view fields of a GuidePageTwo from its inflated layout and clears them on
 * unbind(). Every field is looked up as an ImageView, including mFucker. No listeners are
 * attached, so unbind() only nulls the fields and then target, and a second call throws.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class GuidePageTwo_ViewBinding<T extends GuidePageTwo> implements Unbinder {
    protected T target;

    public GuidePageTwo_ViewBinding(T target, View source) {
        this.target = target;

        // Binding runs inside the page's constructor before mFaker's drawable is read, so each
        // required, typed lookup must succeed first. A missing id or a non-ImageView fails here
        // rather than later in show().
        target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
        target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
        target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
        target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", ImageView.class);
        target.mEarth = Utils.findRequiredViewAsType(source, R.id.earth, "field 'mEarth'", ImageView.class);
        target.mFucker = Utils.findRequiredViewAsType(source, R.id.fucker, "field 'mFucker'", ImageView.class);
        target.mSuperManName = Utils.findRequiredViewAsType(source, R.id.superManName, "field 'mSuperManName'", ImageView.class);
        target.mFaker = Utils.findRequiredViewAsType(source, R.id.faker, "field 'mFaker'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // show() and hide() use these fields, so neither may run on the page after unbind().
        target.mTopBg = null;
        target.mStar = null;
        target.mBigOne = null;
        target.mTopHolyShit = null;
        target.mBottomBg = null;
        target.mBottomBullShit = null;
        target.mName = null;
        target.mEarth = null;
        target.mFucker = null;
        target.mSuperManName = null;
        target.mFaker = null;

        this.target = null;
    }
}
