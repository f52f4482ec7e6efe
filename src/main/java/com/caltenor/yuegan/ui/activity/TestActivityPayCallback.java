/*
 * Shared, stateless payment listener: getInstance always returns the one instance, and each
 * onPayResult hands the result straight to TestActivity$4.access$1600.
 */
package com.caltenor.yuegan.ui.activity;

import com.caltenor.pay.PayManager;
import com.caltenor.pay.PayResultListener;

final class TestActivityPayCallback implements PayResultListener {
  private static final TestActivityPayCallback instance = new TestActivityPayCallback();

  private TestActivityPayCallback() {
  }

  public static PayResultListener getInstance() {
    return instance;
  }

  @Override
  public void onPayResult(PayManager.PayResult result) {
    TestActivity$4.access$1600(result);
  }
}
