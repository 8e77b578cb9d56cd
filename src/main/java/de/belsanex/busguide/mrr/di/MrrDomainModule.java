/*
 * Binds each bike-rental repository interface to its implementation class. Every method returns
 * the implementation Dagger builds for it, so injecting the interface yields that class. The
 * methods add no scope of their own, so instance sharing depends on how each implementation is
 * bound.
 */
package de.belsanex.busguide.mrr.di;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busguide.mrr.available.AvailableBikeRepository;
import de.belsanex.busguide.mrr.available.AvailableBikeRepositoryImpl;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.booking.BookingRepositoryImpl;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepositoryImpl;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepositoryImpl;

@Module
public class MrrDomainModule {

    @Provides
    public MrrUserSessionRepository provideMrrUserSessionRepository(MrrUserSessionRepositoryImpl impl) {
        return impl;
    }

    @Provides
    public AvailableBikeRepository provideAvailableBikeRepository(AvailableBikeRepositoryImpl impl) {
        return impl;
    }

    @Provides
    public MyBikeRepository provideMyBikeRepository(MyBikeRepositoryImpl impl) {
        return impl;
    }

    /**
     * BookingRepositoryImpl needs a MyBikeRepository, which the binding above satisfies.
     */
    @Provides
    public BookingRepository provideBookingRepository(BookingRepositoryImpl impl) {
        return impl;
    }

}
