/*
 * Key-value preference storage: typed getters return the given default when a key has no value,
 * and matching save methods write values. The secured methods carry an encrypted flag on each
 * save, read, contains and remove call.
 */
package de.belsanex.lib.newticket.domain.repositories;

import java.util.Set;

public interface AppPreferences {

	String getString(String key, String defValue);

	Set<String> getStringSet(String key, Set<String> defValue);

	int getInt(String key, int defValue);

	boolean getBoolean(String key, boolean defValue);

	void saveString(String key, String value);

	void saveStringSet(String key, Set<String> value);

	void saveInt(String key, int value);

	void saveBoolean(String key, boolean value);

	void securedSave(String key, String value, boolean encrypted);

	String getSecured(String key, boolean encrypted);

	boolean containsSecured(String key, boolean encrypted);

	void removeSecured(String key, boolean encrypted);

	void clearUserData();

}
