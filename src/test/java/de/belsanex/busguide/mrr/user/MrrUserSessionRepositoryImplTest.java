/*
 * Runs MrrUserSessionRepositoryImpl under Robolectric, with a real Context and a lambda
 * MrrSessionApi that records the credentials and then either fails or returns a login key. The
 * test follows a failed login, a successful login, a new instance that finds the stored key, and a
 * logout that removes the key for later instances as well.
 */
package de.belsanex.busguide.mrr.user;

import static de.belsanex.busguide.mrr.MrrTestDoubles.IMMEDIATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MrrUserSessionRepositoryImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<MrrLoginCredential> sent = new ArrayList<>();
    /**
     * When true, the fake API answers with an IOException instead of a key.
     */
    private boolean refuse;

    private final MrrSessionApi api = credentials -> {
        sent.add(credentials);
        if (refuse) {
            return Single.error(new IOException("wrong pin"));
        }
        return Single.just(new AutoValue_MrrLoginResponse("LOGINKEY"));
    };

    @Test
    public void loginKeepsTheKeyAcrossRestartsAndLogoutRemovesIt() {
        MrrUserSessionRepositoryImpl repository = new MrrUserSessionRepositoryImpl(context, api, IMMEDIATE);
        // Robolectric sets up a fresh application for each test, so no key from earlier is stored
        // here.
        assertFalse(repository.isLoggedIn());

        refuse = true;
        repository.login("01701234567", "1234");
        assertFalse(repository.isLoggedIn());
        // A failed login shows up as an error State in getLoggedInState, and no key is kept.
        assertTrue(repository.getLoggedInState().blockingFirst().isError());

        refuse = false;
        repository.login("01701234567", "1234");
        // Index 1 is the second, successful attempt; index 0 holds the refused one.
        assertEquals("01701234567", sent.get(1).mobile());
        assertEquals("1234", sent.get(1).pin());
        assertEquals("LOGINKEY", repository.getSessionToken().blockingFirst());

        // a new instance (app restart) reads the stored key
        MrrUserSessionRepositoryImpl restarted = new MrrUserSessionRepositoryImpl(context, api, IMMEDIATE);
        assertTrue(restarted.isLoggedIn());

        restarted.logout();
        assertFalse(restarted.isLoggedIn());
        // A third instance also finds no key, so logout cleared the stored value, not just this
        // instance's view of it.
        assertFalse(new MrrUserSessionRepositoryImpl(context, api, IMMEDIATE).isLoggedIn());
    }
}
