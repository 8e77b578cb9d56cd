/*
 * Adds a session header to outgoing requests and retries a request once when the server reports
 * that the session is invalid. The token is the stored session token. When no session token is
 * stored and the request carries the Anonymous-Allowed header, a new or existing anonymous token
 * is used instead. On SESSION_INVALID, the first failure of a given token triggers a renewal,
 * either a reload of the anonymous token or a fresh login depending on the logged-in state.
 * Failures after that only re-read the current token. The token list is shared across threads and
 * is guarded by the synchronized block.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import app.error.RetrofitException2;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    /**
     * Holds tokens already rejected once, so that each one triggers at most one renewal.
     */
    private List<String> triedTokens = new ArrayList<>();
    private AuthRepository authRepository;

    public AuthenticationInterceptor(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Blocks until the first logged-in state arrives. An absent or false value means the user
        // is treated as anonymous.
        boolean isAnonymous = authRepository.getLoggedInState()
                .take(1)
                .map(State::data)
                .map(data -> !data.isPresent() || !data.get())
                .toBlocking().single();

        solid.optional.Optional<String> sessionToken = resolveSessionToken(request);
        Timber.e("TOKEN " + sessionToken.isPresent() + " " + isAnonymous);
        Request finalRequest = attachSessionToken(request, sessionToken);

        try {
            return chain.proceed(finalRequest);
        } catch (RetrofitException2 ex) {
            Timber.e("AuthenticationInterceptor encountered RetrofitException2 in chain: " + ex.getType() + " - " + ex.getMessage());

            // Other error types, and requests sent with no token at all, are rethrown without a
            // retry.
            if (ex.getType() != RetrofitException2.ErrorType.SESSION_INVALID || !sessionToken.isPresent()) {
                throw ex;
            }

            Request retryRequest;
            // Serializes renewal so that concurrent requests rejected with the same token start
            // only one reload or login.
            synchronized (this) {
                solid.optional.Optional<String> retrySessionToken;

                // each rejected token is renewed only once: reload the anonymous token or log in again
                if (!triedTokens.contains(sessionToken.get())) {
                    triedTokens.add(sessionToken.get());
                    if (isAnonymous) {
                        authRepository.reloadAnonymousToken();
                        retrySessionToken = resolveSessionToken(request);
                    } else {
                        retrySessionToken = authRepository.retryLogin();
                    }
                } else {
                    // The token was already renewed, probably by another request, so the latest
                    // stored token is used.
                    retrySessionToken = resolveSessionToken(request);
                }

                retryRequest = attachSessionToken(request, retrySessionToken);
            }

            // Only one retry is made here; if the retried call fails again, the exception
            // propagates to the caller.
            return chain.proceed(retryRequest);
        }

    }

    private solid.optional.Optional<String> resolveSessionToken(Request request) {
        solid.optional.Optional<String> currentToken = authRepository.getSessionToken();

        // An anonymous token is used only when no session token exists and the endpoint has marked
        // itself with the Anonymous-Allowed header.
        if ((!currentToken.isPresent() && request.header("Anonymous-Allowed") != null)) {
            return solid.optional.Optional.of(authRepository.getOrCreateAnonymousToken());
        } else {
            return currentToken;
        }
    }

    private Request attachSessionToken(Request request, solid.optional.Optional<String> sessionToken) {
        if (sessionToken.isPresent()) {
            Timber.d("sessiontoken attached");
            Request.Builder builder = request.newBuilder();
            // Uses addHeader rather than header, so any existing session header is kept and this
            // value is added alongside it.
            builder.addHeader("session", sessionToken.get());
            return builder.build();
        }
        return request;
    }
}
