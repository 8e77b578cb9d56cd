/*
 * Writes secured values under both flag values and reads them back through the same instance and
 * through a fresh one. It inspects the raw SharedPreferences file for the false flag for
 * plaintext, then checks that clearUserData and removeSecured delete only what they should.
 */
package de.belsanex.lib.newticket.domain.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The secured store: values are kept encrypted, apart by their flag, and a logout clears only the
 * logged-in customer's values (flag false).
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesRepositoryImplTest {

    @Test
    public void securedValuesAreEncryptedAndClearUserDataKeepsTheAnonymousOnes() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesRepositoryImpl preferences = new PreferencesRepositoryImpl(context);

        // Two values under flag false and one under true, so the clear below has something to keep
        // and something to drop.
        preferences.securedSave("user_token", "user-secret", false);
        preferences.securedSave("anonymous_token", "anonymous-secret", true);
        preferences.securedSave("last_update", "2019-01-01", false);

        assertEquals("user-secret", preferences.getSecured("user_token", false));
        // The flag separates namespaces: a key stored under false is absent under true.
        assertNull(preferences.getSecured("user_token", true));
        assertTrue(preferences.containsSecured("anonymous_token", true));
        // a new instance reads what the first one wrote
        assertEquals("anonymous-secret", new PreferencesRepositoryImpl(context).getSecured("anonymous_token", true));
        // The false-flag values sit in the "ticket_secured_false" file. No raw stored value may
        // contain "secret", which the plaintext "user-secret" does. Keys are not checked.
        for (Object stored : context.getSharedPreferences("ticket_secured_false", Context.MODE_PRIVATE).getAll().values()) {
            assertFalse(String.valueOf(stored).contains("secret"));
        }

        // Removes both flag-false entries.
        preferences.clearUserData();

        assertFalse(preferences.containsSecured("user_token", false));
        assertNull(preferences.getSecured("last_update", false));
        assertEquals("anonymous-secret", preferences.getSecured("anonymous_token", true));

        // Removes a single flag-true entry by key.
        preferences.removeSecured("anonymous_token", true);
        assertFalse(preferences.containsSecured("anonymous_token", true));
    }
}
