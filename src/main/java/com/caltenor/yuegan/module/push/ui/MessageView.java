/*
 * Callbacks the message presenter uses to fill, prepend to, and update the read state of the
 * message list.
 */
package com.caltenor.yuegan.module.push.ui;

import com.caltenor.afdl.mvp.view.BaseView;
import com.caltenor.db.bean.PushMessageRecord;

import java.util.List;

public interface MessageView extends BaseView {
    void setItemRead(String mId, boolean read);

    void showMessages(List<PushMessageRecord> records);

    void addMessage(PushMessageRecord record);
}
