/*
 * Keeps one list row's view, given at construction, for reading through getItemView.
 */
package com.caltenor.afdl.adapter;

import android.view.View;

/**
 * Holds a list row's view.
 */
public class ListItemHolder {
    private final View itemView;

    public ListItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }
}
