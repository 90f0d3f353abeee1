/*
 * Posts a status-bar notification that opens a given Intent when tapped. A static counter gives
 * each call its own notification id and PendingIntent request code. On API 26 and above it
 * registers a low-importance channel first and attaches the notification to it.
 */
package com.alribex.dawn.ui.index.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;

/**
 * @description 通知工具类
 */
public class NotificationUtil {
    /**
     * Shared by every call and cycles through 1 to 100, then 0. For example, the 101st increment
     * gives 101, which resets to 0. A later call that reuses a value replaces the earlier
     * notification with that id.
     */
    private static int mNotificationNum = 0;
    private static final String TAG = "NotificationUtil";

    public static void showNotification(String title, String text, Intent intent) {

        // Uses the application instance, so callers need not pass a Context.
        Context context = DawnApp.getInstance();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建 builder

        mNotificationNum++;

        if (mNotificationNum > 100) {

            mNotificationNum = 0;

        }

        // A distinct request code per notification stops FLAG_UPDATE_CURRENT from overwriting
        // another live notification's Intent extras until the counter wraps.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                DawnApp.getInstance(),
                mNotificationNum,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification.Builder builder = new Notification.Builder(context);

        // 适配 android 8 以上

        String id = "my_channel_01";

        // Channels are required from API 26. Registering the same id on every call is allowed and
        // does not create duplicates.
        if (android.os.Build.VERSION.SDK_INT >= 26) {

            String description = "channel";

            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(id, description, importance);

            Log.i(TAG, mChannel.toString());

            notificationManager.createNotificationChannel(mChannel);

            builder.setChannelId(id);

        }

        // 必填项

        builder.setContentTitle(title)

                .setContentText(text)

                .setAutoCancel(true)

                .setSmallIcon(R.drawable.def_avatar)

                .setDefaults(-1);

        // PendingIntent 可选项

        builder.setContentIntent(pendingIntent);

        // 显示

        if (notificationManager != null) {

            // The same counter value serves as the id, so each notification stays paired with its
            // PendingIntent.
            notificationManager.notify(mNotificationNum, builder.build());

        }

    }
}
