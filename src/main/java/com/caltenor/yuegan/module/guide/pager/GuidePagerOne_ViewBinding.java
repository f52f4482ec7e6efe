/*
 * Connects GuidePagerOne's seven image fields to the views with matching ids inside source, and
 * can later drop those references. Utils.findRequiredViewAsType fails when a view is missing or is
 * not an ImageView, so the layout must contain every id. unbind() sets each field to null and then
 * the target, so a second call throws IllegalStateException.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class GuidePagerOne_ViewBinding<T extends GuidePagerOne> implements Unbinder {
  protected T target;

  public GuidePagerOne_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'mTopBg'", ImageView.class);
    target.mBigOne = Utils.findRequiredViewAsType(source, R.id.bigOne, "field 'mBigOne'", ImageView.class);
    target.mTopHolyShit = Utils.findRequiredViewAsType(source, R.id.topHolyShit, "field 'mTopHolyShit'", ImageView.class);
    target.mBottomBg = Utils.findRequiredViewAsType(source, R.id.bottomBg, "field 'mBottomBg'", ImageView.class);
    target.mBottomBullShit = Utils.findRequiredViewAsType(source, R.id.bottomBullShit, "field 'mBottomBullShit'", ImageView.class);
    target.mBigTwo = Utils.findRequiredViewAsType(source, R.id.bigTwo, "field 'mBigTwo'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBg = null;
    target.mBigOne = null;
    target.mTopHolyShit = null;
    target.mBottomBg = null;
    target.mBottomBullShit = null;
    target.mBigTwo = null;
    target.mStar = null;

    this.target = null;
  }
}
