/*
 * An MvpPresenter with nothing added; only onDestroy must be implemented.
 */
package com.caltenor.afdl.mvp.presenter.base;

import com.caltenor.afdl.mvp.base.presenter.MvpPresenter;

public interface BasePresenter extends MvpPresenter {
}
