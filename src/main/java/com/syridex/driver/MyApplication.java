/*
 * Application subclass that sets up app-wide services in two phases. attachBaseContext registers a
 * foreground/background listener, sets the Facebook application id and starts keep-alive. onCreate
 * then records the singleton instance and initialises MobSDK and PrefUtils. Both foreground and
 * background switches restart the WsManager connection.
 */
package com.syridex.driver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.ForegroundNotificationClickListener;
import com.fanjun.keeplive.config.KeepLiveService;
import com.mob.MobSDK;
import com.syridex.driver.socket.ForegroundCallbacks;
import com.syridex.driver.socket.WsManager;
import com.syridex.driver.tools.PrefUtils;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null if it is called before onCreate has run,
     * including from anything started in attachBaseContext.
     */
    private static MyApplication mInstance;
    public static boolean isGoogle;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so mInstance is still null at this point and PrefUtils has not yet
        // been initialised by this class.
        initAppStatusListener();
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        //保活
        startKeepLive();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        PrefUtils.init(this, getPackageName());
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    private void initAppStatusListener() {
        // Both transitions do the same thing: drop the current WsManager connection, then
        // reconnect it, so the socket is rebuilt every time the app changes visibility.
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override public void onBecameForeground() {
                WsManager.getInstance().disconnect();
                WsManager.getInstance().reconnect();
            }

            @Override public void onBecameBackground() {
                WsManager.getInstance().disconnect();
                WsManager.getInstance().reconnect();
            }
        });
    }

    public void startKeepLive() {
        ForegroundNotification foregroundNotification = new ForegroundNotification(getString(R.string.app_name), getString(R.string.app_running), R.mipmap.icon,
                new ForegroundNotificationClickListener() {
                    @Override
                    public void foregroundNotificationClick(Context context, Intent intent) {

                    }
                });
        // Starts keep-alive in ROGUE mode with the notification built above. Both service
        // callbacks are empty, so nothing reacts to the working or stopped states, and tapping the
        // notification does nothing either.
        KeepLive.startWork(this, KeepLive.RunMode.ROGUE, foregroundNotification,
                new KeepLiveService() {
                    /**
                     * 运行中
                     */
                    @Override
                    public void onWorking() {

                    }

                    /**
                     * 服务终止
                     */
                    @Override
                    public void onStop() {

                    }
                }
        );
    }
}
