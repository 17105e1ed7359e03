package com.syridex.driver.tools;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UserInfo {

    /**
     * Two decimals, rounded half up, always with '.' whatever the locale, since the result is
     * also parsed and sent to the server. "" (the PrefUtils default) gives "0.00".
     */
    public static String decimalFormatTwo(String num) {
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        return new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
