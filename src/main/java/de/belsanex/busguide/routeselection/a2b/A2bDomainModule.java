/*
 * Supplies the Retrofit-backed A2bApi and exposes A2bRepositoryImpl as the A2bRepository
 * implementation.
 */
package de.belsanex.busguide.routeselection.a2b;

import retrofit2.Retrofit;

public class A2bDomainModule {

    public A2bApi provideA2bApi(Retrofit retrofit) {
        return retrofit.create(A2bApi.class);
    }

    public A2bRepository provideA2bRepository(A2bRepositoryImpl repository) {
        return repository;
    }
}
