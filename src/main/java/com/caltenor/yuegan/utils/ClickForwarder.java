/*
 * Adapts a PayController to a View click listener: each click calls target.hide with the clicked
 * view, and wrap is the only way to create one.
 */
package com.caltenor.yuegan.utils;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private final PayController target;

    private ClickForwarder(PayController target) {
        this.target = target;
    }

    public static View.OnClickListener wrap(PayController target) {
        return new ClickForwarder(target);
    }

    @Override
    public void onClick(View v) {
        target.hide(v);
    }
}
