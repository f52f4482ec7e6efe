/*
 * Callback a guide page uses to report that its entry sequence has finished.
 */
package com.caltenor.yuegan.module.guide.pager;

public interface PageSelectListener {
    void onPageEntered(int position);
}
