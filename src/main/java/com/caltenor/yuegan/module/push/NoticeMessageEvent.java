package com.caltenor.yuegan.module.push;

import com.caltenor.db.bean.PushMessageRecord;

/**
 * Posted on the event bus when a pushed message has been stored.
 */
public class NoticeMessageEvent {
    public PushMessageRecord message;

    public NoticeMessageEvent(PushMessageRecord message) {
        this.message = message;
    }
}
