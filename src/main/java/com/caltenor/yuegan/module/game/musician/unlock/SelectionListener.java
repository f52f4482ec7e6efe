/*
 * Callback through which MusicianAdapter reports how many musicians are now selected.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

public interface SelectionListener {
    public void onSelectionChanged(int selectedCount);
}
