/*
 * Base binding for every comment row: it fills the shared time offset view and clears it on
 * unbind. The audio, text and gift bindings call this constructor first, and call this unbind
 * before their own clearing.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoCommentAdapter$VideoCommentHolder_ViewBinding<T extends VideoCommentAdapter.VideoCommentHolder> implements Unbinder {
  protected T target;

  public VideoCommentAdapter$VideoCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeOffset = Utils.findRequiredViewAsType(source, R.id.timeOffset, "field 'mTimeOffset'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeOffset = null;

    this.target = null;
  }
}
