/*
 * Validates the phone typed on the first registration screen, asks the server whether it may
 * register, and if so requests an SMS code before opening RegisterActivity with that phone.
 * checkPhone stores the cleaned phone in a field that the later SMS step reads, so the two
 * requests run in that order. Each request replaces any earlier one of its kind.
 */
package com.caltenor.yuegan.module.account.register.check;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Sms;
import com.caltenor.proto.User;
import com.caltenor.yuegan.module.account.register.RegisterActivity;
import com.caltenor.yuegan.utils.InputFormatUtils;
import com.fugue.dosomi.k12.kjb.R;

public class CheckPhoneRegisterPresenter extends BasePresenter<CheckPhoneRegisterView> {
    private ApiRequestHandler checkRequest, smsRequest;

    private String phone;

    public CheckPhoneRegisterPresenter(Context context, CheckPhoneRegisterView view) {
        super(context, view);
    }

    /**
     * Requests an SMS code for the stored phone and opens RegisterActivity only when that request
     * succeeds; the loading shown by checkPhone stays up until this reply.
     */
    private void clearHandlers() {
        cancelRequest(smsRequest);
        smsRequest = SmsApiManager.getInstance().fetchSmsCode(phone, 1).setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
            public void handleSmsResp(Sms.RequestSmsCodeResp response) {
                hideLoading();
                //Sms 验证码请求成功
                RegisterActivity.start(phone);
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(Sms.RequestSmsCodeResp response) {
                handleSmsResp(response);
            }
        }).go();
        addRequest(smsRequest);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    public void checkPhone(String phone) {
        // After removeSpaces, any value that is empty, shorter than 6 characters or not all digits
        // is rejected with the same hint toast. For example, "12345" fails on length, "12345a"
        // fails on digits, and "1380013" passes.
        String origin = InputFormatUtils.removeSpaces(phone);
        if (TextUtils.isEmpty(origin) || origin.length() < 6) {
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }

        if (!TextUtils.isDigitsOnly(origin)) {
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }

        this.phone = origin;
        showLoading();
        cancelRequest(checkRequest);
        checkRequest = UserApiManager.getInstance().chechPhoneRegisterState(origin).setApiRequestCallback(new ApiCallback<User.CheckPhoneRegisterStateResp>() {
            public void handleCheckResp(User.CheckPhoneRegisterStateResp response) {
                // When canRegister is false, the flow stops here with the TxtPhoneRegisted
                // message; otherwise loading stays visible into the SMS request.
                if (response.canRegister) {
                    clearHandlers();
                } else {
                    hideLoading();
                    showToast(getContext().getString(R.string.TxtPhoneRegisted));
                }

            }

            @Override
            public void onFailure(int errorcode, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(User.CheckPhoneRegisterStateResp response) {
                handleCheckResp(response);
            }
        }).go();
        addRequest(checkRequest);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }
}
