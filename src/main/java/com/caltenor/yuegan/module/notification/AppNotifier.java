/*
 * Process-wide notification helper. init stores a context, the system NotificationManager and a
 * decoded launcher icon. createBuilder prepares builders from these, and show posts each
 * notification under a new id. init must come before the other methods, since they read those
 * fields. reset, from Resettable, only cancels what is showing.
 */
package com.caltenor.yuegan.module.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.caltenor.base.utils.Resettable;
import com.fugue.dosomi.k12.kjb.R;

public class AppNotifier implements Resettable {
    private static AppNotifier instance = new AppNotifier();
    private NotificationManager notificationManager;
    private Bitmap largeIcon;
    private Context context;
    /**
     * Starts at 1 and rises after each show, so notifications do not replace one another: the
     * first gets id 1, the second id 2.
     */
    private int notificationId = 1;

    private AppNotifier() {
    }

    public static AppNotifier getInstance() {
        return instance;
    }

    /**
     * 显示
     */
    public void show(Notification notification) {
        notificationManager.notify(notificationId, notification);
        notificationId++;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Decoded once here and shared by every builder rather than decoded per notification.
        largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }

    /**
     * 创建一个Notification的构造器
     */
    public NotificationCompat.Builder createBuilder() {
        // The timestamp is the builder's creation time, not the moment show is called.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLargeIcon(largeIcon)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notify_small_icon);
        // 自动取消
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * 取消所有Notification
     */
    public void cancelAll() {
        notificationManager.cancelAll();
    }

    @Override
    public void reset() {
        // Leaves the id counter as it is, so ids keep rising after a reset.
        cancelAll();
    }
}
