package com.caltenor.yuegan.module.game.handbook;

/**
 * Receives a chosen tab index; HandbookFragment maps 0 to 3 to musicians, areas, agents and
 * letters.
 */
public interface HandbookTabListener {
  void onTabSelected(int tab);
}
