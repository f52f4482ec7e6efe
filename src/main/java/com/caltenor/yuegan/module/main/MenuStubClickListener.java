/*
 * Routes clicks on a view to the menu's onBackgroundClick, so the menu decides what a tap does.
 * The menu stays referenced while the listener is set.
 */
package com.caltenor.yuegan.module.main;

import android.view.View;

final class MenuStubClickListener implements View.OnClickListener {
    private final MenuStubView menuStubView;

    private MenuStubClickListener(MenuStubView menuStubView) {
        this.menuStubView = menuStubView;
    }

    public static View.OnClickListener create(MenuStubView menuStubView) {
        return new MenuStubClickListener(menuStubView);
    }

    @Override
    public void onClick(View v) {
        this.menuStubView.onBackgroundClick(v);
    }
}
