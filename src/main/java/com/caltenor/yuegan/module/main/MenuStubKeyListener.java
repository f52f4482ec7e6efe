/*
 * Routes key events to the menu's onBackKey and returns its answer unchanged. True marks the event
 * consumed, and false lets the system handle the key normally.
 */
package com.caltenor.yuegan.module.main;

import android.view.KeyEvent;
import android.view.View;

final class MenuStubKeyListener implements View.OnKeyListener {
    private final MenuStubView menuStubView;

    private MenuStubKeyListener(MenuStubView menuStubView) {
        this.menuStubView = menuStubView;
    }

    public static View.OnKeyListener create(MenuStubView menuStubView) {
        return new MenuStubKeyListener(menuStubView);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return this.menuStubView.onBackKey(v, keyCode, event);
    }
}
