/*
 * Provides a Retrofit-created HeagTrafficReportApi and returns the injected
 * HeagTrafficReportRepositoryImpl as the HeagTrafficReportRepository interface.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import retrofit2.Retrofit;

public class HeagTrafficReportDomainModule {

  public HeagTrafficReportApi provideHeagTrafficReportApi(
      Retrofit retrofit) {
    return retrofit.create(HeagTrafficReportApi.class);
  }

  public HeagTrafficReportRepository provideHeagTrafficReportRepository(
      HeagTrafficReportRepositoryImpl heagTrafficReportRepository) {
    return heagTrafficReportRepository;
  }

}
