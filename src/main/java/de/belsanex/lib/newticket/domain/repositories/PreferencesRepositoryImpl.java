/*
 * Keeps ticket shop settings in four private SharedPreferences files. The plain getters and savers
 * go straight to one file. securedSave and getSecured pass values through AES-GCM with one key,
 * which is created on first use and kept Base64-encoded in its own file. The result, IV plus
 * ciphertext in Base64, goes to whichever of two files the boolean picks. Both secured files share
 * the key, so that boolean chooses where a value lives, not whether it is encrypted. Every write
 * uses apply(), so it reaches disk asynchronously.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * The ticket shop's preferences: plain values in one SharedPreferences file, secured values
 * (tokens, credentials, sync timestamps) AES-encrypted in two others. The boolean of the secured
 * methods picks one of the two secured stores; the callers keep the data of the anonymous
 * customer under true and that of the logged-in customer under false, and clearUserData()
 * empties the store under false.
 */
public class PreferencesRepositoryImpl implements AppPreferences {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String KEY_ALIAS = "secured_key";
    /**
     * The GCM nonce length in bytes. encrypt writes it in front of each ciphertext and decrypt
     * reads exactly this many back, so changing it makes every stored value unreadable.
     */
    private static final int IV_LENGTH = 12;

    private final SharedPreferences preferences;
    private final SharedPreferences securedTrue;
    private final SharedPreferences securedFalse;
    private final SharedPreferences keyStore;
    /**
     * Loaded or generated by key() on the first secured call, then cached for the life of this
     * object.
     */
    private SecretKey secretKey;

    public PreferencesRepositoryImpl(Context context) {
        preferences = context.getSharedPreferences("ticket_preferences", Context.MODE_PRIVATE);
        securedTrue = context.getSharedPreferences("ticket_secured_true", Context.MODE_PRIVATE);
        securedFalse = context.getSharedPreferences("ticket_secured_false", Context.MODE_PRIVATE);
        keyStore = context.getSharedPreferences("ticket_secured_key", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValue) {
        return preferences.getStringSet(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void saveStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void securedSave(String key, String value, boolean encrypted) {
        // A null value deletes the entry, so getSecured afterwards returns null.
        if (value == null) {
            removeSecured(key, encrypted);
            return;
        }
        secured(encrypted).edit().putString(key, encrypt(value)).apply();
    }

    /**
     * Null when there is no value or it cannot be decrypted.
     */
    @Override
    public String getSecured(String key, boolean encrypted) {
        String stored = secured(encrypted).getString(key, null);
        return stored == null ? null : decrypt(stored);
    }

    @Override
    public boolean containsSecured(String key, boolean encrypted) {
        // True for any stored entry, including one that getSecured cannot decrypt and reports as
        // null.
        return secured(encrypted).contains(key);
    }

    @Override
    public void removeSecured(String key, boolean encrypted) {
        secured(encrypted).edit().remove(key).apply();
    }

    @Override
    public void clearUserData() {
        // Only the false store is emptied. The true store, the plain preferences and the key file
        // are kept, so values saved under true still decrypt.
        securedFalse.edit().clear().apply();
    }

    private SharedPreferences secured(boolean encrypted) {
        return encrypted ? securedTrue : securedFalse;
    }

    /**
     * Synchronized so that two first callers cannot each generate and save a different key. Values
     * encrypted with a replaced key would decrypt to null.
     */
    private synchronized SecretKey key() throws GeneralSecurityException {
        if (secretKey == null) {
            String stored = keyStore.getString(KEY_ALIAS, null);
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                secretKey = generator.generateKey();
                keyStore.edit().putString(KEY_ALIAS, Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP)).apply();
            } else {
                secretKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
        }
        return secretKey;
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for each value, so the same text saved twice gives two different
            // stored strings.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(UTF_8));
            // The layout is IV, then ciphertext with its 16-byte tag. For "abc" that is 12 + 3 +
            // 16 = 31 bytes, which gives 44 Base64 characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Unchecked, so securedSave throws instead of quietly saving nothing.
            throw new IllegalStateException("Cannot encrypt a secured value", e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the rest is ciphertext plus tag. A value that was
            // altered or encrypted with another key fails the tag check in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.e(e, "Cannot decrypt a secured value");
            return null;
        }
    }
}
