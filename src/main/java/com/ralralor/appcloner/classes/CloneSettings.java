/*
 * Reads typed values from the private shared-preferences file named cloner_settings. Each getter
 * returns the caller's default when the key has never been written.
 */
package com.ralralor.appcloner.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The clone's settings, which the cloner writes into the clone's own preferences.
 */
public class CloneSettings {
    private static final String PREFERENCES_NAME = "cloner_settings";

    private final SharedPreferences mPreferences;

    private CloneSettings(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * A new wrapper is made on every call, but all of them read the same preferences file, so
     * values are the same whichever instance is used.
     */
    public static CloneSettings getInstance(Context context) {
        return new CloneSettings(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    public int getInteger(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }
}
