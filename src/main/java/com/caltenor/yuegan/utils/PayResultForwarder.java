/*
 * Passes each payment SDK result to PayController.onPayResult, which is package-private. The SDK
 * therefore holds only this small listener rather than the controller.
 */
package com.caltenor.yuegan.utils;

import com.caltenor.pay.PayManager;
import com.caltenor.pay.PayResultListener;

final class PayResultForwarder implements PayResultListener {

    private final PayController controller;

    private PayResultForwarder(PayController controller) {
        this.controller = controller;
    }

    public static PayResultListener create(PayController controller) {
        return new PayResultForwarder(controller);
    }

    @Override
    public void onPayResult(PayManager.PayResult result) {
        controller.onPayResult(result);
    }
}
