/*
 * Maps the push interfaces to their implementations and builds the PushApi; three of the methods
 * return the implementation passed in unchanged.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.srs.SRS;

import retrofit2.Retrofit;

public class PushDomainModule {
  public PushSettingRepository providePushSettingRepository(PushSettingRepositoryImpl impl) {
    return impl;
  }

  /**
   * The Retrofit instance marked with SRS supplies the base setup for this API.
   */
  public PushApi providePushApi(@SRS Retrofit retrofit) {
    return retrofit.create(PushApi.class);
  }

  public PushNotificationRepository providePushNotificationRepository(PushNotificationRepositoryImpl impl) {
    return impl;
  }

  public PushSettingAcceptor providePushSettingAcceptor(PushSettingAcceptorImpl impl) {
    return impl;
  }
}
