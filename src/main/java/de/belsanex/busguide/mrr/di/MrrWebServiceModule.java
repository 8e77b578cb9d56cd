/*
 * Builds the rental API's network stack under the MrrRoot qualifier. An extended Moshi feeds the
 * HTTP error interceptor, and the shared OkHttp client is copied with header and error
 * interceptors and longer timeouts. Both then go into one Retrofit instance, and all four API
 * interfaces are created from it, so every call shares the same client, converters and
 * interceptors.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busguide.mrr.available.AvailableBikeApi;
import de.belsanex.busguide.mrr.booking.BookingApi;
import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.user.MrrSessionApi;
import de.belsanex.lib.newticket.utils.DateAdapter;
import de.belsanex.lib.newticket.utils.DeserializeOnlyJsonAdapter;
import de.belsanex.lib.newticket.utils.MoshiAdapterFactory;
import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;

import app.network.service.BundleHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@Module
public class MrrWebServiceModule {

    @Provides
    @MrrRoot
    public HttpErrorInterceptor provideHttpErrorInterceptor(@MrrRoot Moshi moshi) {
        return new HttpErrorInterceptor(moshi);
    }

    @Provides
    @MrrRoot
    public OkHttpClient provideOkHttpClient(OkHttpClient okHttpClient,
                                            @MrrRoot HttpErrorInterceptor errorInterceptor,
                                            BundleHeaderInterceptor headerInterceptor) {
        // newBuilder copies the injected client's settings and shares its connection pool, which
        // leaves the base client's own configuration untouched.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        // Application interceptors run in the order added. The header interceptor therefore sees
        // each request before the error interceptor, and the error interceptor sees each response
        // first on the way back.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(errorInterceptor);

        // All three timeouts become 60 seconds, overriding the base client's values.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    @MrrRoot
    public Moshi provideMoshi(Moshi moshi) {
        // The injected Moshi stays unchanged. The qualified copy adds the date adapter,
        // MoshiAdapterFactory and DeserializeOnlyJsonAdapter.FACTORY.
        return moshi.newBuilder()
                .add(new DateAdapter())
                .add(MoshiAdapterFactory.create())
                .add(DeserializeOnlyJsonAdapter.FACTORY)
                .build();
    }

    @Provides
    @MrrRoot
    public Retrofit provideRootRetrofitClient(Retrofit.Builder retrofitBld,
                                              @MrrRoot OkHttpClient httpClient,
                                              @MrrRoot Moshi moshi) {
        return retrofitBld
                .client(httpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public MrrSessionApi provideMrrSessionApi(@MrrRoot Retrofit retrofit) {
        return retrofit.create(MrrSessionApi.class);
    }

    @Provides
    public AvailableBikeApi provideAvailableBike(@MrrRoot Retrofit retrofit) {
        return retrofit.create(AvailableBikeApi.class);
    }

    @Provides
    public MyBikeApi provideMyBikeApi(@MrrRoot Retrofit retrofit) {
        return retrofit.create(MyBikeApi.class);
    }

    @Provides
    public BookingApi provideBookingApi(@MrrRoot Retrofit retrofit) {
        return retrofit.create(BookingApi.class);
    }
    
}
