/*
 * Supplies the traffic report web API, built by Retrofit from its interface, and exposes the
 * repository implementation under its interface type.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import retrofit2.Retrofit;

public class TrafficReportDomainModule {

  public TrafficReportApi provideTrafficReportApi(Retrofit retrofit) {
    return retrofit.create(TrafficReportApi.class);
  }

  /**
   * Returns the same instance it is given, so callers asking for the interface get whatever the
   * implementation provider supplies.
   */
  public TrafficReportRepository provideTrafficReportRepository(TrafficReportRepositoryImpl trafficReportRepository) {
    return trafficReportRepository;
  }
}
