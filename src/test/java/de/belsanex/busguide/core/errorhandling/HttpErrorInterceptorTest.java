/*
 * Tests HttpErrorInterceptor by placing it before a fake server interceptor in a real OkHttp
 * client, so it sees every answer or failure on the way back. Non-success answers become
 * RetrofitException. A known errorCode in the JSON body selects the type and supplies the message.
 * Otherwise the status decides: 500 and 502 give SERVER_ERROR and 404 gives UNKNOWN_HTTP. I/O
 * failures become TIMEOUT or NETWORK with code -1. Successful answers pass through untouched.
 */
package de.belsanex.busguide.core.errorhandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class HttpErrorInterceptorTest {

    /**
     * The factory returns the ErrorResponse adapter only for that type and null for every other
     * type, so Moshi falls back to its built-in adapters.
     */
    private final Moshi moshi = new Moshi.Builder()
            .add((type, annotations, m) -> ErrorResponse.class.equals(type) ? ErrorResponse.jsonAdapter(m) : null)
            .build();

    /**
     * Runs one request through the interceptor, with a stand-in for the server behind it.
     */
    private Response call(Interceptor server) throws IOException {
        // Interceptors run in the order added, so HttpErrorInterceptor wraps the fake server and
        // receives its response or exception.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpErrorInterceptor(moshi))
                .addInterceptor(server)
                .build();
        return client.newCall(new Request.Builder().url("https://routing.api.example/v4/route").build()).execute();
    }

    /**
     * Fake server that never touches the network and answers any request with the given status and
     * JSON body.
     */
    private static Interceptor answer(int code, String json) {
        return chain -> new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("status " + code)
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }

    /**
     * Returns the RetrofitException the call threw. If nothing was thrown, it closes the response
     * and fails the test, so the final return is never reached.
     */
    private RetrofitException failure(Interceptor server) throws IOException {
        try {
            call(server).close();
        } catch (RetrofitException e) {
            return e;
        }
        fail("no RetrofitException");
        return null;
    }

    @Test
    public void serverErrorCodesBecomeTheirTypesWithTheServersMessage() throws IOException {
        // Unknown fields such as extra are ignored. The body's message becomes the exception
        // message, and the HTTP status stays available through code().
        RetrofitException outside = failure(answer(400, "{\"errorCode\":1001,\"message\":\"Ziel außerhalb\",\"extra\":[1,2]}"));
        assertEquals(RetrofitException.Type.OTP_OUTSIDE_MAP, outside.getType());
        assertEquals("Ziel außerhalb", outside.getMessage());
        assertEquals(400, outside.code());

        // Each known code maps to its own type whatever the status, so a 500 or 404 does not
        // override it.
        assertEquals(RetrofitException.Type.EFA_ERROR, failure(answer(500, "{\"errorCode\":1002}")).getType());
        assertEquals(RetrofitException.Type.EFA_SESSION_EXPIRED, failure(answer(500, "{\"errorCode\":1003}")).getType());
        assertEquals(RetrofitException.Type.LINE_PLAN_EXCEPTION_ERROR, failure(answer(404, "{\"errorCode\":1004}")).getType());
        assertEquals(RetrofitException.Type.LIVE_UPDATE_ERROR, failure(answer(503, "{\"errorCode\":1005}")).getType());
        assertEquals(RetrofitException.Type.DEPRECATED, failure(answer(410, "{\"errorCode\":1006}")).getType());
    }

    @Test
    public void withoutAKnownCodeTheStatusDecides() throws IOException {
        assertEquals(RetrofitException.Type.SERVER_ERROR, failure(answer(502, "<html>Bad Gateway</html>")).getType());
        // An unknown code counts as no code, so the 500 status decides.
        assertEquals(RetrofitException.Type.SERVER_ERROR, failure(answer(500, "{\"errorCode\":42}")).getType());
        RetrofitException notFound = failure(answer(404, ""));
        assertEquals(RetrofitException.Type.UNKNOWN_HTTP, notFound.getType());
        // An empty body yields no message at all, not an empty one.
        assertNull(notFound.getMessage());
    }

    @Test
    public void successfulAnswersPassUnchanged() throws IOException {
        // A 200 passes even when its body looks like an error, and the body can still be read.
        try (Response ok = call(answer(200, "{\"errorCode\":1001}"))) {
            assertEquals("{\"errorCode\":1001}", ok.body().string());
        }
        try (Response noContent = call(answer(204, ""))) {
            assertEquals(204, noContent.code());
        }
    }

    @Test
    public void connectionFailuresBecomeTimeoutOrNetwork() throws IOException {
        RetrofitException timeout = failure(chain -> {
            throw new SocketTimeoutException("read timed out");
        });
        assertEquals(RetrofitException.Type.TIMEOUT, timeout.getType());
        // No HTTP answer was received, so the code is -1.
        assertEquals(-1, timeout.code());

        // Any other IOException becomes NETWORK.
        assertEquals(RetrofitException.Type.NETWORK, failure(chain -> {
            throw new IOException("unreachable");
        }).getType());
    }
}
