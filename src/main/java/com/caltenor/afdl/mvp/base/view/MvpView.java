/*
 * A BaseView with nothing added: messages, errors and loading state.
 */
package com.caltenor.afdl.mvp.base.view;

public interface MvpView extends BaseView {
}
