/*
 * View callback the presenter calls after each page load, saying whether more pages exist.
 */
package com.caltenor.yuegan.module.homework;

import com.caltenor.afdl.mvp.view.BaseView;

public interface HomeWorkView extends BaseView {
    void onDataLoaded(boolean hasMore);

}
