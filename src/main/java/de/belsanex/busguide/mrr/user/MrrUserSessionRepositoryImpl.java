/*
 * Keeps the session token in a BehaviorRelay that is seeded from private shared preferences, and
 * writes each change back. login and logout only push onto relays, and the pipelines built in the
 * constructor turn these pushes into token states. A login emits a loading state carrying the
 * current token, then either an idle state with the new token or an error state. A logout while a
 * token is held emits an empty idle state and removes the saved value. Readers derive the
 * logged-in flag or the token from the relay.
 */
package de.belsanex.busguide.mrr.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import solid.optional.Optional;

import timber.log.Timber;

public class MrrUserSessionRepositoryImpl implements MrrUserSessionRepository {

    private static final String USER_TOKEN_KEY = "token";
    private final MrrSessionApi sessionApi;
    private final SharedPreferences sharedPreferences;

    private BehaviorRelay<State<String>> sessionTokenState;
    private PublishRelay<MrrLoginCredential> loginAction = PublishRelay.create();
    private PublishRelay<Empty> logoutAction = PublishRelay.create();

    public MrrUserSessionRepositoryImpl(Context context, MrrSessionApi sessionApi, SchedulerProvider schedulerProvider) {
        this.sessionApi = sessionApi;
        sharedPreferences = context.getSharedPreferences("mrr", Context.MODE_PRIVATE);

        sessionTokenState = BehaviorRelay.createDefault(getUserToken());

        // flatMap does not cancel an earlier request when a new login arrives; each request's
        // states reach the relay as that request completes.
        loginAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(credentials -> Timber.tag("sessionTokenState").e("action login "))
                .flatMap(credentials -> {
                    // doOnSuccess saves the token before map wraps it in an idle state, so
                    // subscribers that see the new token find it already stored.
                    return makeLoginRequestAndSaveToken(credentials)
                            .map(State::idle)
                            .onErrorReturn(State::error)
                        .compose(schedulerProvider.applySchedulers())
                        .toFlowable()
                        .startWith(State.loading(sessionTokenState.getValue().data().orNull()));
                }).subscribe(sessionTokenState);


        // Logout acts only while a token is held; with none, the action is filtered out and no
        // state is emitted.
        logoutAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(ignored -> Timber.tag("sessionTokenState").e("action logout"))
                .map(ignored -> sessionTokenState.getValue().data())
                .filter(Optional::isPresent)
                .onErrorResumeNext(error -> {
                    Timber.w(error, "Error during logout.");
                    return Flowable.empty(); // ignore the error
                })
                .map(ignored -> State.<String>idle())
                .doOnNext(state -> saveUserToken(null))

                .subscribe(sessionTokenState);
    }

    private State<String> getUserToken() {
        // A stored key yields an idle state holding that string; a missing key yields an idle
        // state with no data.
        return sharedPreferences.contains(USER_TOKEN_KEY) ? State.idle(sharedPreferences.getString(USER_TOKEN_KEY, "")) : State.idle();
    }

    @Override
    public Flowable<State<Boolean>> getLoggedInState() {
        // Each state's token is replaced by an Optional of whether a token is present, so
        // listeners see a true or false flag instead of the token.
        return sessionTokenState.toFlowable(BackpressureStrategy.LATEST)
            .map(state -> state.mapData(data -> Optional.of(data.isPresent())));
    }

    @Override
    public Flowable<String> getSessionToken() {
        // Waits for the first state that holds a token, emits it and completes; if a token never
        // arrives, nothing is emitted.
        return sessionTokenState.toFlowable(BackpressureStrategy.LATEST)
                .filter(tokenState -> tokenState.data().isPresent())
                .map(tokenState -> tokenState.data().get())
                .take(1); // only the first available token is needed
    }

    @Override
    public Optional<String> getSessionTokenOptional() {
        // Reads the relay's current value without subscribing; during a login this is the previous
        // token carried by the loading state.
        return sessionTokenState.getValue().data();
    }

    @Override
    public boolean isLoggedIn() {
        // The BehaviorRelay always holds a value and replays it at once, so blockingFirst returns
        // without waiting for the network; an absent value reads as false.
        return getLoggedInState()
                .map(state -> state.data().or(false))
                .blockingFirst();
    }

    @Override
    public void login(String mobileNumber, String pin) {
        loginAction.accept(MrrLoginCredential.create(mobileNumber, pin));
    }

    @Override
    public void logout() {
        logoutAction.accept(Empty.EMPTY);
    }

    @Override
    public void setToken(String token) {
        // The token is stored before it is emitted, so preferences and the relay agree; a null or
        // empty token removes the stored key.
        saveUserToken(token);
        sessionTokenState.accept(State.idle(token));
    }

    private Single<String> makeLoginRequestAndSaveToken(MrrLoginCredential credentials) {
        return sessionApi.login(credentials)
                .map(MrrLoginResponse::token)
                .doOnSuccess(this::saveUserToken);
    }

    private void saveUserToken(String token) {
        // commit writes synchronously, so the preference change is complete when this method
        // returns.
        if(token == null || TextUtils.isEmpty(token)) {
            Timber.d("remove token ");
            sharedPreferences.edit()
                    .remove(USER_TOKEN_KEY)
                    .commit();
        } else {
            Timber.d("Mrr token saved");
            sharedPreferences.edit()
                    .putString(USER_TOKEN_KEY, token)
                    .commit();
        }

    }
}
