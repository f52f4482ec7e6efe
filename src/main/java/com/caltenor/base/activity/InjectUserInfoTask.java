/*
 * Runnable that calls WebViewActivity.injectUserInfo, letting the JavaScript bridge hand that work
 * to the activity's Handler.
 */
package com.caltenor.base.activity;

final class InjectUserInfoTask implements Runnable {

  private final WebViewActivity activity;

  private InjectUserInfoTask(WebViewActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WebViewActivity activity) {
    return new InjectUserInfoTask(activity);
  }

  @Override
  public void run() {
    activity.injectUserInfo();
  }
}
