package com.caltenor.yuegan.ui.activity;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.base.utils.lifecycle.AppLifecycleHelper;

/**
 * A single shared instance. It has no state, so reusing it is enough.
 */
final class MainActivityRunnable implements Runnable {
  private static final MainActivityRunnable instance = new MainActivityRunnable();

  private MainActivityRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    // Same call on every run: the top screen counts as current, as HomeMainActivity.bindHelper does.
    new AppLifecycleHelper().attach(ActivityTracker.getInstance().getTopActivity());
  }
}
