/*
 * One BroadcastReceiver, registered in the constructor, turns the screen-on, screen-off and
 * user-present broadcasts into the matching listener calls on the main thread. Each instance must
 * be stopped once with stopScreenReceiverListener. The receiver is never registered again, so a
 * second stop makes unregisterReceiver throw.
 */
package com.syridex.driver.activity.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock to a listener from construction until
 * stopScreenReceiverListener.
 */
public class ScreenReceiverUtil {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private final BroadcastReceiver mReceiver;

    public ScreenReceiverUtil(Context context, final ScreenStateListener listener) {
        mContext = context;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    listener.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The screen on and off broadcasts reach only receivers registered in code, not ones
        // declared in the manifest, which is why the filter is built here.
        mContext.registerReceiver(mReceiver, filter);
    }

    public void stopScreenReceiverListener() {
        mContext.unregisterReceiver(mReceiver);
    }
}
