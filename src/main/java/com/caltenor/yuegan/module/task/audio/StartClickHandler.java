/*
 * Click listener that hands every click to the fragment's onStartClick; the private constructor
 * leaves create as the only way to build one.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.View;

final class StartClickHandler implements View.OnClickListener {
  private final AudioRecordFragment fragment;
  
  private StartClickHandler(AudioRecordFragment fragment) {
    this.fragment = fragment;
  }
  
  public static View.OnClickListener create(AudioRecordFragment fragment) {
    return new StartClickHandler(fragment);
  }
  
  @Override
  public void onClick(View view) {
    this.fragment.onStartClick(view);
  }
}
