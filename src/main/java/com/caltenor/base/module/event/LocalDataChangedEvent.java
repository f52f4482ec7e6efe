/*
 * An event whose public type field, set in the constructor, names the local data change.
 */
package com.caltenor.base.module.event;

public class LocalDataChangedEvent {
    public LocalDataChangedEventType type;

    public LocalDataChangedEvent(LocalDataChangedEventType type) {
        this.type = type;
    }
}
