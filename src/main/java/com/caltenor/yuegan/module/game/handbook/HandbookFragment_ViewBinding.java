/*
 * Binds HandbookFragment's two @BindDimen fields from resources, in pixels, after the base
 * PropsFragment binding has run; bottomPadding later pads the root view clear of the bottom sheet.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.res.Resources;
import android.view.View;

import com.caltenor.yuegan.module.game.base.PropsFragment_ViewBinding;
import com.fugue.dosomi.k12.kjb.R;

public class HandbookFragment_ViewBinding<T extends HandbookFragment> extends PropsFragment_ViewBinding<T> {
  public HandbookFragment_ViewBinding(T target, View source) {
    super(target, source);

    Resources res = source.getResources();
    target.bottomPadding = res.getDimensionPixelSize(R.dimen.px_110);
    target.mPd80 = res.getDimensionPixelSize(R.dimen.px_120);
  }
}
