package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.utils.Empty;

import rx.Observable;

import s.c.a_2;

/**
 * login and register return nothing to the caller; results are observed through getLoggedInState()
 * and getRegisteredState().
 */
public interface AuthRepository {
    void login(LoginCredential credential);

    void logout();

    void register(final RegistrationRequest credential);

    void resetError();

    boolean loggedIn();

    a_2<String> getSessionToken();

    String getOrCreateAnonymousToken();

    void reloadAnonymousToken();

    String getAnonymousEmail();

    void saveUserCredential(LoginCredential credential);

    Observable<a_2<LoginCredential>> getSavedCredential();

    Observable<State<Boolean>> getLoggedInState();

    Observable<State<Empty>> getRegisteredState();

    Observable<Boolean> changePassword();

    void resetChangePassword();

    a_2<String> retryLogin();
}
