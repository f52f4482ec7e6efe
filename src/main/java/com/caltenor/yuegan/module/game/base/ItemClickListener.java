/*
 * A callback that receives the data item of a clicked list entry.
 */
package com.caltenor.yuegan.module.game.base;

public interface ItemClickListener<T> {
    void onItemClick(T data);
}
