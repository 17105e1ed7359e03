// Stand-in for the KeepLive library (com.fanjun.keeplive, not served by any registry): shows the
// ongoing foreground notification, reports its taps to the click listener, and reports working.
package com.fanjun.keeplive;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public final class KeepLive {

    public enum RunMode { ENERGY, ROGUE }

    private static final int NOTIFICATION_ID = 13691;
    private static final String CHANNEL_ID = "keep_live";
    private static final String ACTION_CLICK = "com.fanjun.keeplive.CLICK_NOTIFICATION";

    /**
     * This stub ignores runMode and starts no service: it posts the notification from the
     * application and calls onWorking once. The library instead runs its own services, uses the
     * mode to choose how it keeps the process alive, and calls onWorking from them.
     */
    public static void startWork(final Application application, RunMode runMode,
                                 final ForegroundNotification notification, final KeepLiveService service) {
        // Called from Application.attachBaseContext: the work waits until the application is ready.
        new Handler(Looper.getMainLooper()).post(() -> {
            show(application, notification);
            service.onWorking();
        });
    }

    private static void show(Context context, final ForegroundNotification foreground) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                foreground.getForegroundNotificationClickListener().foregroundNotificationClick(c, intent);
            }
        }, new IntentFilter(ACTION_CLICK));
        PendingIntent click = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_CLICK).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, foreground.getTitle(),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(foreground.getTitle())
                .setContentText(foreground.getDescription())
                .setSmallIcon(foreground.getIconRes())
                .setOngoing(true)
                .setContentIntent(click);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
