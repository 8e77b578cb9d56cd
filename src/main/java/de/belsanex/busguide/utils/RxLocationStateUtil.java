package de.belsanex.busguide.utils;

import com.tbruyelle.rxpermissions2.Permission;

import de.belsanex.busguide.core.baseclasses.State;

import app.location.state.LocationState;

import io.reactivex.FlowableTransformer;

import solid.collections.Pair;

/**
 * Folds the answer to the location permission request into a stream of located data.
 */
public final class RxLocationStateUtil {

    private RxLocationStateUtil() {
    }

    /**
     * With the permission granted the states pass unchanged. Without it, each state's location
     * part reads "permission denied", whatever the data source reported.
     */
    public static <T> FlowableTransformer<State<Pair<T, LocationState>>, State<Pair<T, LocationState>>> composeLocationPermission(
            Permission permission) {
        if (permission.granted) {
            return upstream -> upstream;
        }
        return upstream -> upstream.map(state -> state.mapDataIfPresent(
                pair -> new Pair<>(pair.first, LocationState.permissionDenied())));
    }
}
