/*
 * Supplies the location dependencies: three LocationRequest builders, the RxLocation wrapper, and
 * the binding of LocationRepository to its implementation. The factory classes in this package
 * call these methods.
 */
package app.location.di;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;

import app.location.data.LocationRepository;
import app.location.data.LocationRepositoryImpl;

public class LocationModule {

    /**
     * High accuracy, updates about every 10 s but no faster than every 5 s, and only after moving
     * at least 10 m. A new request is built on each call.
     */
    LocationRequest createDefaultLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000)
                .setSmallestDisplacement(10);
    }

    /**
     * Same priority, with 2 s and 1 s intervals and a 1 m displacement threshold.
     */
    LocationRequest createFrequentLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000)
                .setFastestInterval(1000)
                .setSmallestDisplacement(1);
    }

    /**
     * setNumUpdates(1) ends the request after a single location.
     */
    LocationRequest createSingleLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(3000)
                .setSmallestDisplacement(10)
                .setNumUpdates(1);
    }

    RxLocation provideRxLocation(Context context) {
        return new RxLocation(context);
    }

    LocationRepository provideLocationRepository(LocationRepositoryImpl repository) {
        return repository;
    }
}
