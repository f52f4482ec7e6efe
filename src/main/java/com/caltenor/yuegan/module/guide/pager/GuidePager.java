/*
 * Contract the guide fragment uses to show, hide and place each page.
 */
package com.caltenor.yuegan.module.guide.pager;

import android.view.View;

public interface GuidePager {
    void show();

    void hide();

    View getView();
}
