/*
 * Backs PreferencesRepository with the app's private SharedPreferences file, opened once in the
 * constructor. Each getter reads through with the given default or a fixed one. Each write or
 * remove opens its own editor and calls apply, so the in-memory value changes at once while the
 * disk write happens later.
 */
package de.belsanex.busguide.core.domain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the settings in one private SharedPreferences file; writes are applied asynchronously.
 */
public class PreferencesRepositoryImpl implements PreferencesRepository {

    /**
     * Package-private, so code in this package can name the same file. Changing the string makes
     * the repository read a different, empty file, and every stored setting is lost to it.
     */
    static final String PREFERENCES_NAME = "core_preferences";

    private final SharedPreferences preferences;

    public PreferencesRepositoryImpl(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public boolean getBoolean(String key) {
        // A missing key gives false. A key stored with another type makes SharedPreferences throw
        // ClassCastException instead.
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key) {
        // A stored 0 and a missing key both give 0; use contains to tell them apart.
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        // Returns defValue, which may be null, when the key is missing.
        return preferences.getString(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        // With SharedPreferences, putting a null value removes the key, so a later getString
        // returns its default.
        preferences.edit().putString(key, value).apply();
    }
}
