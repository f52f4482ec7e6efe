/*
 * Adapts a TestActivity$3 to PayResultListener: create wraps the given target in a new object, and
 * each result is forwarded unchanged to that target's onPayResult.
 */
package com.caltenor.yuegan.ui.activity;

import com.caltenor.pay.PayManager;
import com.caltenor.pay.PayResultListener;

final class TestActivityPayListener implements PayResultListener {
  private final TestActivity$3 target;

  private TestActivityPayListener(TestActivity$3 target) {
    this.target = target;
  }

  public static PayResultListener create(TestActivity$3 target) {
    return new TestActivityPayListener(target);
  }

  @Override
  public void onPayResult(PayManager.PayResult result) {
    target.onPayResult(result);
  }
}
