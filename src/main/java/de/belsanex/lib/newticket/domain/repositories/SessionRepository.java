/*
 * Manages the login session as a stream of State values carrying an optional token, plus
 * registration results, a change-password flag and an anonymous account token. Public action
 * methods push onto relays, and the constructor wires each relay into a pipeline that calls
 * LoginApi and feeds sessionTokenState or registeredState. Tokens and credentials persist in
 * AppPreferences secured storage under the keys user_token, user_credential, anonymous_credential
 * and anonymous_token, and the boolean argument selects which of two stores is used. Whenever the
 * logged-in state reads false, stored user data is cleared. retryLogin and
 * getOrCreateAnonymousToken block the calling thread until the API answers.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.LoginResponse;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.utils.Empty;

import app.schedulers.SchedulerTransformer;
import app.network.service.LoginApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import solid.optional.Optional;

import timber.log.Timber;

import java.io.IOException;
import java.util.UUID;

public class SessionRepository implements AuthRepository {

    private LoginApi api;
    private SchedulerTransformer schedulers;
    private Moshi moshi;
    private AppPreferences storage;

    /**
     * Each action relay is subscribed once in the constructor; a PublishRelay keeps no past
     * values, so it only forwards actions sent after those subscriptions exist.
     */
    private PublishRelay<LoginCredential> loginRelay = PublishRelay.create();
    private PublishRelay<Empty> logoutRelay = PublishRelay.create();
    private PublishRelay<RegistrationRequest> registerRelay = PublishRelay.create();
    private PublishRelay<Empty> resetErrorRelay = PublishRelay.create();
    private PublishRelay<Boolean> changePasswordRelay = PublishRelay.create();
    /**
     * Starts false; changePassword waits on it until it becomes true, and it replays the latest
     * flag to new subscribers.
     */
    private BehaviorRelay<Boolean> changePasswordState = BehaviorRelay.create(false);
    /**
     * The single source of session state; it is seeded from the stored token so that a kept login
     * survives a restart.
     */
    private BehaviorRelay<State<String>> sessionTokenState;
    private PublishRelay<State<Empty>> registeredState = PublishRelay.create();

    public SessionRepository(LoginApi api, SchedulerTransformer schedulers, Moshi moshi, AppPreferences storage) {
        this.api = api;
        this.schedulers = schedulers;
        this.moshi = moshi;
        this.storage = storage;

        // Must exist before the pipelines below, because they read its current value with
        // getValue.
        sessionTokenState = BehaviorRelay.create(getInitialTokenState());

        // Each login emits loading with the current token, then idle with the new token or an
        // error. Because flatMap is used, overlapping logins all run and their results arrive in
        // completion order.
        loginRelay
                .doOnNext(__ -> Timber.tag("sessionTokenState").e("action login "))
                .flatMap(loginCredential ->
                        loginWithCredential(loginCredential)
                                .map(State::idle)
                                .onErrorReturn(State::error)
                                .compose(schedulers.applySchedulers())
                                .startWith(State.loading(sessionTokenState.getValue().data().orNull()))
                )
                .subscribe(sessionTokenState);

        // Logout runs only when a token is present. It emits idle with no token at once, drops any
        // server response and only logs server errors, so the session ends whether or not the API
        // call succeeds.
        logoutRelay
                .doOnNext(__ -> Timber.tag("sessionTokenState").e("action logout "))
                .map(__ -> sessionTokenState.getValue().data())
                .filter(Optional::isPresent)
                .flatMap(token ->
                        api.logout(token.get())
                                .onErrorResumeNext(throwable -> {
                                    Timber.w(throwable, "Error during logout.");
                                    return Observable.empty();
                                })
                                .flatMap(__ -> Observable.<State<String>>empty())
                                .compose(schedulers.applySchedulers())
                                .startWith(State.idle())
                )
                .onErrorResumeNext(throwable -> {
                    Timber.w(throwable, "Error during logout.");
                    return Observable.empty();
                })
                .doOnNext(__ -> saveUserToken(null))
                .subscribe(sessionTokenState);

        // Registration reports to registeredState, not to the session: loading first, then idle
        // carrying EMPTY, or an error.
        registerRelay
                .doOnNext(__ -> Timber.tag("sessionTokenState").e("action resetError "))
                .flatMap(request -> api.register(request)
                        .map(s -> State.idle(Empty.EMPTY))
                        .onErrorReturn(State::error)
                        .compose(schedulers.applySchedulers())
                        .startWith(State.loading()))
                .subscribe(registeredState);

        // Re-emits the current state as idle with its token kept, which drops a loading or error
        // status.
        resetErrorRelay
                .doOnNext(__ -> Timber.tag("sessionTokenState").e("action resetError "))
                .map(__ -> sessionTokenState.getValue().toIdle())
                .subscribe(sessionTokenState);

        // Any state with data that is false or absent clears stored user data. This includes the
        // initial value when no token is stored, and a login's loading state when no prior token
        // exists.
        getLoggedInState()
                .map(state -> state.data().or(false))
                .filter(loggedIn -> !loggedIn)
                .subscribe(__ -> storage.clearUserData());

        // Only whether a token is present is logged, never the token itself
        sessionTokenState.subscribe(sessionState -> Timber.tag("sessionTokenState")
                .e("state " + sessionState.mapData(token -> Optional.of(token.isPresent()))));


        // Forwards every flag into the BehaviorRelay so that changePassword can see a value set
        // before it subscribed.
        changePasswordRelay.subscribe(changePasswordState);
    }

    @Override
    public void login(LoginCredential loginCredential) {
        loginRelay.call(loginCredential);
    }

    /**
     * The relay always holds a value, so take(1) returns at once; the result is true only if the
     * data is present and true.
     */
    @Override
    public boolean loggedIn() {
        return getLoggedInState()
                .take(1)
                .map(State::data)
                .map(s -> s.isPresent() && s.get())
                .toBlocking()
                .single();
    }

    @Override
    public Observable<State<Boolean>> getLoggedInState() {
        return sessionTokenState
                .map(state -> state.mapData(s -> Optional.of(s.isPresent())));
    }

    /**
     * Logs in again with the saved credential and forces keepLoggedIn, so the new token is stored.
     * With no saved credential, or a null email, the result is idle with no token. The state is
     * returned to the caller at once, and is only later published on the main thread.
     */
    @Override
    public synchronized Optional<String> retryLogin() {
        State<String> state = getSavedCredential()
                .filter(Optional::isPresent)
                .filter(credentialOptional -> credentialOptional.get().email() != null)
                .flatMap(loginCredentialOptional -> {
                    LoginCredential loginCredential = loginCredentialOptional.get();
                    return loginWithCredential(loginCredential.withKeepLoggedIn(true));
                })
                .map(State::idle)
                .onErrorReturn(State::error)
                .toBlocking()
                .singleOrDefault(State.idle());

        // Publish the result on the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            Timber.tag("sessionTokenState").e("action retryLogin "
                    + state.mapData(token -> Optional.of(token.isPresent())));
            sessionTokenState.call(state);
        });
        return state.data();
    }

    /**
     * A null or empty token deletes the stored entry rather than saving it.
     */
    private void saveUserToken(String token) {
        if (token != null && !TextUtils.isEmpty(token)) {
            storage.securedSave("user_token", token, false);
        } else {
            storage.removeSecured("user_token", false);
        }
    }

    /**
     * Side effects run in order: push the change-password flag, save the credential, then store
     * the token only if keepLoggedIn is set. Otherwise the stored token is removed, so a
     * non-persistent login erases one saved earlier.
     */
    private Observable<String> loginWithCredential(LoginCredential loginCredential) {
        return api.login(loginCredential)
                .doOnNext(data -> {
                    changePasswordRelay.call(data.changePassword());
                })
                .map(LoginResponse::token)
                .doOnNext(token -> {
                    saveUserCredential(loginCredential);
                    saveUserToken(loginCredential.keepLoggedIn() ? token : null);
                });
    }

    /**
     * Emits a single true once the flag is, or already was, true, then completes; false values
     * never reach the subscriber.
     */
    @Override
    public Observable<Boolean> changePassword() {
        return changePasswordState
                .filter(flag -> flag)
                .take(1)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public void resetChangePassword() {
        changePasswordRelay.call(false);
    }

    @Override
    public void register(RegistrationRequest request) {
        registerRelay.call(request);
    }

    @Override
    public Observable<State<Empty>> getRegisteredState() {
        return registeredState;
    }

    @Override
    public void logout() {
        logoutRelay.call(Empty.EMPTY);
    }

    @Override
    public void resetError() {
        resetErrorRelay.call(Empty.EMPTY);
    }

    /**
     * Reads the latest state, so during a login it returns the prior token carried by the loading
     * state.
     */
    @Override
    public Optional<String> getSessionToken() {
        return sessionTokenState.getValue().data();
    }

    /**
     * Synchronized so that concurrent callers don't each register an account. The token comes
     * from, in order: the stored anonymous token; a login with the stored anonymous credential; or
     * a newly registered random account, whose credential is saved only after registration
     * succeeds. Tokens from the last two paths are saved, and an API error makes toBlocking throw.
     */
    @Override
    public synchronized String getOrCreateAnonymousToken() {
        Timber.d("=== getOrCreateAnonymousToken 1 " + Thread.currentThread().getId());
        String value = Observable.just(getAnonymousToken())
                .filter(Optional::isPresent)
                .map(Optional::get)
                .switchIfEmpty(
                        Observable.just(getAnonymousCredential())
                                .filter(Optional::isPresent)
                                .map(Optional::get)
                                .flatMap(credential -> api.login(credential)
                                        .map(LoginResponse::token)
                                )
                                // No stored anonymous credential: register a new anonymous account
                                .switchIfEmpty(
                                        Observable.defer(() -> Observable.just(UUID.randomUUID().toString()))
                                                .map(uuid -> LoginCredential.create(String.format("%s@anonymous.example", uuid), uuid + "!Aa1", true))
                                                .flatMap(credential ->
                                                        api.registerAnonymous(credential)
                                                                .doOnNext(__ -> saveAnonymousCredential(credential))
                                                ).map(LoginResponse::token)
                                )
                                .doOnNext(this::saveAnonymousToken)
                )
                .toBlocking()
                .single();
        Timber.d("=== getOrCreateAnonymousToken 2 " + Thread.currentThread().getId());
        return value;
    }

    /**
     * Deletes only the stored token, so the next getOrCreateAnonymousToken logs in again with the
     * saved anonymous credential instead of registering a new account.
     */
    @Override
    public void reloadAnonymousToken() {
        saveAnonymousToken(null);
    }

    @Override
    public Observable<Optional<LoginCredential>> getSavedCredential() {
        return Observable.just(getSavedUserCredential());
    }

    /**
     * With keepLoggedIn set, writes under the same key twice: a copy with the password removed to
     * the store selected by true, and the full credential to the store selected by false.
     * Otherwise only the false-side copy is removed.
     */
    @Override
    public void saveUserCredential(LoginCredential loginCredential) {
        if (loginCredential != null && loginCredential.keepLoggedIn()) {
            storage.securedSave("user_credential", moshi.adapter(LoginCredential.class).toJson(loginCredential.withPassword(null)), true);
            storage.securedSave("user_credential", moshi.adapter(LoginCredential.class).toJson(loginCredential), false);
        } else {
            storage.removeSecured("user_credential", false);
        }
    }

    @Override
    public String getAnonymousEmail() {
        return getAnonymousCredential().map(LoginCredential::email).orNull();
    }

    private void saveAnonymousCredential(LoginCredential loginCredential) {
        storage.securedSave("anonymous_credential", moshi.adapter(LoginCredential.class).toJson(loginCredential), true);
    }

    /**
     * Called once from the constructor; a stored token gives idle with that token, otherwise idle
     * with no token.
     */
    private State<String> getInitialTokenState() {
        if (storage.containsSecured("user_token", false)) {
            String userToken = storage.getSecured("user_token", false);
            return State.idle(userToken);
        }
        return State.idle();
    }

    /**
     * Prefers the full credential in the false-side store and falls back to the password-less copy
     * in the true-side store. A parsed credential is always marked keepLoggedIn.
     */
    private Optional<LoginCredential> getSavedUserCredential() {
        return Optional.of(Optional.of(storage.getSecured("user_credential", false))
                .or(storage.getSecured("user_credential", true)))
                .map(s -> {
                    try {
                        return moshi.adapter(LoginCredential.class).fromJson(s).withKeepLoggedIn(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                });

    }

    private void saveAnonymousToken(String token) {
        if (token != null && !TextUtils.isEmpty(token)) {
            storage.securedSave("anonymous_token", token, true);
        } else {
            storage.removeSecured("anonymous_token", true);
        }
    }

    /**
     * Parses the stored anonymous credential the same way and marks it keepLoggedIn, so logins
     * made with it also persist their user credential.
     */
    private Optional<LoginCredential> getAnonymousCredential() {
        return Optional.of(storage.getSecured("anonymous_credential", true))
                .map(s -> {
                    try {
                        return moshi.adapter(LoginCredential.class).fromJson(s).withKeepLoggedIn(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                });
    }

    private Optional<String> getAnonymousToken() {
        if (storage.containsSecured("anonymous_token", true)) {
            return Optional.of(storage.getSecured("anonymous_token", true));
        }
        return Optional.empty();
    }
}
