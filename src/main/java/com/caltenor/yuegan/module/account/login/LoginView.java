/*
 * Callback LoginPresenter uses to report a successful login to its screen.
 */
package com.caltenor.yuegan.module.account.login;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess();
}
