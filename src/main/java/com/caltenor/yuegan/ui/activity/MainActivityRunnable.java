package com.caltenor.yuegan.ui.activity;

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
    // Same call on every run.
    MainActivity.access$1600();
  }
}
