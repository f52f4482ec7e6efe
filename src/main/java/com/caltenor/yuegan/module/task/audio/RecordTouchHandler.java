/*
 * Touch listener that passes each event to the fragment's onTouchMainLayout and returns its
 * result, so the fragment decides whether the event is consumed.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.MotionEvent;
import android.view.View;

final class RecordTouchHandler implements View.OnTouchListener {
  private final AudioRecordFragment fragment;
  
  private RecordTouchHandler(AudioRecordFragment fragment) {
    this.fragment = fragment;
  }
  
  public static View.OnTouchListener create(AudioRecordFragment fragment) {
    return new RecordTouchHandler(fragment);
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return this.fragment.onTouchMainLayout(view, event);
  }
}
