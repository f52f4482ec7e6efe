/*
 * Forwards each click to the fragment's onCloseClick. The constructor is private, so instances
 * come only from create, which keeps the fragment for the listener's lifetime.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  private final VideoTaskDescriptionFragment fragment;

  private CloseClickListener(VideoTaskDescriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCloseClick(view);
  }

  public static View.OnClickListener create(VideoTaskDescriptionFragment fragment) {
    return new CloseClickListener(fragment);
  }
}
