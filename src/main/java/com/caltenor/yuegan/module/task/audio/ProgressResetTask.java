/*
 * Runnable that calls the presenter's resetProgress; the presenter posts it ten seconds after
 * resumeRecording and cancels it with removeCallbacks.
 */
package com.caltenor.yuegan.module.task.audio;

final class ProgressResetTask implements Runnable {
  private final AudioRecordingPresenter presenter;
  
  private ProgressResetTask(AudioRecordingPresenter presenter) {
    this.presenter = presenter;
  }
  
  public static Runnable create(AudioRecordingPresenter presenter) {
    return new ProgressResetTask(presenter);
  }
  
  @Override
  public void run() {
    this.presenter.resetProgress();
  }
}
