/*
 * Declares the authentication contract: void commands for login, logout, registration and error
 * reset, synchronous queries for the session and anonymous tokens, and rx Observables that report
 * the saved credential, the logged-in state, the registration state and password changes.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.utils.Empty;

import rx.Observable;

import solid.optional.Optional;

public interface AuthRepository {
    void login(LoginCredential credential);

    void logout();

    void register(final RegistrationRequest credential);

    void resetError();

    boolean loggedIn();

    Optional<String> getSessionToken();

    String getOrCreateAnonymousToken();

    void reloadAnonymousToken();

    String getAnonymousEmail();

    void saveUserCredential(LoginCredential credential);

    Observable<Optional<LoginCredential>> getSavedCredential();

    Observable<State<Boolean>> getLoggedInState();

    Observable<State<Empty>> getRegisteredState();

    Observable<Boolean> changePassword();

    void resetChangePassword();

    Optional<String> retryLogin();
}
