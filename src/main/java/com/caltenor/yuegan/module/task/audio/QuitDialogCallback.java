/*
 * Confirm listener for the quit dialog built in tryFinish; confirming calls finishWithoutSaving,
 * which sets RESULT_CANCELED and finishes the hosting activity.
 */
package com.caltenor.yuegan.module.task.audio;

import com.caltenor.golddialog.ConfirmListener;

final class QuitDialogCallback implements ConfirmListener {
  private final AudioRecordingPresenter presenter;
  
  private QuitDialogCallback(AudioRecordingPresenter presenter) {
    this.presenter = presenter;
  }
  
  public static ConfirmListener create(AudioRecordingPresenter presenter) {
    return new QuitDialogCallback(presenter);
  }
  
  @Override
  public void onConfirm() {
    this.presenter.finishWithoutSaving();
  }
}
