/*
 * Provider methods for the station search domain: the repository interface is served by
 * StationRepositoryImpl, and StationApi is built from a Retrofit builder using the given
 * OkHttpClient, Gson JSON conversion and an RxJava 2 call adapter, which StationApi's Single
 * return types need.
 */
package de.belsanex.busguide.routeselection.search;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StationDomainModule {

  public StationRepository provideStationRepository(StationRepositoryImpl repository) {
    return repository;
  }

  public StationApi provideStationApi(Retrofit.Builder builder, OkHttpClient client) {
    return builder
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(StationApi.class);
  }

}
