/*
 * Checks how HttpErrorInterceptor turns each result of the next step in the chain into one of two
 * things: the untouched response, or an MrrRetrofitException carrying a Type. Each case gives
 * intercept a FakeChain whose proceed either returns one canned response or throws one
 * IOException, then inspects what comes back or is thrown. HTTP error bodies are read as
 * ErrorResponse JSON, so the type depends on both the status and the errorCode field. Transport
 * failures give TIMEOUT or NETWORK.
 */
package de.belsanex.busguide.mrr.errorhanding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.errorhandling.ErrorResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class HttpErrorInterceptorTest {

    /**
     * The factory lambda answers only for ErrorResponse, supplying its own adapter. For every
     * other type it returns null, which Moshi treats as "not handled here", so the built-in
     * adapters take over.
     */
    private final HttpErrorInterceptor interceptor = new HttpErrorInterceptor(new Moshi.Builder()
            .add((type, annotations, moshi) -> type == ErrorResponse.class ? ErrorResponse.jsonAdapter(moshi) : null)
            .build());

    @Test
    public void okPassesAndErrorBodiesBecomeTypedExceptions() throws Exception {
        Response ok = response(200, "[]");
        // assertSame, not assertEquals: a 200 must come back as the very response the chain
        // produced, not a rebuilt copy.
        assertSame(ok, interceptor.intercept(new FakeChain(ok, null)));

        // One exception keeps everything: the errorCode 7001, the body's message, and the HTTP
        // status 400 returned by code().
        MrrRetrofitException session = failure(response(400, "{\"errorCode\":7001,\"message\":\"Session abgelaufen\"}"));
        assertEquals(MrrRetrofitException.Type.SESSION_INVALID, session.getType());
        assertEquals(Integer.valueOf(7001), session.getErrorCode());
        assertEquals("Session abgelaufen", session.getMessage());
        assertEquals(400, session.code());

        assertEquals(MrrRetrofitException.Type.LOGIN_FAILED, failure(response(401, "{\"errorCode\":7000}")).getType());
        assertEquals(MrrRetrofitException.Type.RETURN_TOO_FAR, failure(response(400, "{\"errorCode\":7004}")).getType());
        assertEquals(MrrRetrofitException.Type.ELECTRIC_LOCK, failure(response(400, "{\"errorCode\":7007}")).getType());
        // A body with a message but no errorCode gives UNHANDLED. An errorCode outside those
        // asserted above, 6001 here, gives UNKNOWN_HTTP.
        assertEquals(MrrRetrofitException.Type.UNHANDLED, failure(response(500, "{\"message\":\"x\"}")).getType());
        assertEquals(MrrRetrofitException.Type.UNKNOWN_HTTP, failure(response(500, "{\"errorCode\":6001}")).getType());
    }

    @Test
    public void transportFailuresBecomeTimeoutOrNetwork() throws Exception {
        // SocketTimeoutException is itself an IOException, so this asserts that a timeout is told
        // apart from the plain network case below.
        assertEquals(MrrRetrofitException.Type.TIMEOUT, failure(new SocketTimeoutException("slow")).getType());
        MrrRetrofitException network = failure(new IOException("offline"));
        assertEquals(MrrRetrofitException.Type.NETWORK, network.getType());
        // With no HTTP response at all, code() reports -1.
        assertEquals(-1, network.code());
    }

    /**
     * Accepts either a Response or an IOException; anything else fails the cast. Returns the
     * caught exception. If intercept returns normally, fail throws an AssertionError, so the final
     * return null is never reached but is needed to compile.
     */
    private MrrRetrofitException failure(Object outcome) throws IOException {
        FakeChain chain = outcome instanceof Response ? new FakeChain((Response) outcome, null) : new FakeChain(null, (IOException) outcome);
        try {
            interceptor.intercept(chain);
        } catch (MrrRetrofitException e) {
            return e;
        }
        fail("expected an MrrRetrofitException");
        return null;
    }

    private static Response response(int code, String body) {
        // OkHttp's Response.Builder refuses to build without a request, protocol and message,
        // hence the placeholder URL and the "status <code>" message. The body is served as
        // application/json so it can be parsed as JSON.
        return new Response.Builder()
                .request(new Request.Builder().url("https://bikes.test/booking/nextbike/bookings").build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("status " + code)
                .body(ResponseBody.create(MediaType.parse("application/json"), body))
                .build();
    }

    /**
     * Only request and proceed carry behaviour. The connection and call accessors return null,
     * timeouts read as zero, and the with...Timeout methods hand back this same chain.
     */
    private static final class FakeChain implements Interceptor.Chain {
        private final Response response;
        private final IOException failure;

        FakeChain(Response response, IOException failure) {
            this.response = response;
            this.failure = failure;
        }

        @Override public Request request() {
            return new Request.Builder().url("https://bikes.test/booking/nextbike/bookings").build();
        }

        @Override public Response proceed(Request request) throws IOException {
            // A set failure takes precedence over the response, so each chain yields exactly one
            // outcome.
            if (failure != null) throw failure;
            return response;
        }

        @Override public Connection connection() { return null; }
        @Override public Call call() { return null; }
        @Override public int connectTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) { return this; }
        @Override public int readTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) { return this; }
        @Override public int writeTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) { return this; }
    }
}
