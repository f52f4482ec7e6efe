/*
 * Forwards each click on the sample thumbnail to the fragment's onSampleVideoClick, which plays
 * the demo video when one exists. Instances come only from the static create factory.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;

final class SampleVideoClickListener implements View.OnClickListener {
  private final VideoTaskDescriptionFragment fragment;

  private SampleVideoClickListener(VideoTaskDescriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSampleVideoClick(view);
  }

  public static View.OnClickListener create(VideoTaskDescriptionFragment fragment) {
    return new SampleVideoClickListener(fragment);
  }
}
