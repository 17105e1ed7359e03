/*
 * Declares a broadcast receiver whose onReceive ignores every intent it gets.
 */
package com.syridex.driver.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
