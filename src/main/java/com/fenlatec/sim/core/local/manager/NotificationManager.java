/*
 * Builds one system notification for incoming chat messages when the app is in the background or
 * the screen is locked. receiveMessage updates per-sender unread counters and then calls
 * showNotification. showNotification uses the latest message and the number of distinct senders to
 * fill in the ticker, title and text. reset clears the counters whenever a message arrives while
 * the user is in the app, so counting starts over.
 */
package com.fenlatec.sim.core.local.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.HashMap;

/**
 * im  消息通知
 */
public class NotificationManager extends BaseManager {
    private static NotificationManager instance;
    private android.app.NotificationManager systemNotificationManager = null;

    private Object pendingMessage = null;
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> unreadCountByContact = new HashMap<Integer, Integer>();
    private int totalUnreadCount = 0;
    private int contactCount = 0;
    /**
     * Always 0 when notify runs, so each new notification replaces the previous one instead of
     * stacking.
     */
    private int notificationId = 0;


    private NotificationManager() {

    }


    public static NotificationManager getInstant() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    private void showNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        systemNotificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder.setSmallIcon(R.drawable.activity_icon);
        // contentTitle
        CharSequence contentTitle = "";
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(true);

        if (pendingMessage instanceof MessagesInfo) {
            MessagesInfo messagesInfo = (MessagesInfo) pendingMessage;
            String content = IMUIHelper.getLastContactContent(messagesInfo, context);
            String name = IMUIHelper.getUserShowName(UserCache.getInstance().getUserInfo(messagesInfo.getFromId()), messagesInfo.getFromId() + "");
            notificationBuilder.setTicker(name + ":" + content);
            // With one sender the title is that sender's name. With more it reports the number of
            // senders; for example, messages from A, A and B give contactCount 2.
            if (contactCount == 1) {
                contentTitle = name;
            } else {
                contentTitle = "收到" + contactCount + "个好友消息";
            }
            notificationBuilder.setContentText(content);

        }

        notificationBuilder.setContentTitle(contentTitle);

        // Tapping the notification opens MainActivity in a new task. FLAG_UPDATE_CURRENT makes the
        // reused PendingIntent carry this latest intent.
        Intent msgIntent = new Intent(context, MainActivity.class);
        if (msgIntent != null) {
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                msgIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Sets the pending intent to launch in the notification drawer when the
        // notification is selected.
        notificationBuilder.setContentIntent(contentIntent);
        android.app.Notification notification = notificationBuilder.build();
        systemNotificationManager.cancel(notificationId);
        notificationId = 0;
        systemNotificationManager.notify(notificationId, notification);

    }

    public void reset() {
        pendingMessage = null;
        unreadCountByContact.clear();
        totalUnreadCount = 0;
        contactCount = 0;
    }

    public void receiveMessage(Object object, boolean needNotify) {
        // 没有屏幕锁定并且Activity正在前台运行不需要推送
        if (CommonUtil.isRunningForeground(context) && !CommonUtil.isScreenLocked(context) || !needNotify && CommonUtil.isMIUI()) {
            reset();
            return;
        }
        pendingMessage = object;
        // Only MessagesInfo objects change the counts. Any other object is still stored and shown,
        // but with an empty title and no text.
        if (pendingMessage instanceof MessagesInfo) {
            MessagesInfo messagesInfo = (MessagesInfo) pendingMessage;
            if (contactCount == 0) {
                unreadCountByContact.put(messagesInfo.getFromId(), 1);
                contactCount++;
                totalUnreadCount++;
            } else {
                if (unreadCountByContact.containsKey(messagesInfo.getFromId())) {
                    Integer unreadCount = unreadCountByContact.remove(messagesInfo.getFromId());
                    unreadCount++;
                    unreadCountByContact.put(messagesInfo.getFromId(), unreadCount);
                    totalUnreadCount++;
                } else {
                    unreadCountByContact.put(messagesInfo.getFromId(), 1);
                    contactCount++;
                    totalUnreadCount++;
                }
            }
        }
        showNotification();
    }

}
