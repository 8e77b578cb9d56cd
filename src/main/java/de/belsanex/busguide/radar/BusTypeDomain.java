package de.belsanex.busguide.radar;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider methods for the vehicle type lookup of the bus radar.
 */
public class BusTypeDomain {

    /**
     * Binds the BusTypeRepository interface to its implementation.
     */
    BusTypeRepository provideBusTypeRepository(BusTypeRepositoryImpl repository) {
        return repository;
    }

    /**
     * Gson parses the type responses; the RxJava2 adapter lets BusTypeApi return a Single.
     */
    BusTypeApi provideRouteApi(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BusTypeApi.class);
    }
}
