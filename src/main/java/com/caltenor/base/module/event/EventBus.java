package com.caltenor.base.module.event;

/**
 * The app's one event bus, over greenrobot's: subscribers receive through onEvent* methods
 * (onEventMainThread on the main thread). EventManager hands out this same bus.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();
    private final de.greenrobot.event.EventBus bus = new de.greenrobot.event.EventBus();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
