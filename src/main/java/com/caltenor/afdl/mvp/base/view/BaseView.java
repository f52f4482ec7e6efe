package com.caltenor.afdl.mvp.base.view;

/**
 * What every screen shows for its presenter: messages, errors and a loading state.
 */
public interface BaseView {
    void showToast(String message);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
