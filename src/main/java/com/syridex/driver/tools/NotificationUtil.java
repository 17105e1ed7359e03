/*
 * Turns a pushed text message into an in-app broadcast, a system notification, a wake-up of the
 * screen, a sound and a vibration. The public sendNotification parses JSON messages into a
 * PushOrderBean and broadcasts the raw text. It then stops for codes 2 and 3, forces a logout for
 * code 8, or prepares a MainActivity intent, and hands off to the private overload. That overload
 * picks the channel-based builder on Android O and later or the legacy builder below it, then
 * calls playSound. The static fields mContext, notificationManager, code and notify_Id are written
 * by sendNotification and read by the later steps, so playSound and the builders need a prior
 * sendNotification call.
 */
package com.syridex.driver.tools;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.syridex.driver.R;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.bean.PushOrderBean;

public class NotificationUtil {

    /**
     * Set on each sendNotification call and reused by the builder and channel methods, which do
     * not look it up themselves.
     */
    private static NotificationManager notificationManager;
    /**
     * Every notification is posted under this single id, so a new message replaces the one already
     * in the status bar.
     */
    private static final int NOTIFY_ID = 0;
    /**
     * Order id of the last parsed JSON message, used as the PendingIntent request code; a
     * plain-text message keeps the previous value.
     */
    private static int notify_Id;
    /**
     * Code of the last parsed JSON message; playSound reads it to choose the tone, so a plain-text
     * message sounds like the message before it.
     */
    private static int code;
    private static final String CHANNEL_SUB = "chat";
    private static final String CHANNEL_NAME_SUB = "消息";
    /**
     * Context kept from the last sendNotification call; playSound and both builder methods depend
     * on it being set.
     */
    private static Context mContext;
    private static Vibrator mVibrator;
    /**
     * Holds the last ringtone started; each playSound call replaces it.
     */
    private static Ringtone ringtone;

    public static void sendNotification(Context context, String message, int orderId) {
        // Wakes the screen before any parsing, so even codes 2 and 3, which post nothing, turn the
        // display on.
        brightScreen();
        Log.e("sendNotification--1-",message);
        Intent intent=new Intent();
        Intent intent1 = new Intent(context, MainActivity.class);
        mContext=context;
        String msg;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A JSON object that contains "order_id" or "code" is parsed; any other text is plain.
        if (message.trim().startsWith("{") && (message.contains("order_id") || message.contains("code"))) {
            // Parsing runs only on text that passed the brace and key check above.
            PushOrderBean pushOrderBean = new Gson().fromJson(message, PushOrderBean.class);
            notify_Id = pushOrderBean.getOrder_id();
            code = pushOrderBean.getCode();
            msg = pushOrderBean.getMsg();

            // The broadcast is sent for every parsed message before the code checks, so receivers
            // also get codes 2 and 3, which never reach the notification bar.
            intent.setAction("com.webSocket");
            intent.putExtra("message",message);
            mContext.sendBroadcast(intent);

            //code 2 和 3 只广播，不弹通知
            if (pushOrderBean.getCode() == 3) {
                return;
            } else if (pushOrderBean.getCode() == 2) {
                return;
            }else if (code==8){
                // Code 8 clears the PrefUtils store, closes the open activities and opens
                // LoginActivity, then still falls through to post a notification with a bare
                // MainActivity intent.
                PrefUtils.removeAll();
                CommonApp.finishAllActivity();
                context.startActivity(new Intent(context, LoginActivity.class));


            } else {
                // Codes 1, 9, 12, 13, 14 and 20 attach the raw message and task flags to the tap
                // intent; any other code posts a notification whose tap opens MainActivity with no
                // extras.
                switch (code) {
                    case 1:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);

                        Log.e("zhuo","来了新订单");
                        break;
                    case 9:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);
                        break;
                    case 13:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);
                        break;
                    case 14:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);
                        break;
                    case 12:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);
                        break;
                    case 20:
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("message",message);
                        break;
                }
            }
        } else {
            // Plain text becomes the notification body unchanged; notify_Id and code are left from
            // the last JSON message.
            msg = message;
        }
        sendNotification(context, intent1, context.getString(R.string.app_name), msg, notify_Id, R.drawable.avatar_driver);
        Log.e("sendNotification--2-",message);
    }

    /**
     * Each call acquires a new wake lock that releases itself after ten seconds, and
     * sendNotification reaches this twice per message.
     */
    private static void brightScreen() {
        PowerManager pm = (PowerManager) MobSDK.getContext().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Notification");
        wakeLock.acquire(10 * 1000);
    }

    public static void playSound() {
        mVibrator= (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        Uri notification;
        // Code 1 plays the tone bundled in the app's raw resources; every other code, including
        // one left over from an earlier message, uses the device's default notification sound.
        if (code==1){
            notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.ruby);
        }else {
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        ringtone = RingtoneManager.getRingtone(mContext, notification);
        ringtone.play();
        // Pattern {0,1000,0,0} starts at once, vibrates for 1000 ms and then has two zero-length
        // segments; repeat index -1 means it runs once.
        mVibrator.vibrate(new long[]{0,1000,0,0},-1);

    }

    private static void sendNotification(Context context, Intent intent, String title, String content, int notifyId, int smallIcon) {
        brightScreen();
        // FLAG_UPDATE_CURRENT with the order id as request code means a second message for the
        // same order updates that PendingIntent's extras, while different orders get separate
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O version
            createNotificationChannel(CHANNEL_SUB, CHANNEL_NAME_SUB);

            sendSubscribeMsg(pendingIntent, title, content);

        } else {
            sendChatMsg(pendingIntent, title, content);
        }
        playSound();

    }

    public static boolean isOpenNotification(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();
    }

    /**
     * On Lollipop and later it opens the app's notification settings, passing the package and uid
     * as extras; on KitKat it opens the app details screen; below KitKat the intent carries no
     * action.
     */
    public static void openNotification(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void sendChatMsg(PendingIntent pendingIntent, String title, String content) {
        // Legacy builder with no channel id, used only below Android O; the posted notification
        // hides its content on the lock screen through VISIBILITY_PRIVATE.
        NotificationCompat.Builder nofiBuilder = new NotificationCompat.Builder(mContext);
        nofiBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(content) //设置通知栏显示内容
                .setTicker(title) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setOnlyAlertOnce(true)//只在通知到达时alert一次，后面新通知就没有声音和震动
                .setContentIntent(pendingIntent) //设置通知栏点击意图
                .setSmallIcon(R.drawable.home_logo_bg)//设置通知小ICON
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon))
                .setAutoCancel(true)//在通知栏上点击此通知后自动清除此通知
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        notificationManager.notify(NOTIFY_ID, nofiBuilder.build());

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void sendSubscribeMsg(PendingIntent pendingIntent, String title, String content) {
        // Routes the notification to CHANNEL_SUB, so sound, lights and heads-up behaviour come
        // from the channel settings made in createNotificationChannel.
        NotificationCompat.Builder nofiBuilder = new NotificationCompat.Builder(mContext, CHANNEL_SUB);
        nofiBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(content) //设置通知栏显示内容
                .setTicker(title) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setOnlyAlertOnce(true)//只在通知到达时alert一次，后面新通知就没有声音和震动
                .setContentIntent(pendingIntent) //设置通知栏点击意图
                .setSmallIcon(R.drawable.home_logo_bg)//设置通知小ICON
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon))
                .setAutoCancel(true)//在通知栏上点击此通知后自动清除此通知
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        notificationManager.notify(NOTIFY_ID, nofiBuilder.build());

    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(String channelId, String channelName) {
        // IMPORTANCE_HIGH lets the notification appear as a heads-up banner; the channel keeps
        // content private on the lock screen, blinks red and does not override Do Not Disturb.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setBypassDnd(false);
        notificationManager.createNotificationChannel(notificationChannel);
    }


}
