// Stand-in for the billing SDK (Alipay / WeChat Pay), which is not rebuilt: no payment is made.
// Every pay() answers unpaid (PAY_STATE_FAILURE) on the main looper, so nothing is bought.
package com.caltenor.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /**
     * params.setActivity and the other setters ignore their argument in this stub. Only the trade
     * id is kept, so it is the only value a result carries back.
     */
    public void pay(final PayParams params, final PayResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPayResult(new PayResult(PayState.PAY_STATE_FAILURE, params));
            }
        });
    }

    /**
     * Drops every answer that is still queued. A pay() made before release therefore never calls
     * its listener.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public enum PayMethod {PAY_METHOD_ALI, PAY_METHOD_WECHAT}

    public enum PayState {PAY_STATE_CANCEL, PAY_STATE_FAILURE, PAY_STATE_SUCCESS}

    public static class PayResult {
        private final PayState state;
        private PayParams params;

        public PayResult(PayState state, PayParams params) {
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

        public PayParams setActivity(Activity activity) {
            return this;
        }

        public PayParams setPayMethod(PayMethod method) {
            return this;
        }

        public PayParams setTradeId(String tradeId) {
            this.tradeId = tradeId;
            return this;
        }

        public String getTradeId() {
            return tradeId;
        }

        public PayParams setOriginParam(String v) {
            return this;
        }

        public PayParams setSign(String v) {
            return this;
        }

        public PayParams setSignType(String v) {
            return this;
        }

        public PayParams setPartnerId(String v) {
            return this;
        }

        public PayParams setPrepayId(String v) {
            return this;
        }

        public PayParams setNonceStr(String v) {
            return this;
        }

        public PayParams setTimestamp(String v) {
            return this;
        }

        public PayParams setPackageValue(String v) {
            return this;
        }
    }
}
