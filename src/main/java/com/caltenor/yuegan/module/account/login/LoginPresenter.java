/*
 * Validates login input and runs the login request for LoginView. The account is stripped of
 * spaces and must be non-empty, and the password needs at least six characters. If both pass, a
 * request goes out through UserApiManager while a loading indicator shows. Only one handler is
 * held: the earlier one goes to cancelRequest before the new one replaces it. On success the view
 * is told first, then LoginManager takes the response; on failure a toast is shown.
 */
package com.caltenor.yuegan.module.account.login;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.User;
import com.caltenor.yuegan.utils.InputFormatUtils;
import com.fugue.dosomi.k12.kjb.R;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Stays null until the first attempt that passes validation.
     */
    private ApiRequestHandler requestHandler;

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void login(String account, String pwd) {
        // 登录
        String finalAcct = InputFormatUtils.removeSpaces(account);
        if (TextUtils.isEmpty(finalAcct)) {
            showToast(getContext().getString(R.string.TxtPhoneHint));
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showToast(getContext().getString(R.string.TxtPwdHint));
        } else {
            showLoading();
            // On the first valid attempt requestHandler is still null here.
            cancelRequest(requestHandler);
            requestHandler = UserApiManager.getInstance().requestLogin(finalAcct, pwd)
                    .setApiRequestCallback(new ApiCallback<User.UserLoginResp>() {
                        @Override
                        public void onFailure(int code, String desc) {
                            hideLoading();
                            String desStr = desc;
                            // Only code 1001 swaps the server text for the local
                            // account-or-password string. Every other code shows desc as received.
                            if (code == 1001){
                                desStr = getContext().getString(R.string.TxtAccountOrPwdError);
                            }
                            showToast(desStr);
                        }

                        @Override
                        public void onSuccess(User.UserLoginResp resp) {
                            hideLoading();
                            view.onLoginSuccess();
                            // LoginManager receives null as its first argument, together with the
                            // whole response.
                            LoginManager.getInstance().loginByAccount(null, resp);
                        }
                    }).go();
            // Added after go() has run, so the handler tracked by the base presenter is the one
            // actually sent.
            addRequest(requestHandler);
        }

    }
}
