/*
 * Runs an in-app purchase from a popup menu. show() records the amount and goods id and opens the
 * menu. A menu choice requests a charge token from the server, and the decoded token goes to
 * PayManager for the WeChat or Alipay flow. A success reported by that flow is then confirmed by
 * polling the server's payment status. Outcomes reach the PayStateListener as success, failure or
 * still ongoing, along with the amount, goods id and channel. One Handler drives the polling
 * delay, and destroy() cancels pending requests and polls.
 */
package com.caltenor.yuegan.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.afdl.utils.SystemUtils;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.pay.PayManager;
import com.caltenor.pay.PayResultListener;
import com.caltenor.proto.Pay;
import com.caltenor.yuegan.ui.views.popup.SharePresenter;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class PayController {
    /**
     * Each field holds the latest request of its kind; the previous one is destroyed before a new
     * one is issued.
     */
    private ApiRequestHandler chargeRequest, statusRequest;
    private Context context;
    private BaseView loadingView;
    private SharePresenter payMenu;
    private PayStateListener callback;
    private Handler handler = new Handler();
    private int amount;
    private int goodsId;
    /**
     * Channel of the payment in progress, true for WeChat. It is set in requestPayment and passed
     * to every PayStateListener call.
     */
    boolean isWechat;

    private PayResultListener payListener = PayResultForwarder.create(this);

    /**
     * Each tick clears every pending message on the handler before polling again, so at most one
     * delayed poll stays queued.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacksAndMessages(null);
            startPolling(tradeId);
        }
    };

    /**
     * Trade id being confirmed. pollRunnable reads it, so startPolling stores it before the first
     * delayed tick.
     */
    private String tradeId;
    private int pollCount = 0;

    private void cancelRequest(ApiRequestHandler handler) {
        if (handler != null) handler.destroy();
    }

    public PayController(Context context, BaseView loadingView, PayStateListener callback) {
        this.context = context;
        this.loadingView = loadingView;
        this.callback = callback;
        initMenu();
    }

    /**
     * Channel 2 is decoded as an Alipay token and any other channel as a WeChat token, each from a
     * Base64-encoded protobuf. A token that fails to parse leaves payParams null, which reports
     * failure instead of starting the payment SDK.
     */
    private void startPay(Pay.PayTokenResp response) {
        PayManager.PayParams payParams = null;
        try {
            if (response.channel == 2) {//alipay
                Pay.AliToken token = Pay.AliToken.parseFrom(Base64Utils.decodeBase64(response.token));
                payParams = new PayManager.PayParams()
                        .setActivity(ActivityTracker.getInstance().getCurrentActivity())
                        .setPayMethod(PayManager.PayMethod.PAY_METHOD_ALI)
                        .setTradeId(response.tradeId)
                        .setOriginParam(token.originParam)
                        .setSign(token.sign)
                        .setSignType(token.signType);
            } else {//wechat
                Pay.WxToken token = Pay.WxToken.parseFrom(Base64Utils.decodeBase64(response.token));
                payParams = new PayManager.PayParams()
                        .setPartnerId(token.partnerid)
                        .setPayMethod(PayManager.PayMethod.PAY_METHOD_WECHAT)
                        .setTradeId(response.tradeId)
                        .setPrepayId(token.prepayid)
                        .setNonceStr(token.noncestr)
                        .setTimestamp(token.timestamp)
                        .setSign(token.sign)
                        .setPackageValue(token.packageValue);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        if (payParams == null) {
            onPayFailed();
        } else {
            PayManager.getInstance().pay(payParams, payListener);
        }
    }

    private void startPolling(final String tradeId) {
        this.tradeId = tradeId;
        pollPayStatus(tradeId);
    }

    /**
     * WeChat needs its app installed. Without the com.tencent.mm package, the user is sent to the
     * WeChat site and no charge is requested. The server channel code is 1 for WeChat and 2 for
     * Alipay, consistent with the channel check in startPay, and the amount is sent as a decimal
     * string.
     */
    private void requestPayment(final boolean wechat) {
        SoundEffects.playCommonClick();
        if (wechat && !SystemUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
            SystemUtils.openUrl(getContext(), "http://weixin.qq.com");
            return;
        }
        isWechat = wechat;
        loadingView.showLoading();
        cancelRequest(chargeRequest);
        chargeRequest = PayApiManager.getInstance().requestChargeToken(wechat ? 1 : 2, goodsId, "" + amount).setApiRequestCallback(new ApiCallback() {
            public void handleTokenResponse(Pay.PayTokenResp response) {
                loadingView.hideLoading();
                startPay(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                loadingView.hideLoading();
                loadingView.showToast(error_msg);
            }

            @Override
            public void onSuccess(Object response) {
                handleTokenResponse((Pay.PayTokenResp) response);
            }
        }).go();
    }

    /**
     * Polling begins only after the SDK reports success. Status 1 (in progress) increments
     * pollCount and reschedules pollRunnable after 3000 ms while pollCount stays below 25. That
     * allows 24 delayed retries, about 72 seconds, before the 25th in-progress response reports
     * the payment as ongoing.
     */
    private void pollPayStatus(final String tradeId) {
        cancelRequest(statusRequest);
        statusRequest = PayApiManager.getInstance().checkPayStatus(tradeId).setApiRequestCallback(new ApiCallback() {
            public void handleStatusResponse(Pay.GetPayResultResp response) {
                switch (response.status) {
                    case 2://失败
                        onPayFailed();
                        break;
                    case 1://处理中
                        pollCount++;
                        if (pollCount < 25) {
                            handler.postDelayed(pollRunnable, 3000);
                        } else {
                            onPayOngoing();
                        }
                        break;
                    case 3://成功
                        handler.removeCallbacksAndMessages(null);
                        onPaySucceeded();
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }

            @Override
            public void onSuccess(Object response) {
                handleStatusResponse((Pay.GetPayResultResp) response);
            }
        }).go();
    }

    /**
     * Builds the menu only once. Each payment button dismisses the menu first and ignores repeat
     * taps within 1000 ms. The cancel button's listener is built by ClickForwarder from this
     * controller.
     */
    private void initMenu() {
        if (payMenu == null) {
            View contentView = View.inflate(getContext(), R.layout.pay_menu, null);
            contentView.findViewById(R.id.wechat_pay).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View view) {
                    payMenu.dismissMenu();
                    requestPayment(true);
                }
            });
            contentView.findViewById(R.id.ali_pay).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View view) {
                    payMenu.dismissMenu();
                    requestPayment(false);
                }
            });
            contentView.findViewById(R.id.cancel_btn).setOnClickListener(ClickForwarder.wrap(this));
            payMenu = new SharePresenter(getContext(), contentView);
        }
    }

    /**
     * Closes the menu with the click sound; the View argument is not used.
     */
    void hide(View view) {
        SoundEffects.playCommonClick();
        payMenu.dismiss();
    }

    /**
     * Shows the localized failure toast and reports the stored amount, goods id and channel.
     */
    private void onPayFailed() {
        loadingView.hideLoading();
        loadingView.showToast(getContext().getString(R.string.TxtPayFail));
        if (callback != null) callback.onPayFailure(amount, goodsId, isWechat);
    }

    /**
     * Reached after 25 in-progress status responses; the listener hears the payment is neither
     * confirmed nor failed.
     */
    private void onPayOngoing() {
        loadingView.hideLoading();
        loadingView.showToast(getContext().getString(R.string.TxtPayOnGoing));
        if (callback != null) callback.onPayOngoing(amount, goodsId, isWechat);
    }

    private void onPaySucceeded() {
        loadingView.hideLoading();
        if (callback != null) callback.onPaySuccess(amount, goodsId, isWechat);
    }

    /**
     * Receives the payment SDK's result through PayResultForwarder. A cancel only hides the
     * loading view and notifies no listener. Success resets pollCount and starts server
     * confirmation with the trade id from the params, so the listener's success comes from
     * polling, not from the SDK. The params are cleared on the result afterwards.
     */
    void onPayResult(PayManager.PayResult result) {
        switch (result.getState()) {
            case PAY_STATE_CANCEL:
                loadingView.hideLoading();
                break;
            case PAY_STATE_FAILURE:
                onPayFailed();
                break;
            case PAY_STATE_SUCCESS:
                pollCount = 0;
                startPolling(result.getParams().getTradeId());
                break;
        }
        result.setParams((PayManager.PayParams) null);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the price and goods id read by the next requestPayment, so show() must come before
     * any menu choice.
     */
    public void show(int value, int goodsId, View anchor) {
        this.amount = value;
        this.goodsId = goodsId;
        payMenu.show(anchor);
    }

    /**
     * Stops polling, destroys both requests, drops both listeners and releases PayManager's shared
     * instance; later outcome methods then skip the listener.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        cancelRequest(chargeRequest);
        cancelRequest(statusRequest);
        callback = null;
        payListener = null;
        PayManager.getInstance().release();
    }

    /**
     * Each outcome carries the amount and goods id given to show() and whether WeChat was used.
     */
    public interface PayStateListener {
        void onPaySuccess(int amount, int goodsId, boolean isWechat);

        void onPayFailure(int amount, int goodsId, boolean isWechat);

        void onPayOngoing(int amount, int goodsId, boolean isWechat);
    }
}
