/*
 * Extends the parent binding by reading two dimension resources into the fragment's fields. px_100
 * becomes the confirm button's minimum height and the root's bottom padding, and px_120 becomes
 * the list's bottom padding.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import android.content.res.Resources;
import android.view.View;

import com.caltenor.yuegan.module.game.base.PropsFragment_ViewBinding;
import com.fugue.dosomi.k12.kjb.R;

public class UnlockMusicianFragment_ViewBinding<T extends UnlockMusicianFragment> extends PropsFragment_ViewBinding<T> {
  public UnlockMusicianFragment_ViewBinding(T target, View source) {
    super(target, source);

    Resources res = source.getResources();
    target.mSelecteBtnMinHeight = res.getDimensionPixelSize(R.dimen.px_100);
    target.mPd80=res.getDimensionPixelSize(R.dimen.px_120);
  }
}
