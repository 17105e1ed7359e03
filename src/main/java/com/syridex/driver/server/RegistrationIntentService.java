package com.syridex.driver.server;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import push.standin.PushService;

/**
 * Fetches this install's push token and announces it locally as "com.example.pushtest.COMPLETED"
 * with extra "token" (received by LoginActivity and MainActivity).
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = PushService.getToken(this);
        Log.e("RegistrationService", "push token obtained");
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("com.example.pushtest.COMPLETED").putExtra("token", token));
    }
}
