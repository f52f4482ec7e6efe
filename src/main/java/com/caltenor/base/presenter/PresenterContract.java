package com.caltenor.base.presenter;

import com.caltenor.afdl.mvp.base.presenter.MvpPresenter;

/**
 * Presenter接口
 */

public interface PresenterContract extends MvpPresenter {
}
