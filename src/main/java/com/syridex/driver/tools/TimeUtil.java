package com.syridex.driver.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats a time in milliseconds. Locale.US keeps the digits ASCII, since the result is also
     * sent to the server.
     */
    public static String longToTimeStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
