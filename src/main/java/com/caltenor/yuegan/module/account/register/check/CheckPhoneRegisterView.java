/*
 * View contract for the phone check screen; it adds nothing to BaseView.
 */
package com.caltenor.yuegan.module.account.register.check;

import com.caltenor.afdl.mvp.core.view.BaseView;

public interface CheckPhoneRegisterView extends BaseView {
}
