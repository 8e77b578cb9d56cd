/*
 * Declares the booking operations the rental screens rely on. Return, park, open lock and book
 * calls emit State-wrapped results as Flowable streams, while myBike and returnedBike expose the
 * current and the returned bike.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.mybike.MyBike;

import io.reactivex.Flowable;

import kotlin.Unit;

import solid.optional.Optional;

public interface BookingRepository {

    Flowable<State<MyBike>> returnBike(String number);

    Flowable<State<Unit>> parkBike();

    Flowable<State<Unit>> openLock();

    Flowable<State<MyBike>> bookBike(String number);

    Flowable<Optional<MyBike>> myBike();

    Flowable<MyBike> returnedBike();

    boolean isElectricLock();

    boolean isParking();

    void clear();

    void reload();

    void setMyBike(MyBike myBike);

}
