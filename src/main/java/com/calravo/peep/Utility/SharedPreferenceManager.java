/*
 * Wraps one named SharedPreferences file opened in private mode. The getters return the stored
 * value or the caller's default when the key is absent, and each setter saves one key through its
 * own editor using apply().
 */
package com.calravo.peep.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one named SharedPreferences file.
 */
public class SharedPreferenceManager {

    private final SharedPreferences preferences;

    public SharedPreferenceManager(Context context, String prefName) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so an
     * immediate getValue already sees the new value.
     */
    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
