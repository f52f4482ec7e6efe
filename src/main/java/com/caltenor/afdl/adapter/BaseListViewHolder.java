package com.caltenor.afdl.adapter;

import android.view.View;

/**
 * Holds a list row's view for rows showing items of type T.
 */
public class BaseListViewHolder<T> extends ListItemHolder {
    public BaseListViewHolder(View itemView) {
        super(itemView);
    }
}
