package com.caltenor.base.module.event;

/**
 * Tells open screens to close or react; data names the target activity for CLOSE_SPEC.
 */
public class ActivityEvent {
    public ActivityEventType type;
    public Object data;

    public ActivityEvent(ActivityEventType type) {
        this.type = type;
    }
}
