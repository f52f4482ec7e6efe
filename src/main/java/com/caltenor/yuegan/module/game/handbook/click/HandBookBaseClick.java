/*
 * Holds the Context that handbook click handlers receive, so subclasses can inflate views and read
 * strings. Each subclass implements the item click itself.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;

import com.caltenor.yuegan.module.game.base.ItemClickListener;

public abstract class HandBookBaseClick<T> implements ItemClickListener<T> {
    private Context context;

    public HandBookBaseClick(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
