/*
 * Wraps one SplashActivity2, and each run calls that activity's initExtras; create builds a new
 * wrapper on every call.
 */
package com.caltenor.yuegan.ui.activity;

final class SplashActivityRunnable implements Runnable {
  private final SplashActivity2 activity;

  private SplashActivityRunnable(SplashActivity2 activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity2 activity) {
    return new SplashActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.initExtras();
  }
}
