/*
 * Keeps a foreground service running with a bare notification. On API 26 and later it first
 * creates a high-importance channel. On API 18 and later it also starts InnerService, which enters
 * the foreground under the same notification id and, about 100 ms later, leaves the foreground,
 * cancels that id and stops itself. Below API 18 the service goes to the foreground with an empty
 * Notification and starts no inner service.
 */
package com.syridex.driver.activity.keeplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class KeepLiveService extends Service {

    /**
     * Both the outer service and InnerService post under this id, so InnerService's cancel targets
     * the same id.
     */
    public static final int NOTIFICATION_ID = 17;

    /**
     * Must match the channel created in onCreate. InnerService keeps its own field with the same
     * value.
     */
    public String channelId = "channelId";
    private String channelName = "channelName";

    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("kkkk","保活进程开启");
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else {
            // The channel is created before startForeground because on API 26 and later the
            // notification names this channel id.
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//创建渠道
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            startForeground(NOTIFICATION_ID, getNotification());
            //开启内部Service
            startService(new Intent(this, InnerService.class));
        }
    }

    private Notification getNotification(){

        // No icon, title or text is set, so the notification carries only the builder's defaults.
        Notification.Builder builder = new Notification.Builder(this);//实例化Notification构造器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果系统为Android8.0或更高
            builder.setChannelId(channelId);//设置渠道id
        }
        return builder.build();

    }
    public static class InnerService extends Service {

        public String channelId = "channelId";
        @Override
        public void onCreate() {
            super.onCreate();
            startForeground(NOTIFICATION_ID, getNotification());
            // The Handler is created in onCreate, which runs on the main thread, so the Runnable
            // runs there after 100 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passing true removes the notification along with the foreground state, and
                    // the cancel below clears the id from the manager as well.
                    stopForeground(true);
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
                    stopSelf();
                }
            },100);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        private Notification getNotification(){

            Notification.Builder builder = new Notification.Builder(this);//实例化Notification构造器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果系统为Android8.0或更高
                // InnerService never creates this channel itself. It depends on the outer service,
                // which creates the channel before it starts InnerService.
                builder.setChannelId(channelId);//设置渠道id
            }
            return builder.build();

        }

    }
}
