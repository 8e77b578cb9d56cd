/*
 * Copies the bundleIdentifier and appVersion query parameters of each request into headers of the
 * same names, leaving the URL unchanged.
 */
package app.network.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BundleHeaderInterceptor implements Interceptor {

    public BundleHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Both parameters must be present, because OkHttp's addHeader throws when it is given a
        // null value.
        String bundleIdentifier = chain.request().url().queryParameter("bundleIdentifier");
        String appVersion = chain.request().url().queryParameter("appVersion");

        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("bundleIdentifier", bundleIdentifier);
        builder.addHeader("appVersion", appVersion);

        return chain.proceed(builder.build());
    }
}
