/*
 * Click listener that hands every click to the fragment's onRewardClick; the private constructor
 * leaves create as the only way to build one.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.View;

final class RewardClickHandler implements View.OnClickListener {
  private final AudioRecordFragment fragment;
  
  private RewardClickHandler(AudioRecordFragment fragment) {
    this.fragment = fragment;
  }
  
  public static View.OnClickListener create(AudioRecordFragment fragment) {
    return new RewardClickHandler(fragment);
  }
  
  @Override
  public void onClick(View view) {
    this.fragment.onRewardClick(view);
  }
}
