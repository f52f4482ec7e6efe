/*
 * Callback a message list row uses to hand its record back when its action is tapped.
 */
package com.caltenor.yuegan.module.push.ui;

import com.caltenor.db.bean.PushMessageRecord;

public interface MessageActionListener {
    void onMessageAction(PushMessageRecord record);
}
