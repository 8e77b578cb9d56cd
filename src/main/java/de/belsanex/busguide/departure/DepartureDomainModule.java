package de.belsanex.busguide.departure;

import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Departures come from the routing server and carry its Route model, which is read with Gson like
 * the route calls (RouteDomainModule).
 */
public class DepartureDomainModule {

  public DepartureApi provideDepartureApi(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
    return retrofitBuilder
        .client(okHttpClient)
        .addConverterFactory(new NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(DepartureApi.class);
  }

  public DepartureRepository provideDepartureRepository(DepartureRepositoryImpl impl) {
    return impl;
  }
}
