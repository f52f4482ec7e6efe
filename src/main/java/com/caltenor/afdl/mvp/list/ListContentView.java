package com.caltenor.afdl.mvp.list;

import com.caltenor.afdl.mvp.base.view.BaseView;

/**
 * A list screen: a BaseView that also ends its pull-to-refresh and hides its empty view.
 */
public interface ListContentView extends BaseView {
    void onRefreshComplete();

    void hideEmptyView();
}
