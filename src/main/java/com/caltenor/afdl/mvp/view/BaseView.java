/*
 * Same contract as ListContentView, with nothing added, under this package.
 */
package com.caltenor.afdl.mvp.view;

import com.caltenor.afdl.mvp.list.ListContentView;

public interface BaseView extends ListContentView {
}
