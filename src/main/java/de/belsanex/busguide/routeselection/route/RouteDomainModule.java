/*
 * Dagger module that builds the RouteApi client and binds three repository interfaces to their
 * implementations.
 */
package de.belsanex.busguide.routeselection.route;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl;
import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RouteDomainModule {

  /**
   * Retrofit tries converter factories in the order they are added, so NullOnEmptyConverterFactory
   * gets each response body before Gson does. The RxJava2 adapter is what lets RouteApi return
   * Single.
   */
  @Provides
  public RouteApi provideRouteApi(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
    return retrofitBuilder
        .client(okHttpClient)
        .addConverterFactory(new NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(RouteApi.class);
  }

  /**
   * Hands out the injected implementation as the interface with no extra setup, which is the same
   * pattern used for the other two repositories.
   */
  @Provides
  public RouteRepository provideRouteRepository(RouteRepositoryImpl impl) {
    return impl;
  }

  @Provides
  public RouteOptionRepository provideRouteOptionRepository(RouteOptionRepositoryImpl impl) {
    return impl;
  }

  @Provides
  public RouteDetailRepository provideRouteDetailRepository(RouteDetailRepositoryImpl impl) {
    return impl;
  }

}
