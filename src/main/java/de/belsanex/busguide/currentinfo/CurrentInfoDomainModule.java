/*
 * Supplies a CurrentInfoApi built from the Retrofit instance qualified by @SRS, and exposes
 * CurrentInfoRepositoryImpl as the CurrentInfoRepository.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.srs.SRS;

import retrofit2.Retrofit;

public class CurrentInfoDomainModule {

    public CurrentInfoApi provideCurrentInfoApi(@SRS Retrofit retrofit) {
        return retrofit.create(CurrentInfoApi.class);
    }

    public CurrentInfoRepository provideCurrentInfoRepository(CurrentInfoRepositoryImpl repo) {
        return repo;
    }
}
