package com.caltenor.yuegan.module.push;

import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.base.utils.Resettable;
import com.caltenor.db.bean.LocalPushMessageDao;
import com.caltenor.db.bean.PushMessageRecord;

/**
 * Keeps the pushed messages of the current account (LocalPushMessageDao) and how many are unread.
 */
public class PushMessageManager implements Resettable {
    private static final PushMessageManager INSTANCE = new PushMessageManager();
    private int unreadCount;

    public static PushMessageManager getInstance() {
        return INSTANCE;
    }

    private LocalPushMessageDao dao() {
        return DatabaseManager.getInstance().getDaoSession().getLocalPushMessageDao();
    }

    /**
     * Counts the stored messages not yet delivered to the reader.
     */
    public void loadUnreadCount() {
        unreadCount = (int) dao().queryBuilder().where(LocalPushMessageDao.Properties.delivered.eq(false)).count();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Stores a pushed message: message is the Base64 of its bytes, id its tag.
     */
    public void handleMessage(String message, String id) {
        PushMessageRecord record = new PushMessageRecord();
        record.setPayload(Base64Utils.decodeBase64(message));
        record.setTag(id);
        record.setTimestamp(System.currentTimeMillis());
        record.setNotify(true);
        dao().insert(record);
        unreadCount++;
    }

    @Override
    public void reset() {
        unreadCount = 0;
    }
}
