/*
 * Supplies the match-route dependencies. provideMatchRouteApi configures the given Retrofit
 * builder with the OkHttp client, a Gson converter and an RxJava 2 call adapter, then creates
 * MatchRouteApi from it. provideMatchRouteRepository exposes MatchRouteRepositoryImpl under its
 * interface.
 */
package de.belsanex.busguide.navigation.bluetooth;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NavigationDomain {
    public MatchRouteApi provideMatchRouteApi(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder()
                // Leave these fields out of the serialized request body
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Names are matched case-insensitively by substring in every class Gson
                        // writes, so a field such as "hasArrived" is skipped as well.
                        return StringsKt.contains(f.getName(), "waypoints", true)
                                || StringsKt.contains(f.getName(), "trackPointsForAvoidMainStreet", true)
                                || StringsKt.contains(f.getName(), "trackPointsForPreferBikeway", true)
                                || StringsKt.contains(f.getName(), "arrived", true);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        // Request bodies pass through the exclusion strategy; responses are parsed by the same
        // Gson, where the serialization-only strategy has no effect. The RxJava 2 adapter lets
        // matchRoute return a Single.
        return retrofitBuilder.client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MatchRouteApi.class);
    }

    /**
     * Returns the implementation unchanged, binding it to the MatchRouteRepository interface.
     */
    MatchRouteRepository provideMatchRouteRepository(MatchRouteRepositoryImpl repository) {
        return repository;
    }
}
