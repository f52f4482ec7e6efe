/*
 * An enum with a single constant for a district change among game events.
 */
package com.caltenor.base.module.event.game;

public enum GameEventType {
    GAME_EVENT_TYPE_DISTRICT_CHANGED
}
