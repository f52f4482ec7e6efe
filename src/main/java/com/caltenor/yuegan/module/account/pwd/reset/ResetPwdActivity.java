/*
 * Resets a password in two steps driven by one click handler. The send button asks for an SMS code
 * for the typed phone, and the next button sends the phone, code and new password. The phone field
 * is formatted with spaces, which are stripped before use. Each request's handle is kept so that
 * onDestroy can release whichever was started.
 */
package com.caltenor.yuegan.module.account.pwd.reset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.proto.Sms;
import com.caltenor.proto.User;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.caltenor.yuegan.utils.InputFormatUtils;
import com.fugue.dosomi.k12.kjb.R;

/**
 * Resets a forgotten password: phone, an SMS code sent to it, and the new password.
 */
public class ResetPwdActivity extends TBaseTitleBarActivity implements View.OnClickListener {
    private ALEditText phoneTxt, codeTxt, pwdTxt;
    private View sendBtn;
    private ApiRequestHandler smsRequest, resetRequest;

    /**
     * Launches from whatever activity ActivityTracker reports as current, so a current activity
     * must exist when this is called.
     */
    public static void start() {
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        current.startActivity(new Intent(current, ResetPwdActivity.class));
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtResetPwd);
        getLayoutInflater().inflate(R.layout.activity_reset_pwd, fragmentContainer);
        phoneTxt = (ALEditText) findViewById(R.id.accountTxt);
        codeTxt = (ALEditText) findViewById(R.id.codeTxt);
        pwdTxt = (ALEditText) findViewById(R.id.pwdTxt);
        sendBtn = findViewById(R.id.leftTime);
        // Formats the phone field with a space separator; onClick strips the spaces again with
        // removeSpaces before any request.
        InputFormatUtils.applyFormat(phoneTxt, " ");
        pwdTxt.initPasswordMode();
        sendBtn.setOnClickListener(this);
        findViewById(R.id.nextBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = InputFormatUtils.removeSpaces(phoneTxt.getText().toString());
        String pwd = pwdTxt.getText().toString();
        // The phone check comes first, so both buttons show the phone hint while the field is
        // empty; the password length matters only for the reset button.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance().showInfo(getString(R.string.TxtPhoneHint));
        } else if (v == sendBtn) {
            // Stays disabled until the SMS request answers, either way, so a second code request
            // cannot start while one is pending.
            sendBtn.setEnabled(false);
            smsRequest = SmsApiManager.getInstance().fetchSmsCode(phone, 1).setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
                @Override
                public void onSuccess(Sms.RequestSmsCodeResp data) {
                    sendBtn.setEnabled(true);
                }

                @Override
                public void onFailure(int code, String message) {
                    sendBtn.setEnabled(true);
                    ToastHelper.getInstance().showInfo(message);
                }
            }).go();
        } else if (pwd.length() < 6) {
            ToastHelper.getInstance().showInfo(getString(R.string.TxtPwdHint));
        } else {
            showLoading();
            resetRequest = UserApiManager.getInstance().resetPwd(phone, pwd, codeTxt.getText().toString()).setApiRequestCallback(new ApiCallback<User.ResetUserPhonePwdResp>() {
                @Override
                public void onSuccess(User.ResetUserPhonePwdResp data) {
                    dismissLoading();
                    ToastHelper.getInstance().showInfo(getString(R.string.TxtModifySuccess));
                    finish();
                }

                @Override
                public void onFailure(int code, String message) {
                    dismissLoading();
                    // Unlike the password change screen, every failure here shows the server's
                    // message.
                    ToastHelper.getInstance().showInfo(message);
                }
            }).go();
        }
    }

    @Override
    protected void onDestroy() {
        // Either handle may be null if its button was never used.
        if (smsRequest != null) smsRequest.destroy();
        if (resetRequest != null) resetRequest.destroy();
        super.onDestroy();
    }
}
