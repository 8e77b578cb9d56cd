/*
 * Supplies the objects the register feature needs. provideRetrofit builds a client with a fixed
 * base URL that decodes bodies with Moshi and returns RxJava 2 types. provideMrrRegisterApi turns
 * that tagged Retrofit into an MrrRegisterApi, and provideMrrRegisterRepository exposes the
 * implementation under its interface type.
 */
package de.belsanex.busguide.mrr.register;

import com.squareup.moshi.Moshi;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class MrrRegisterModule {

    /**
     * Returns the given implementation unchanged, so anything asking for the interface receives
     * this instance.
     */
    MrrRegisterRepository provideMrrRegisterRepository(MrrRegisterRepositoryImpl repository) {
        return repository;
    }

    /**
     * Takes the Retrofit tagged with MrrRegister, so the API uses the client configured in
     * provideRetrofit.
     */
    MrrRegisterApi provideMrrRegisterApi(@MrrRegister Retrofit retrofit) {
        return retrofit.create(MrrRegisterApi.class);
    }

    @MrrRegister
    Retrofit provideRetrofit(HttpLoggingInterceptor loggingInterceptor, Interceptor certificateTransparencyInterceptor,
                             Moshi moshi) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://api.nextbike.net");

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // As a network interceptor it runs on each real network exchange, including redirects. The
        // logging interceptor below runs once per application call.
        okHttpClientBuilder.addNetworkInterceptor(certificateTransparencyInterceptor);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }
}
