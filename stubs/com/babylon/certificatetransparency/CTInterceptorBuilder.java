/*
 * A plain stand-in of the certificate-transparency interceptor builder (stubs/, see README): the public CT logs
 * can't be reached here, so no certificate is checked; the interceptor it builds passes every request through,
 * whatever hosts it was given.
 */
package com.babylon.certificatetransparency;

import okhttp3.Interceptor;

public class CTInterceptorBuilder {

    public CTInterceptorBuilder includeHost(String host) {
        return this;
    }

    public Interceptor build() {
        return chain -> chain.proceed(chain.request());
    }
}
