package de.belsanex.busguide.routeselection.a2b;

import retrofit2.Retrofit;

public class A2bDomainModule {

    A2bApi provideA2bApi(Retrofit retrofit) {
        return retrofit.create(A2bApi.class);
    }

    /**
     * Callers asking for the interface get the given implementation unchanged.
     */
    A2bRepository provideA2bRepository(A2bRepositoryImpl repository) {
        return repository;
    }
}
