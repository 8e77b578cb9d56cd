/*
 * Builds the bike-box service's two Retrofit clients, one for the OAuth server and one for the
 * places service, and wires them into the token holder and the repository. Both share the
 * OkHttpClient passed in, read bodies with Gson and use the RxJava 1 call adapter, which is why
 * the API interfaces return rx.Observable. Each provider takes what the earlier ones produce: the
 * APIs first, then OAuthRepository, then BikeBoxRepository.
 */
package de.belsanex.lib.bikebox.di;

import android.content.res.Resources;

import app.location.data.LocationRepository;
import app.schedulers.SchedulerTransformer;
import de.belsanex.busguide.R;
import de.belsanex.lib.bikebox.domain.oauth.OAuthApi;
import de.belsanex.lib.bikebox.domain.oauth.OAuthRepository;
import de.belsanex.lib.bikebox.domain.places.BikeBoxApi;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The bike-box service and its OAuth sign-in (client credentials from the app's resources).
 */
public class BikeBoxModule {

    /**
     * One Retrofit per base URL; Retrofit rejects at build time a base URL whose path does not end
     * with a slash.
     */
    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public OAuthApi provideOAuthApi(Resources resources, OkHttpClient client) {
        return retrofit(resources.getString(R.string.bike_box_oauth_base_url), client).create(OAuthApi.class);
    }

    public BikeBoxApi provideBikeBoxApi(Resources resources, OkHttpClient client) {
        return retrofit(resources.getString(R.string.bike_box_base_url), client).create(BikeBoxApi.class);
    }

    public OAuthRepository provideOAuthRepository(OAuthApi api, Resources resources) {
        // The id and secret read here go into the form body of each token request made by
        // OAuthRepository.
        return new OAuthRepository(api, resources.getString(R.string.client_id), resources.getString(R.string.client_secret));
    }

    public BikeBoxRepository provideBikeBoxRepository(BikeBoxApi api, OAuthRepository oAuthRepository,
            LocationRepository locationRepository, TicketOptionsState ticketTagRepository,
            TicketRepository2 myTicketsRepository, TicketRepository ticketRepository, SchedulerTransformer schedulerProvider) {
        // ticketRepository is what boxLoader uses to price each booking period of a box.
        return new BikeBoxRepositoryImpl(api, oAuthRepository, locationRepository, ticketTagRepository, myTicketsRepository,
                ticketRepository, schedulerProvider);
    }
}
