/*
 * Declares how the traffic information feature gets its web services and repositories. The
 * messaging and subscription APIs are both built from the same Retrofit instance marked @SRS. The
 * three repository methods expose the implementation classes they are given under their interface
 * types. The package-private methods are called by the per-method factories in this package.
 */
package de.belsanex.busguide.trafficinformation.di;

import de.belsanex.busguide.core.srs.SRS;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepository;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformationApi;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionLineRepositoryImpl;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import retrofit2.Retrofit;

public class TrafficInformationModule {

  TrafficInformationApi provideMessagingApi(@SRS Retrofit retrofit) {
    return retrofit.create(TrafficInformationApi.class);
  }

  SubscriptionApi provideSubscriptionApi(@SRS Retrofit retrofit) {
    return retrofit.create(SubscriptionApi.class);
  }

  /**
   * Passes the given implementation through unchanged; the two other repository methods below
   * follow the same pattern.
   */
  DisruptionRepository provideDisruptionRepository(DisruptionRepositoryImpl repository) {
    return repository;
  }

  SubscriptionLineRepository provideSubscriptionLineRepository(SubscriptionLineRepositoryImpl repository) {
    return repository;
  }

  SubscriptionRepository provideSubscriptionRepository(SubscriptionRepositoryImpl repository) {
    return repository;
  }
}
