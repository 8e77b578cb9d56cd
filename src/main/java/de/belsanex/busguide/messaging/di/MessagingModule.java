/*
 * Supplies the messaging dependencies: a Retrofit proxy for MessagingApi, and each repository
 * interface backed by its implementation.
 */
package de.belsanex.busguide.messaging.di;

import de.belsanex.busguide.core.srs.SRS;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageRepositoryImpl;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepositoryImpl;
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;

import retrofit2.Retrofit;

public class MessagingModule {

    /**
     * The messaging paths sit beside the other SRS paths (trafficInfo/...), so the API uses the
     * SRS Retrofit.
     */
    public MessagingApi provideMessagingApi(@SRS Retrofit retrofit) {
        return retrofit.create(MessagingApi.class);
    }

    /**
     * Returns the given implementation as the interface without wrapping it, so callers of the
     * interface get that same object.
     */
    public MessageSettingRepository provideMessageSettingRepository(MessageSettingRepositoryImpl impl) {
        return impl;
    }

    public MessageRepository provideMessageRepository(MessageRepositoryImpl impl) {
        return impl;
    }
}
