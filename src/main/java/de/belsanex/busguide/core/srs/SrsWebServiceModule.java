/*
 * Builds the HTTP stack for the SRS web service. provideSrsOkHttpClientBuilder makes an
 * OkHttpClient whose interceptor adds tenant and app-version query parameters to each request.
 * provideSrsRetrofitBuilder presets the API base URL. provideSrsRetrofit joins the builder and the
 * client, adding Moshi JSON conversion and RxJava 2 call adapters. The @SRS marker ties the three
 * provider methods together.
 */
package de.belsanex.busguide.core.srs;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.ConfigRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import timber.log.Timber;

public class SrsWebServiceModule {
    @SRS
    OkHttpClient provideSrsOkHttpClientBuilder(
            ConfigRepository configRepository,
            Interceptor certificateTransparencyInterceptor
    ) {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        // At level NONE the Timber-backed logger writes nothing until the level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Added as a network interceptor, so it sees each real network exchange, redirects
        // included, rather than only the application-level call.
        client.addNetworkInterceptor(certificateTransparencyInterceptor);

        client.addInterceptor(logging);
        // Application interceptors run in the order they are added. Logging therefore runs first
        // and records the request before these parameters are added.
        client.addInterceptor(chain -> {
            final HttpUrl.Builder httpUrlBuilder = chain.request().url().newBuilder();
            // addQueryParameter appends even when a parameter of that name already exists, so a
            // URL that already carries tenant ends up with two.
            httpUrlBuilder.addQueryParameter("tenant", configRepository.tenant());
            httpUrlBuilder.addQueryParameter("appVersion", configRepository.appVersion());
            final HttpUrl url = httpUrlBuilder.build();
            final Request.Builder request = chain.request().newBuilder();
            // Every literal pipe left in the built URL string is replaced by %7C. For example,
            // ?stops=1|2 becomes ?stops=1%7C2.
            request.url(url.toString().replace("|", "%7C"));
            return chain.proceed(request.build());
        });

        // Read, write and connect timeouts are each 60 seconds, up from OkHttp's 10-second
        // default.
        client.readTimeout(60, TimeUnit.SECONDS);
        client.writeTimeout(60, TimeUnit.SECONDS);
        client.connectTimeout(60, TimeUnit.SECONDS);

        return client.build();
    }

    @SRS
    Retrofit.Builder provideSrsRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl("https://api.transit.example/api/v1/");
    }

    @SRS
    Retrofit provideSrsRetrofit(
            @SRS Retrofit.Builder retrofitBuilder,
            @SRS OkHttpClient client,
            Moshi moshi
    ) {
        // Adds the converter and call adapter to the builder passed in, so SRS API interfaces can
        // return RxJava types with Moshi-parsed bodies. The base URL comes from that builder.
        return retrofitBuilder
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
