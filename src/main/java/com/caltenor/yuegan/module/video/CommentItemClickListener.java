/*
 * Forwards list row clicks to the fragment's onCommentClick with the same arguments, so the
 * seek-to-comment logic stays in the fragment; create builds a new listener on each call.
 */
package com.caltenor.yuegan.module.video;

import android.view.View;
import android.widget.AdapterView;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {
  private final VideoCommentFragment fragment;

  private CommentItemClickListener(VideoCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(VideoCommentFragment fragment) {
    return new CommentItemClickListener(fragment);
  }

  @Override public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    fragment.onCommentClick(adapterView, view, i, l);
  }
}
