/*
 * Plain data holder for a game event; its type defaults to district-changed until set.
 */
package com.caltenor.base.module.event.game;

public class GameEvent {
    public GameEventType type = GameEventType.GAME_EVENT_TYPE_DISTRICT_CHANGED;

    public String label;
    public int code;
}
