package com.syridex.driver.tools;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings from the current time and from unix timestamps in seconds.
 */
public class DateTool {

    //当前时间
    public static String getTodayDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Formats a timestamp in seconds, as the server sends it. An empty or null value gives "".
     */
    public static String getTimeTimestamp(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(time) * 1000L));
    }

    //当前时间戳(秒)
    public static String getCurrentTimeTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
