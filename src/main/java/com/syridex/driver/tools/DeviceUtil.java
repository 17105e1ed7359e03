package com.syridex.driver.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.syridex.driver.MyApplication;

public class DeviceUtil {

    /**
     * The device's ANDROID_ID, stable for this app on this device. Empty when the application has
     * not been created yet or the id is not available.
     */
    public static String getDiviceID() {
        Context context = MyApplication.getInstance();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    //本地版本名
    public static String getLocalVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
