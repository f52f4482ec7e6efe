package com.caltenor.yuegan.module.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.caltenor.base.module.db.DatabaseManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.base.utils.Resettable;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.LocalPushMessageDao;
import com.caltenor.db.bean.PushMessageRecord;
import com.caltenor.proto.Message;
import com.caltenor.yuegan.module.notification.AppNotifier;
import com.caltenor.yuegan.module.push.ui.MessageActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the pushed messages of the current account (LocalPushMessageDao) and how many are unread.
 * <p>
 * The payload format: a push's message is the Base64 (standard alphabet) of a Message.PushMessage
 * and its id is the message's tag. PushMessage.type is 1 for a notice, 2 for a rank reward and 3
 * for a commented homework; message is HTML text; info names the sender (userName, avatar URL);
 * param is, for type 2, the Base64 of a Concert.RankReward{weekNo} and, for type 3, the Base64 of a
 * Message.TaskComplete{eId, title, videoId, videoPath}.
 */
public class PushMessageManager implements Resettable {
    private static final PushMessageManager INSTANCE = new PushMessageManager();
    private static final int PAGE_SIZE = 20;
    private int unreadCount;
    /** The messages loaded or received so far, newest first. */
    private final List<PushMessageRecord> messages = new ArrayList<>();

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
        messages.add(0, record);
        EventManager.getInstance().post(new NoticeMessageEvent(record));
        Message.PushMessage parsed = record.getParsedMessage();
        Context context = MApplication.getInstance();
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MessageActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AppNotifier.getInstance().show(AppNotifier.getInstance().createBuilder()
                .setContentTitle(parsed.info.userName)
                .setContentText(Html.fromHtml(parsed.message).toString())
                .setContentIntent(open).build());
    }

    public List<PushMessageRecord> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Reads the page of stored messages from offset on, newest first, off the main thread; the
     * page joins the loaded messages (page 0 replaces them).
     */
    public Observable<List<PushMessageRecord>> loadMessages(final int offset) {
        return Observable.fromCallable(() -> dao().queryBuilder()
                .orderDesc(LocalPushMessageDao.Properties.timestamp, LocalPushMessageDao.Properties.id)
                .offset(offset).limit(PAGE_SIZE).list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(page -> {
                    if (offset == 0) {
                        messages.clear();
                    }
                    messages.addAll(page);
                });
    }

    /**
     * The reader has opened the message of this tag: it is no longer unread.
     */
    public void markAsRead(String tag) {
        for (PushMessageRecord record : withTag(tag)) {
            record.setDelivered(true);
            dao().update(record);
        }
        loadUnreadCount();
    }

    /**
     * The action of the message of this tag is done (a reward taken, a comment watched).
     */
    public void markReadById(String tag) {
        for (PushMessageRecord record : withTag(tag)) {
            record.setNotify(false);
            dao().update(record);
        }
    }

    private List<PushMessageRecord> withTag(String tag) {
        List<PushMessageRecord> found = dao().queryBuilder().where(LocalPushMessageDao.Properties.tag.eq(tag)).list();
        for (PushMessageRecord record : messages) {
            if (tag.equals(record.getTag()) && !found.contains(record)) {
                found.add(record);
            }
        }
        return found;
    }

    @Override
    public void reset() {
        unreadCount = 0;
        messages.clear();
    }
}
