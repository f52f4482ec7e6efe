/*
 * Adds nothing to the base BaseView; same contract, another package.
 */
package com.caltenor.afdl.mvp.core.view;

public interface BaseView extends com.caltenor.afdl.mvp.base.view.BaseView {
}
