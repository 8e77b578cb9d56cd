/*
 * Dagger module that builds the API from the shared Retrofit and binds MessageOfTheDayRepository
 * to MessageOfTheDayRepositoryImpl, so requests for the interface get that class.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MessageOfTheDayDomainModule {

    @Provides
    public MessageOfTheDayApi provideMessageOfTheDayApi(Retrofit retrofit) {
        return retrofit.create(MessageOfTheDayApi.class);
    }

    @Provides
    public MessageOfTheDayRepository provideMessageOfTheDayRepository(MessageOfTheDayRepositoryImpl repository) {
        return repository;
    }
}
