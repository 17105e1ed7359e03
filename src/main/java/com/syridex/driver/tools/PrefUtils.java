/*
 * Static wrappers over three SharedPreferences files. "account_sp" is opened per call for the
 * account and code values. The shared sp field is set by init(name) and backs the typed getters
 * and setters. DEFAULT_SP_NAME stores objects as Gson JSON under their class name. Methods on sp
 * need init first, and only getDriverId checks for a null store and returns 0. All writes use
 * commit, which is synchronous.
 */
package com.syridex.driver.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 保存数据
 */
public class PrefUtils {
    private static final String DEFAULT_SP_NAME = "default_sp";
    /**
     * Assigned only by init; every typed accessor except getDriverId uses it without a null check.
     */
    public static SharedPreferences sp;

    public static void setAccount(Context mContext, String account) {
        mContext.getSharedPreferences("account_sp", Context.MODE_PRIVATE).edit().putString("account", account).commit();
    }

    public static String getAccount(Context mContext) {
        return mContext.getSharedPreferences("account_sp", Context.MODE_PRIVATE).getString("account", "");
    }

    public static void setCode(Context mContext, String code) {
        mContext.getSharedPreferences("account_sp", Context.MODE_PRIVATE).edit().putString("code", code).commit();
    }

    public static String getCode(Context mContext) {

        return mContext.getSharedPreferences("account_sp", Context.MODE_PRIVATE).getString("code", "");
    }

    public static void init(Context context, String SP_NAME) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean isOpen) {
        sp.edit().putBoolean(key, isOpen).commit();
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void setString(String key, String str) {
        sp.edit().putString(key, str).commit();
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void setDriverId(int driverId) {
        sp.edit().putInt("driver_id", driverId).commit();
    }

    public static int getDriverId() {
        if (sp == null)
            return 0;
        return sp.getInt("driver_id", 0);
    }

    /**
     * Clears only the file chosen in init; "account_sp" and the object file keep their values.
     */
    public static void removeAll() {
        sp.edit().clear().commit();
    }



    /**
     * 获取某一object
     *
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        // A missing key, an empty string or JSON that Gson cannot parse all yield null.
        String value = getString(context, getKey(clazz), null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new Gson().fromJson(value, clazz);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 缓存对象类到SP
     */
    public static void putObject(Context context, Object entity) {
        // Keyed by the runtime class, so a subclass instance is stored under the subclass name and
        // must be read back with that class.
        putString(context, getKey(entity.getClass()), new Gson().toJson(entity));

    }
    /**
     * 移除缓存的Object类
     */
    public static void removeObject(Context context, Class<?> classz) {
        remove(context, getKey(classz));
    }

    /**
     * 获取object的在SharedPreferences中的key
     */
    public static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences.Editor sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.commit();
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences.Editor sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }
}
