package com.alribex.dawn.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.socks.library.KLog;

/**
 * Rebroadcasts the package, title and text of each posted notification to this app's own
 * receivers.
 */
public class NotifyService extends NotificationListenerService {

    public static final String SEND_WX_BROADCAST = "SEND_WX_BROADCAST";

    /**
     * Left empty; posted notifications are relayed by the RankingMap overload below.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbnRoot, RankingMap rankingMap) {
        // A missing title or text becomes "", so receivers never get null for these extras.
        String title = sbnRoot.getNotification().extras.getString(Notification.EXTRA_TITLE, "");
        String content = sbnRoot.getNotification().extras.getString(Notification.EXTRA_TEXT, "");
        KLog.d("title = " + title + " content = " + content);
        String packageName = sbnRoot.getPackageName();
        Intent intent = new Intent();
        intent.setAction(SEND_WX_BROADCAST);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("packageName", packageName);
        bundle.putString("title", title);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbnRoot, RankingMap rankingMap) {
    }
}
