/*
 * Same contract as the base BaseView, with nothing added, under this package.
 */
package com.caltenor.afdl.mvp.view.base;

public interface BaseView extends com.caltenor.afdl.mvp.base.view.BaseView {
}
