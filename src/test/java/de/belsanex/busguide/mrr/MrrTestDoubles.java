/*
 * Builds doubles for the bike-share repository tests. IMMEDIATE runs subscription and observation
 * on the trampoline, so streams emit within the test() call itself. bike parses a MyBike from JSON
 * through the class's own adapter. Session answers every read from one fixed token, where null
 * means logged out.
 */
package de.belsanex.busguide.mrr;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.lib.newticket.utils.DateAdapter;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import solid.optional.Optional;

/**
 * Test doubles shared by the bike-share tests: schedulers that run everything at once, a session
 * that holds a fixed token (or none), and MyBike values.
 */
public final class MrrTestDoubles {

    private MrrTestDoubles() {
    }

    public static final SchedulerProvider IMMEDIATE = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            // With trampoline on both sides, every value is delivered before test() returns, so
            // tests can read values right away.
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /**
     * A rental as the server sends it; end and price only when given.
     */
    public static MyBike bike(int rental, String number, boolean electricLock, boolean onBreak, String end, Integer price) {
        // The code and start are fixed, and end and price are added only when given. For example,
        // bike(77, "12345", true, false, null, null) gives
        // {"id":77,"bike":"12345","code":1234,"start":"2019-03-01T14:30:00+0100","onBreak":false,"electricLock":true}.
        String json = "{\"id\":" + rental + ",\"bike\":\"" + number + "\",\"code\":1234,"
                + "\"start\":\"2019-03-01T14:30:00+0100\",\"onBreak\":" + onBreak + ",\"electricLock\":" + electricLock
                + (end != null ? ",\"end\":\"" + end + "\"" : "")
                + (price != null ? ",\"price\":" + price : "") + "}";
        try {
            // The DateAdapter parses the start and end strings.
            return MyBike.jsonAdapter(new Moshi.Builder().add(new DateAdapter()).build()).fromJson(json);
        } catch (IOException e) {
            // A parse failure becomes an AssertionError, so the test fails instead of receiving
            // null.
            throw new AssertionError(e);
        }
    }

    /**
     * Read-only session: login, logout and setToken throw, so code under test that tries to change
     * the session fails loudly.
     */
    public static final class Session implements MrrUserSessionRepository {
        private final String token;

        public Session(String token) {
            this.token = token;
        }

        @Override public Flowable<State<Boolean>> getLoggedInState() {
            return Flowable.just(State.idle(token != null));
        }

        @Override public Flowable<String> getSessionToken() {
            // Without a token the stream never emits and never completes, so whatever waits for a
            // token stays waiting.
            return token == null ? Flowable.never() : Flowable.just(token);
        }

        @Override public Optional<String> getSessionTokenOptional() {
            return token == null ? Optional.empty() : Optional.of(token);
        }

        @Override public boolean isLoggedIn() {
            return token != null;
        }

        @Override public void login(String username, String password) {
            throw new UnsupportedOperationException();
        }

        @Override public void logout() {
            throw new UnsupportedOperationException();
        }

        @Override public void setToken(String token) {
            throw new UnsupportedOperationException();
        }
    }
}
