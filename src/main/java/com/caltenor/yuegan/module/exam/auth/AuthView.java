/*
 * Marker contract for the certification screen; it adds nothing to BaseView.
 */
package com.caltenor.yuegan.module.exam.auth;

import com.caltenor.afdl.mvp.view.base.BaseView;

public interface AuthView extends BaseView {
}
