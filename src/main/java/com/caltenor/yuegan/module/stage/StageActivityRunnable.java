/*
 * Wraps a stage activity so that running this task calls that activity's initStage, which lets
 * stage setup be handed to anything that accepts a Runnable.
 */
package com.caltenor.yuegan.module.stage;

final class StageActivityRunnable implements Runnable {
  private final StageActivity activity;

  private StageActivityRunnable(StageActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(StageActivity activity) {
    return new StageActivityRunnable(activity);
  }

  @Override public void run() {
    activity.initStage();
  }
}
