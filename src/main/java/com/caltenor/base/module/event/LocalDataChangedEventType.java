/*
 * The only value a LocalDataChangedEvent's type can hold besides null.
 */
package com.caltenor.base.module.event;

public enum LocalDataChangedEventType {
    LOCAL_DATA_CHANGED_EVENT_TYPE_LOAD_COMPLETED
}
