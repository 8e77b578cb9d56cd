package de.belsanex.busguide.core.domain;

/**
 * Key-value settings of the app. A getter without a default returns false or 0 for a key never
 * stored.
 */
public interface PreferencesRepository {

    boolean contains(String key);

    void remove(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key);

    int getInt(String key, int defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
