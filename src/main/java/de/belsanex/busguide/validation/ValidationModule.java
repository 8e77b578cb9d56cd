package de.belsanex.busguide.validation;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ValidationModule {

    /**
     * Built on the direct-request client, whose HttpErrorInterceptor turns the backend's error
     * codes into typed RetrofitExceptions.
     */
    public ValidationApi provideValidationApi(Retrofit.Builder retrofitBuilder, OkHttpClient directRequestClient) {
        return retrofitBuilder
                .client(directRequestClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ValidationApi.class);
    }
}
