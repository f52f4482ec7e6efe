package com.caltenor.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the WeChat/Alipay payment SDK: no payment service is reached. Every payment answers
 * unpaid (failure) on the main thread, unless a test's own call to setAnswerPaid(true) made it
 * answer success.
 */
public class PayManager {
    public enum PayMethod {PAY_METHOD_WECHAT, PAY_METHOD_ALI}

    public enum PayState {PAY_STATE_CANCEL, PAY_STATE_FAILURE, PAY_STATE_SUCCESS}

    private static final PayManager instance = new PayManager();
    private static boolean answerPaid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PayManager getInstance() {
        return instance;
    }

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void pay(PayParams params, final PayResultListener listener) {
        final PayResult result = new PayResult(answerPaid ? PayState.PAY_STATE_SUCCESS : PayState.PAY_STATE_FAILURE, params);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPayResult(result);
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public static class PayResult {
        private final PayState state;
        private PayParams params;

        PayResult(PayState state, PayParams params) {
            this.state = state;
            this.params = params;
        }

        public PayState getState() {
            return state;
        }

        public PayParams getParams() {
            return params;
        }

        public void setParams(PayParams params) {
            this.params = params;
        }
    }

    public static class PayParams {
        private String tradeId;

        public String getTradeId() {
            return tradeId;
        }

        public PayParams setTradeId(String tradeId) {
            this.tradeId = tradeId;
            return this;
        }

        public PayParams setActivity(Activity activity) { return this; }
        public PayParams setPayMethod(PayMethod method) { return this; }
        public PayParams setOriginParam(String value) { return this; }
        public PayParams setSign(String value) { return this; }
        public PayParams setSignType(String value) { return this; }
        public PayParams setPartnerId(String value) { return this; }
        public PayParams setPrepayId(String value) { return this; }
        public PayParams setNonceStr(String value) { return this; }
        public PayParams setTimestamp(String value) { return this; }
        public PayParams setPackageValue(String value) { return this; }
    }
}
