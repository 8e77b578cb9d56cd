/*
 * Builds the OkHttp client DomainModule provides and sends one request after starting and
 * resetting the stub server, expecting the error answer to surface as a RetrofitException2 of type
 * UNHANDLED instead of a returned response.
 */
package de.belsanex.busguide.core.di;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.error.RetrofitException2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DomainModuleTest {

    @Test
    public void anErrorAnswerOfTheRoutingBackendBecomesTheAppsError() throws Exception {
        StubServer.start();
        StubServer.resetData();
        DomainModule module = new DomainModule();
        // The third argument is an interceptor that forwards the request unchanged.
        OkHttpClient client = module.provideOkHttpClientBuilder(module.provideMoshi(), module.provideHttpLoggingInterceptor(),
                chain -> chain.proceed(chain.request()));
        try {
            client.newCall(new Request.Builder().url("https://routing.api.example/v4/htmlcontent/none").build()).execute();
            // Reached only if execute returned normally, meaning the error answer was not
            // converted.
            fail();
        } catch (RetrofitException2 e) {
            assertTrue(RetrofitException2.isRetrofitExceptionOfType(e, RetrofitException2.ErrorType.UNHANDLED));
        }
    }
}
