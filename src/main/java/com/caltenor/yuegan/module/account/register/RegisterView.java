/*
 * View a registration presenter drives: whether resending is allowed, and the countdown's
 * remaining value.
 */
package com.caltenor.yuegan.module.account.register;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface RegisterView extends BaseView {
    void setResendEnabled(boolean canResend);

    void showCountdown(int left);
}
