/*
 * Keeps one default SharedPreferences instance for typed reads and writes. It also maps the device
 * locale's language code to a label and maps a label back to a Locale. init must run before any
 * get, commit or remove call, because they use mSharedPreferences without a null check.
 * switchLanguage applies the chosen locale to the app's resources and saves the label under
 * "language", so isLanguage and switchLanguage round-trip: "fr" gives "French", and "French" sets
 * Locale.FRENCH.
 */
package com.syridex.driver.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

/**
 * Shared Preferences操作
 */
public class PreferenceUtil {
    private static SharedPreferences mSharedPreferences;
    /**
     * Replaced by a fresh editor on every write, so no pending edits carry over between calls.
     */
    private static SharedPreferences.Editor mEditor;

    public static void init(Context context) {
        // Only the first call binds the store; later calls with another context keep the original
        // instance.
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static String isZh(Context context) {

        String language = context.getResources().getConfiguration().locale.getLanguage();
        Log.e("默认语言",language);
        // Matching uses endsWith on the language code, and unmatched languages return lower-case
        // "english", unlike isLanguage's "English".
        if (language.endsWith("en")){
            return "English";
        }else if (language.endsWith("zh")){
            return "China";
        }else if (language.endsWith("it")){
            return "Italy";
        }else {
            return "english";
        }
    }


    public static String isLanguage(Context context) {

        Locale locale = context.getResources().getConfiguration().locale;

        String language =locale.getLanguage();
        Log.e("当前手机语言",locale.getLanguage());
        // en, zh and it match by suffix, while es, fr and ar need an exact match; any other
        // language falls back to "English".
        if (language.endsWith("en")){
            return "English";
        }else if (language.endsWith("zh")){
            return "China";
        }else if (language.endsWith("it")){
            return "Italy";
        }else if (language.equals("es")){
            return "Spain";
        }else if (language.equals("fr")){
            return "French";
        }else if (language.equals("ar")){
            return "Arabic";
        }else {
            return "English";
        }
    }

    /**
     * 清空某个key
     */
    public static void removeKey(String key){
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        mEditor.commit();
    }
    /**
     * 清空所有
     */
    public static void removeAll(){
        mEditor = mSharedPreferences.edit();
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * set String
     */
    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * get String
     */
    public static String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * set Int
     */
    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * get int
     */
    public static int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    /**
     * set Boolean
     */
    public static void commitBoolean(String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * get Boolean
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     *   切换语言
     */
   public static void switchLanguage(Context context, String language) {
       Log.e("设置语言",language);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
       // A label with no matching branch leaves the current locale unchanged, but the label is
       // still saved below.
       if (language.equals("English")){
           config.locale = Locale.ENGLISH;
       }else if (language.equals("China")){
           config.locale = Locale.SIMPLIFIED_CHINESE;
       }else if (language.equals("Italy")){
           config.locale = Locale.ITALY;
       }else if (language.equals("Spain")){
           config.locale=new Locale("es");
       }else if (language.equals("French")){
           config.locale=Locale.FRENCH;
       }else if (language.equals("Arabic")){
           config.locale=new Locale("ar");
       }
        // updateConfiguration applies the locale to this Resources object, so only text loaded
        // after this call uses the new language.
        resources.updateConfiguration(config, dm);
        PreferenceUtil.commitString("language", language);
    }
}
