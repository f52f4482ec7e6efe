/*
 * Same contract as the base BaseView, with nothing added.
 */
package com.caltenor.afdl.ui.mvp.base;

public interface BaseView extends com.caltenor.afdl.mvp.base.view.BaseView {
}
