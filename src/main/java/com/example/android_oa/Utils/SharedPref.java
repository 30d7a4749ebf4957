/*
 * Reads and writes strings in a private SharedPreferences file chosen by name. Each getInstance
 * call wraps the preferences for that name.
 */
package com.example.android_oa.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the SharedPreferences of the given name.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    private SharedPref(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPref getInstance(String name, Context context) {
        return new SharedPref(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getSharePrefString(String key) {
        // A missing key reads as "", so callers can't tell it from a stored empty string.
        return preferences.getString(key, "");
    }

    public void putSharePrefString(String key, String value) {
        // apply saves in the background and returns at once; a later read on the same preferences
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
