/*
 * Adds the comment text view to the base comment holder binding and clears it after the parent's
 * unbind.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentAdapter$VideoCommentTxtHolder_ViewBinding<T extends VideoCommentAdapter.VideoCommentTxtHolder> extends VideoCommentAdapter$VideoCommentHolder_ViewBinding<T> {
  public VideoCommentAdapter$VideoCommentTxtHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mCommentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'mCommentTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept locally because super.unbind nulls this.target, and throws if the bindings were already
    // cleared.
    T target = this.target;
    super.unbind();
    target.mCommentTxt = null;
  }
}
