package com.caltenor.pay;

/**
 * Stand-in for the payment SDK's result callback (see PayManager).
 */
public interface PayResultListener {
    void onPayResult(PayManager.PayResult result);
}
