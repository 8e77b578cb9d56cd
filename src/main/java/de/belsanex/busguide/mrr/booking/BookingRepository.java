package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.mybike.MyBike;

import io.reactivex.g_2;

import l.z;

import s.c.a_2;

/**
 * MrrDomainModule binds this to BookingRepositoryImpl, so injecting the interface yields that
 * implementation.
 */
public interface BookingRepository {

    g_2<State<MyBike>> returnBike(String number);

    g_2<State<z>> parkBike();

    g_2<State<z>> openLock();

    g_2<State<MyBike>> bookBike(String number);

    g_2<a_2<MyBike>> myBike();

    g_2<MyBike> returnedBike();

    boolean isElectricLock();

    boolean isParking();

    void clear();

    void reload();

    void setMyBike(MyBike myBike);

}
