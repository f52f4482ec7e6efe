/*
 * Changes the password from a form. initContent inflates the layout and wires the button. onClick
 * checks the two fields and sends the change request, and its callback either closes the screen on
 * success or shows an error. The request handle is kept in a field so that onDestroy can release
 * it if the screen closes first.
 */
package com.caltenor.yuegan.module.account.pwd;

import android.os.Bundle;
import android.view.View;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.toast.ToastHelper;
import com.caltenor.proto.User;
import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

/**
 * Changes the logged-in user's password: the old one and the new one.
 */
public class ChangePwdActivity extends TBaseTitleBarActivity implements View.OnClickListener {
    private ALEditText oldPwdTxt, pwdTxt;
    /**
     * Set by each onClick that passes the checks; only the latest handle is kept for onDestroy.
     */
    private ApiRequestHandler request;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setCenterTitleRes(R.string.TxtChangePwd);
        getLayoutInflater().inflate(R.layout.activity_change_pwd, fragmentContainer);
        oldPwdTxt = (ALEditText) findViewById(R.id.oldPwdTxt);
        pwdTxt = (ALEditText) findViewById(R.id.pwdTxt);
        oldPwdTxt.initPasswordMode();
        pwdTxt.initPasswordMode();
        findViewById(R.id.nextBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldPwd = oldPwdTxt.getText().toString();
        String pwd = pwdTxt.getText().toString();
        // An empty old password or a new one under six characters stops here: "12345" (length 5)
        // shows the hint, "123456" goes on.
        if (oldPwd.isEmpty() || pwd.length() < 6) {
            ToastHelper.getInstance().showInfo(getString(R.string.TxtPwdHint));
            return;
        }
        showLoading();
        request = UserApiManager.getInstance().requestChangePwd(oldPwd, pwd).setApiRequestCallback(new ApiCallback<User.ChangeUserPhonePwdResp>() {
            @Override
            public void onSuccess(User.ChangeUserPhonePwdResp data) {
                dismissLoading();
                ToastHelper.getInstance().showInfo(getString(R.string.TxtModifySuccess));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoading();
                // Failure code 1001 shows the local account-or-password string; any other code
                // shows the server's message as given.
                ToastHelper.getInstance().showInfo(code == 1001 ? getString(R.string.TxtAccountOrPwdError) : message);
            }
        }).go();
    }

    @Override
    protected void onDestroy() {
        if (request != null) request.destroy();
        super.onDestroy();
    }
}
