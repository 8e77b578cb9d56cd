/*
 * Checks how ErrorInterceptor turns the responses and I/O failures of a call chain into
 * RetrofitException2 types. Each case builds a Response or an IOException, wraps it in a proxy
 * chain whose proceed() returns or throws it, and reads the type off the thrown exception. A
 * successful response must come back as the very same object. Error bodies are told apart by their
 * errorCode, by the message of a 500 body, or by not being JSON at all.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.MoshiAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the ticket backend's error answers become RetrofitException2 types.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorInterceptorTest {

    /**
     * The interceptor parses error bodies with a Moshi instance that carries the library's adapter
     * factory, so the JSON bodies below go through the same adapters as in the app.
     */
    private final ErrorInterceptor interceptor =
            new ErrorInterceptor(new Moshi.Builder().add(MoshiAdapterFactory.create()).build());
    /**
     * The single request that every built response and every proxy chain hands back.
     */
    private final Request request = new Request.Builder().url("https://shop.example/ticket/customer/").build();

    @Test
    public void errorBodiesMapToTheirTypes() throws IOException {
        // A 200 is not an error, so intercept must return it unchanged rather than throw.
        Response ok = response(200, "{}");
        assertSame(ok, interceptor.intercept(chain(ok, null)));

        assertEquals(RetrofitException2.ErrorType.SESSION_INVALID, typeOf(response(400,
                "{\"errorCode\":6001,\"exception\":\"x\",\"message\":\"Session abgelaufen\",\"clientHttpStatus\":401}")));
        assertEquals(RetrofitException2.ErrorType.CUSTOMER_NOT_MATCHING, typeOf(response(400,
                "{\"errorCode\":6013,\"message\":\"m\",\"clientHttpStatus\":400}")));
        // errorCode 0 and the unrecognised 4711 land in different types, so a code the interceptor
        // does not know is kept apart from a code of zero.
        assertEquals(RetrofitException2.ErrorType.UNHANDLED, typeOf(response(400,
                "{\"errorCode\":0,\"message\":\"m\",\"clientHttpStatus\":400}")));
        assertEquals(RetrofitException2.ErrorType.UNKNOWN_HTTP, typeOf(response(400,
                "{\"errorCode\":4711,\"message\":\"m\",\"clientHttpStatus\":400}")));
    }

    @Test
    public void serverErrorsAndIoFailuresMapToTheirTypes() throws IOException {
        // For a 500 the message decides the type: "TIMEOUT" gives the timeout type, any other text
        // the general server error.
        assertEquals(RetrofitException2.ErrorType.TAF_PAYPAL_TIMEOUT,
                typeOf(response(500, "{\"status\":500,\"message\":\"TIMEOUT\"}")));
        assertEquals(RetrofitException2.ErrorType.TAF_SERVER_ERROR,
                typeOf(response(500, "{\"status\":500,\"message\":\"Fehler\"}")));
        assertEquals(RetrofitException2.ErrorType.UNKNOWN_HTTP, typeOf(response(500, "kein JSON")));
        // an error page that is no JSON is an HTTP error, not a network one
        assertEquals(RetrofitException2.ErrorType.UNKNOWN_HTTP, typeOf(response(404, "<html>Nicht gefunden</html>")));
        // Failures thrown by proceed() are mapped as well: a SocketTimeoutException gives TIMEOUT,
        // and any other IOException gives NETWORK.
        assertEquals(RetrofitException2.ErrorType.TIMEOUT, typeOf(new SocketTimeoutException()));
        assertEquals(RetrofitException2.ErrorType.NETWORK, typeOf(new IOException("offline")));
    }

    /**
     * Runs the interceptor on a Response or an IOException and returns the type of the
     * RetrofitException2 it throws; a call that throws nothing fails the test.
     */
    private RetrofitException2.ErrorType typeOf(Object result) throws IOException {
        try {
            interceptor.intercept(result instanceof Response ? chain((Response) result, null) : chain(null, (IOException) result));
            fail("no error for " + result);
            // Never reached after fail(), but the method needs a return on this path to compile.
            return null;
        } catch (RetrofitException2 e) {
            return e.getType();
        }
    }

    private Response response(int code, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /**
     * Builds Interceptor.Chain as a dynamic proxy, so only request() and proceed() work and any
     * other method call stops the test with its name.
     */
    private Interceptor.Chain chain(Response response, IOException failure) {
        return (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Interceptor.Chain.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("request")) {
                        return request;
                    }
                    if (method.getName().equals("proceed")) {
                        if (failure != null) {
                            throw failure;
                        }
                        return response;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
