/*
 * Defines the MRR session contract: observable login state and token, synchronous token and login
 * checks, and fire-and-forget login, logout and direct token setting.
 */
package de.belsanex.busguide.mrr.user;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import solid.optional.Optional;

public interface MrrUserSessionRepository {

    Flowable<State<Boolean>> getLoggedInState();

    Flowable<String> getSessionToken();

    Optional<String> getSessionTokenOptional();

    boolean isLoggedIn();

    /**
     * Returns nothing; the result of the attempt arrives through getLoggedInState.
     */
    void login(String mobileNumber, String pin);

    void logout();

    void setToken(String token);
}
