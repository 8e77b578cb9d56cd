/*
 * Shows the stations of the currently selected partial route as a list and keeps that list current
 * with updates from a bound RouteService. onViewCreated injects dependencies, reads the current
 * partial route from the repository and fills the adapter with its stations and route type.
 * onResume binds to RouteService, or re-registers directly if a service reference is already held.
 * Once connected, the fragment listens for route-info changes and asks the service to watch for
 * the current bus. onRouteInfoChanged swaps in the updated route instance and refreshes the list,
 * and onPause unbinds again.
 */
package de.belsanex.busguide.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;

import java.util.List;

import timber.log.Timber;

public class IntermediateStationRouteListFragment extends IntermediateStationListFragment implements
        ServiceConnection,
        RouteController.OnRouteInfoChangeListener {

    /**
     * Filled by the inject call in onViewCreated and read right after it, so it must not be used
     * before that call.
     */
    RouteDetailRepository repository;

    /**
     * Route whose stations are shown; null means nothing is drawn, and onRouteInfoChanged replaces
     * it with the fresher instance that equals it.
     */
    private PartialRoute routeInfo;
    /**
     * Set on the first connection and kept after onPause unbinds, so later onResume calls
     * re-register on it instead of binding again.
     */
    private RouteService routeService;

    /**
     * True from a connection until onPause or onServiceDisconnected; it guards unbindService so
     * unbinding is only tried after a connection.
     */
    private boolean mBound = false;

    /**
     * Called on each service connection and on every resume once a service reference exists.
     */
    private void initService() {
        routeService.setOnRouteInfoChangeListener(this);
        routeService.watchForCurrentBus();
    }

    /**
     * Does nothing while routeInfo is null; without an adapter it builds one with stations and
     * route type, otherwise it swaps only the station data and keeps the type given at init.
     */
    private void setRouteInfo(View view) {
        if (routeInfo == null) {
            return;
        }
        // The cast relies on initAdapter supplying an IntermediateStationRouteAdapter.
        IntermediateStationRouteAdapter adapter = (IntermediateStationRouteAdapter) getListAdapter();
        if (adapter == null) {
            adapter = new IntermediateStationRouteAdapter(getActivity());
            adapter.init(routeInfo.getStations(), routeInfo.getType());
            setListAdapter(view);
        } else {
            adapter.setData(routeInfo.getStations());
        }
    }

    @Override
    protected AbstractBaseAdapter<Station> initAdapter() {
        return new IntermediateStationRouteAdapter(getActivity());
    }

    @Override
    protected void initRouteInfo(View view, PartialRoute partialRoute) {
        setRouteInfo(view);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBound) {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; it is only logged, and the flag is cleared either way.
            try {
                getActivity().unbindService(this);
            } catch (IllegalArgumentException e) {
                Timber.w(e, "onDestroy unbindService");
            }
            mBound = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (routeService == null) {
            getActivity().bindService(new Intent(getActivity(), RouteService.class), this, Context.BIND_AUTO_CREATE);
        } else {
            initService();
        }
    }

    @Override
    public void onRouteInfoChanged(List<PartialRoute> listOfPartialRoutes) {
        // Matching uses equals, so with a list [A2, B2] where A2 equals the shown route A,
        // routeInfo becomes A2 and its newer stations are shown. A null list or no match keeps the
        // old instance, but the list is still refreshed.
        if (listOfPartialRoutes != null && routeInfo != null) {
            // take the updated instance of the currently shown route
            for (PartialRoute partialRoute : listOfPartialRoutes) {
                if (routeInfo.equals(partialRoute)) {
                    routeInfo = partialRoute;
                    break;
                }
            }
        }
        setRouteInfo(getView());
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        RouteService.LocalBinder binder = (RouteService.LocalBinder) service;
        // mBound becomes true even when the binder is null, so onPause still unbinds.
        if (binder != null) {
            routeService = binder.getService();
            initService();
        }
        mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mBound = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection has to run before repository is read.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);
        routeInfo = repository.currentPartialRoute();

        IntermediateStationRouteAdapter adapter = (IntermediateStationRouteAdapter) getListAdapter();
        if (routeInfo != null) {
            adapter.init(routeInfo.getStations(), routeInfo.getType());
        }
        setListAdapter(view);
    }

    /**
     * This list reacts only to route-info changes, so the bus, destination and walkway callbacks
     * of the listener interface are left empty.
     */
    @Override
    public void onBusArrived(Bus bus, boolean isCurrentBus) {

    }

    @Override
    public void onBusLeaved() {

    }

    @Override
    public void onDestination() {

    }

    @Override
    public void onWalkwayLocationChanged(double linearDistanceToRouteEnd) {

    }
}
