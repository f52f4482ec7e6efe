package com.caltenor.base.module.event;

/**
 * The name some screens use for the app's event bus; it is the same bus as EventBus.
 */
public class EventManager {
    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
