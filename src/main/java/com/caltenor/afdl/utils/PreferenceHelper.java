/*
 * Wraps one SharedPreferences file behind a shared instance. init must run first, because every
 * getter and putter uses the file it opens. Writes go through apply, so they reach memory at once
 * and reach disk in the background.
 */
package com.caltenor.afdl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, opened by init under the given name.
 */
public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();
    private SharedPreferences preferences;

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public void init(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app; calling init again switches to another file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
