/*
 * Adds the gift description view to the base comment holder binding and clears it after the
 * parent's unbind.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentAdapter$VideoCommentGiftHolder_ViewBinding<T extends VideoCommentAdapter.VideoCommentGiftHolder> extends VideoCommentAdapter$VideoCommentHolder_ViewBinding<T> {
  public VideoCommentAdapter$VideoCommentGiftHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mGiftDesc = Utils.findRequiredViewAsType(source, R.id.giftDesc, "field 'mGiftDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied first because super.unbind nulls this.target. A second unbind throws there before
    // reaching the field.
    T target = this.target;
    super.unbind();
    target.mGiftDesc = null;
  }
}
