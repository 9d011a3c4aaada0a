package com.selvonix.wooyhmerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (login name, password, token, hotel name) in one SharedPreferences file.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when nothing is stored under key, never null.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void delString(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void clearShare(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
