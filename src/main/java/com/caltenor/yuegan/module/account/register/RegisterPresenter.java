/*
 * Drives the registration step with three parts. A once-per-second countdown on a Handler bound to
 * the constructing thread's looper gates the resend label. requestSmsCode asks for a new code and
 * restarts the countdown on success. register submits the phone, password and code and hands the
 * reply to LoginManager. All of these share the handler, the secondsLeft counter and the view, and
 * in-flight requests are tracked with addRequest and replaced through cancelRequest.
 */
package com.caltenor.yuegan.module.account.register;

import android.content.Context;
import android.os.Handler;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Sms;
import com.caltenor.proto.User;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private ApiRequestHandler registerRequest;
    private ApiRequestHandler smsRequest;
    private Handler handler = new Handler();
    /**
     * Seconds still to show; the runnable shows the value, then decrements it, and stops once it
     * drops below zero.
     */
    private int secondsLeft = 60;
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the label reads 60, 59, ..., 0 on ticks a second apart. Then
            // secondsLeft becomes -1, pending callbacks are removed and resend is enabled, so 61
            // values appear over about 60 seconds.
            view.showCountdown(secondsLeft);
            secondsLeft--;
            if (secondsLeft < 0) {
                handler.removeCallbacksAndMessages(null);
                view.setResendEnabled(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RegisterPresenter(Context context, RegisterView view) {
        super(context, view);
        // The countdown starts as soon as the presenter exists, covering the code that the phone
        // check screen requested before opening this one.
        handler.post(countdownRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void register(String phone, String pwd, String smsCode) {
        cancelRequest(registerRequest);
        // Stops any running countdown and shows the plain resend text; after a failure, resend
        // becomes clickable again without the countdown restarting.
        handler.removeCallbacksAndMessages(null);
        view.setResendEnabled(false);
        view.showCountdown(0);
        registerRequest = UserApiManager.getInstance().requestRegister(phone, pwd, smsCode).setApiRequestCallback(new ApiCallback<User.UserPhoneRegisterResp>() {
            public void handleRegisterResp(User.UserPhoneRegisterResp response) {
                LoginManager.getInstance().loginByPhoneRegister(null, response);
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                hideLoading();
                view.setResendEnabled(true);
                showToast(msg);
            }

            @Override
            public void onSuccess(User.UserPhoneRegisterResp response) {
                handleRegisterResp(response);
            }
        }).go();
        showLoading();
        addRequest(registerRequest);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void requestSmsCode(String phone) {
        // The counter is reset before the request, but the countdown is posted again only once the
        // server accepts the request; until a reply arrives, resend stays disabled.
        secondsLeft = 60;
        cancelRequest(smsRequest);
        smsRequest = SmsApiManager.getInstance().fetchSmsCode(phone, 1).setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
            public void handleSmsResp(Sms.RequestSmsCodeResp response) {
                hideLoading();
                handler.post(countdownRunnable);
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                hideLoading();
                showToast(msg);
                view.setResendEnabled(true);
            }

            @Override
            public void onSuccess(Sms.RequestSmsCodeResp response) {
                handleSmsResp(response);
            }
        }).go();
        addRequest(smsRequest);
        view.setResendEnabled(false);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
